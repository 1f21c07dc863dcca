// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not the library: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the list's touches without taking them (the rows still get their own clicks) and turns
 * a tap or a long press on a data row into a call with the data position, header left out.
 * Header and empty rows are ignored, and so are lists whose adapter is not a BaseQuickAdapter.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    /**
     * @param row the tapped row's view; e the tap in the list's coordinates
     */
    abstract void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, View row, int position, MotionEvent e);

    void onRowLongPress(BaseQuickAdapter adapter, View row, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    dispatch(e, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dispatch(e, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (longPress) {
            onRowLongPress(adapter, row, position);
        } else {
            onRowTap(adapter, holder, row, position, e);
        }
    }

    /**
     * Whether the list-relative point lies on the shown child view.
     */
    boolean isOn(View child, MotionEvent e) {
        if (!child.isShown()) {
            return false;
        }
        int[] childAt = new int[2];
        int[] listAt = new int[2];
        child.getLocationOnScreen(childAt);
        recyclerView.getLocationOnScreen(listAt);
        float x = e.getX() + listAt[0] - childAt[0];
        float y = e.getY() + listAt[1] - childAt[1];
        return x >= 0 && x < child.getWidth() && y >= 0 && y < child.getHeight();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

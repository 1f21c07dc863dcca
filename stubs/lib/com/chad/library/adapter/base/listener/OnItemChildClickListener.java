// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not the library: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: reports taps on the child views that the row's
 * convert registered with BaseViewHolder.addOnClickListener.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, View row, int position, MotionEvent e) {
        for (int id : holder.getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child != null && isOn(child, e)) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}

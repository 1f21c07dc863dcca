// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not the library: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: reports taps and long presses on data rows.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, View row, int position, MotionEvent e) {
        onSimpleItemClick(adapter, row, position);
    }

    @Override
    void onRowLongPress(BaseQuickAdapter adapter, View row, int position) {
        onItemLongClick(adapter, row, position);
    }
}

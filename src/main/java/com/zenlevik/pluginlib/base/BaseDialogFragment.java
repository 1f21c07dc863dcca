package com.zenlevik.pluginlib.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from getContentLayoutId(): its views are bound, then filled, then wired.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View view);

    protected abstract void initView();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The dialog shows just the content, without an empty title bar.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getContentLayoutId(), container, false);
        bindView(view);
        initView();
        init();
        return view;
    }
}

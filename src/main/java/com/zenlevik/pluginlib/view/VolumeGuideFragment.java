package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

/**
 * A full-window guide to the volume control. A tap anywhere on it calls the callback and closes
 * it; the caller shows it not cancelable.
 */
public class VolumeGuideFragment extends BaseDialogFragment {
    private ClickCallback clickCallback;

    public static VolumeGuideFragment newInstance() {
        Bundle args = new Bundle();
        VolumeGuideFragment fragment = new VolumeGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_volume_guide;
    }

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initView() {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.colorBlackTranslucent);
    }

    @Override
    protected void init() {
        // The content takes no touches, so every tap in the window reaches its decor view.
        getDialog().getWindow().getDecorView().setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onGuideClick();
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void onGuideClick();
    }
}

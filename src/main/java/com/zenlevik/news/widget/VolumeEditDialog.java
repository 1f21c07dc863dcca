/*
 * Dialog with one SeekBar tied to the stored media volume. onCreate injects PluginPreference from
 * the application graph before the base class inflates the view. initView can therefore read the
 * saved value, and init attaches the listener that writes every new position back. There is no
 * save step; closing the dialog keeps whatever was last written.
 */
package com.zenlevik.news.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.pluginlib.base.BaseDialogFragment;
import com.zenlevik.pluginlib.config.PluginPreference;

import javax.inject.Inject;

/**
 * Edits the media volume (0..100) kept in PluginPreference; every change is stored at once.
 */
public class VolumeEditDialog extends BaseDialogFragment {

    @Inject
    PluginPreference pluginPreference;

    private SeekBar sbVolume;

    public static VolumeEditDialog newInstance() {
        Bundle args = new Bundle();
        VolumeEditDialog fragment = new VolumeEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the process runs NewsApplication; any other Application class would
        // throw ClassCastException here.
        ApplicationComponent applicationComponent =
                ((NewsApplication) getActivity().getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_volume_edit;
    }

    @Override
    protected void bindView(View view) {
        sbVolume = view.findViewById(R.id.sb_volume);
    }

    @Override
    protected void initView() {
        // The progress is set before init adds the listener, so the initial value is not written
        // straight back to the preference.
        sbVolume.setProgress(pluginPreference.getMediaVolume());
    }

    @Override
    protected void init() {
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so any progress change after init is stored, including one
                // made from code and not by a drag.
                pluginPreference.setMediaVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}

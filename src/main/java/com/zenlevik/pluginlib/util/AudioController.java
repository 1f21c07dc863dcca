/*
 * Connects an AudioControlBar to the audio state and to device control. init registers this object
 * as the bar's listener. After that, provideContent shows or hides the bar from an AudioContent, a
 * tap on the play button sends a fixed control command through the injected AudioHelper, and a tap
 * on the bar is passed to an outer listener. init must run before provideContent, and audioHelper
 * must be injected before toggle can run.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.view.View;

import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.audio.ControlBean;
import com.zenlevik.pluginlib.view.AudioControlBar;

import javax.inject.Inject;

public class AudioController implements AudioControlBar.EnterPlayControlListener, AudioControlBar.ToggleListener {
    private AudioControlBar audioControlBar;
    private EnterPlayControlListener enterPlayControlListener;
    @Inject
    Context context;
    @Inject
    AudioHelper audioHelper;


    public void init(AudioControlBar audioControlBar) {
        this.audioControlBar = audioControlBar;
        this.audioControlBar.setToggleListener(this);
        this.audioControlBar.setEnterPlayControlListener(this);
    }

    public void provideContent(AudioContent audioContent) {
        // A null content hides the whole bar instead of clearing its fields.
        if(audioContent == null) {
            audioControlBar.setVisibility(View.GONE);
        } else {
            audioControlBar.setVisibility(View.VISIBLE);
            audioControlBar.setTitle(audioContent.getTitle());
            audioControlBar.setSubtitle(audioContent.getSubTitle());
            audioControlBar.setAudioCover(audioContent.getCoverImg());
            audioControlBar.setPlayState(audioContent.getPlayState());
        }
    }

    @Override
    public void toggle() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(4);
        audioHelper.controlDevice(new ControlBean(0, actionBean, null), () -> {
        });
    }

    @Override
    public void enterPlayControl() {
        // setEnterPlayControlListener must be called first, because the tap goes straight to the
        // stored listener.
        enterPlayControlListener.enterPlayControl();
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }
}

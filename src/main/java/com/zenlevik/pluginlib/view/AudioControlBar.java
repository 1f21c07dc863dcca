/*
 * A small media bar that inflates its own layout and offers setters for the cover image, title,
 * subtitle, extra text and play state. It reports two kinds of tap: the play-state icon calls the
 * ToggleListener, and the rest of the bar calls the EnterPlayControlListener. Each setter looks up
 * its child view by id on every call, so the setters work at any time after construction.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.GlideRoundCornerTransform;

public class AudioControlBar extends FrameLayout {
    private EnterPlayControlListener enterPlayControlListener;
    private ToggleListener toggleListener;

    public AudioControlBar(Context context) {
        this(context, null);
    }

    public AudioControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the parent attaches the inflated children directly under this
        // FrameLayout, and the findViewById calls below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_control_bar, this);
        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // The listener field is read at click time, so setToggleListener may be called after
        // construction but must be called before the user can tap.
        ivPlayState.setOnClickListener(v -> toggleListener.toggle());

        LinearLayout root = findViewById(R.id.ly_control_root);
        root.setOnClickListener(v -> enterPlayControlListener.enterPlayControl());
    }

    public void setAudioCover(String url) {
        ImageView cover = findViewById(R.id.iv_control_icon);
        // Nothing is written to or read from Glide's disk cache for the cover, and
        // GlideRoundCornerTransform rounds its corners with the value 2.
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundCornerTransform(getContext(), 2))
                .into(cover);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tv_control_title);
        titleView.setText(title);
    }

    public void setSubtitle(String subTitle) {
        TextView subTitleView = findViewById(R.id.tv_control_subtitle);
        subTitleView.setText(subTitle);
    }

    public void setExtra(String extra) {
        TextView extraView = findViewById(R.id.tv_control_extra);
        extraView.setText(extra);
    }

    public void setPlayState(int playState) {
        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // A playState of 0 shows the pause icon, and any other value shows the play icon.
        ivPlayState.setImageDrawable(playState == 0 ?
                ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_pause) :
                ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_play));
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface ToggleListener {
        void toggle();
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }
}

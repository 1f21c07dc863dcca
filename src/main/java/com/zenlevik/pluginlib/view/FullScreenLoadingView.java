/*
 * A full-screen translucent overlay that shows an animated loading image in its centre. Every
 * constructor runs the same setup: set the background colour, load the gif with Glide into a
 * centred image, hide the overlay and consume touches. Callers show or hide it by changing its
 * visibility.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlevik.pluginlib.R;

public class FullScreenLoadingView extends FrameLayout {


    public FullScreenLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public FullScreenLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullScreenLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullScreenLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each constructor calls this after super, so the view is built the same way however it is
     * inflated or created.
     */
    private void initView(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.colorBlackTranslucent));

        ImageView imageView = new ImageView(context);

        Glide.with(context)

                .load(R.drawable.loading_gif)
                .asGif()
                .into(imageView);

        // LayoutParams takes pixels, so the image is 250 by 250 pixels, whatever the screen
        // density.
        LayoutParams lp = new LayoutParams(250, 250);
        lp.gravity = Gravity.CENTER;
        imageView.setLayoutParams(lp);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));

        addView(imageView);
        // The overlay starts hidden; a caller must set it to VISIBLE to show it.
        setVisibility(View.GONE);
        processTouchEvent();

    }

    /**
     * 拦截所有touch事件
     */

    private void processTouchEvent() {
        // Returning true consumes every touch that reaches the overlay, so taps do not pass
        // through to the views behind it while it is shown.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

}

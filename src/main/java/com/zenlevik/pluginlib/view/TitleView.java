/*
 * Inflates its layout into itself and keeps the title text and the right image. The setters change
 * those views directly, and the right image starts in whatever state the layout gives it.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * A page's title bar: a centred title and an optional image button on the right, hidden until
 * rightImage is called.
 */
public class TitleView extends FrameLayout {
    private TextView tvTitle;
    private ImageView ivRight;

    /**
     * With no attributes, the view is built through the two-argument constructor.
     */
    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this);
        tvTitle = findViewById(R.id.tv_title_center);
        ivRight = findViewById(R.id.iv_title_right);
    }

    public void centerTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void rightImage(int resId) {
        ivRight.setImageResource(resId);
        // Showing the image is tied to setting it, so no call is needed to reveal it. A click
        // listener set earlier still applies.
        ivRight.setVisibility(View.VISIBLE);
    }

    public void clickRight(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}

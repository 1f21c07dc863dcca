/*
 * Shows a confirm dialog with a title, an optional message and two buttons, and passes button taps
 * to a listener. newInstance puts the title into the fragment arguments. The setters only store
 * values in fields, and initView copies them into the views bound by bindView. Because the fields
 * are read only in initView, setter calls made after it has run do not reach the screen.
 */
package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

public class CommonAlertDialog extends BaseDialogFragment implements View.OnClickListener {


    private static final String ALERT_TITLE = "alert_title";
    private String title;
    private String content;
    private String leftBtnText;//左侧按钮名字

    private String rightBtnText;//右侧按钮名字
    private OnAlertDialogButtonClickListener onAlertDialogButtonClickListener;
    private TextView commonAlertTitle;
    private TextView commonAlertContent;
    private TextView tvCancel;
    private TextView tvOk;
    private boolean cancelBtnGone;

    /**
     * The title travels in the arguments bundle, so it is available again whenever initView runs.
     */
    public static CommonAlertDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ALERT_TITLE, title);
        CommonAlertDialog fragment = new CommonAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_alert_dialog;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void bindView(View view) {

        commonAlertTitle = view.findViewById(R.id.common_alert_title);
        commonAlertContent = view.findViewById(R.id.common_alert_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);


        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // When arguments exist, their title replaces any value given to setTitle, even a null one.
        if (getArguments() != null) title = getArguments().getString(ALERT_TITLE);

        commonAlertTitle.setText(title);
        commonAlertContent.setText(content);
        // Null or empty content hides the message view entirely, so it takes no space.
        if (TextUtils.isEmpty(content)) {
            commonAlertContent.setVisibility(View.GONE);
        } else {
            commonAlertContent.setVisibility(View.VISIBLE);
        }

        // When a button label is null or empty, the label from the layout stays.
        if (!TextUtils.isEmpty(leftBtnText)) {
            tvCancel.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            tvOk.setText(rightBtnText);

        }
        // This only ever hides the button; leaving the flag false does not force the button back
        // to visible.
        if (cancelBtnGone) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog does not close itself here. The listener must dismiss it, and with no listener
     * set the taps do nothing.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_cancel) {
            if (onAlertDialogButtonClickListener != null) onAlertDialogButtonClickListener.onCancelClick();

        } else if (v.getId() == R.id.tv_ok) {
            if (onAlertDialogButtonClickListener != null) onAlertDialogButtonClickListener.onConformClick();

        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;

    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setCancelBtnGone(boolean cancelBtnGone) {
        this.cancelBtnGone = cancelBtnGone;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public void setOnButtonClickListener(OnAlertDialogButtonClickListener onClickListener) {
        this.onAlertDialogButtonClickListener = onClickListener;
    }

    public interface OnAlertDialogButtonClickListener {
        void onCancelClick();

        void onConformClick();
    }
}

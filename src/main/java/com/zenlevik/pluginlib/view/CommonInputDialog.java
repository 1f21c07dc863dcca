/*
 * Shows a dialog with a title and a text field, and reports cancel or confirm with the trimmed
 * input. Setters store the text, hint and length limit, and initView applies them to the views
 * found in bindView. The title comes from the arguments bundle, which newInstance fills. The click
 * listener must be set before the buttons are tapped.
 */
package com.zenlevik.pluginlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

public class CommonInputDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String INPUT_TITLE = "input_title";
    /**
     * Starts as "" so that setHint always gets a non-null value unless a caller passes null.
     */
    private String hint = "";
    private String title = "";
    private String text;
    private int lengthLimit;
    private OnInputDialogButtonClickLister onInputDialogButtonClickLister;
    private ClearableEditText etInputContent;
    private TextView tvInputTitle;

    public static CommonInputDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(INPUT_TITLE, title);
        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_input_dialog;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void bindView(View view) {
        tvInputTitle = view.findViewById(R.id.tv_input_title);
        etInputContent = view.findViewById(R.id.et_input_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // A title from the arguments replaces any value given to setTitle.
        if (getArguments() != null) {
            title = getArguments().getString(INPUT_TITLE);
        }

        tvInputTitle.setText(title);

        // Preset text is applied only when it is not empty, so the field otherwise stays as the
        // layout defines it.
        if (!TextUtils.isEmpty(text)) {
            etInputContent.setText(text);
        }

        etInputContent.setHint(hint);
        etInputContent.setMaxLength(lengthLimit);
    }

    @Override
    public void onClick(View v) {

        // The listener is called with no null check, so setOnInputDialogButtonClickListener must
        // be called before any tap.
        if (v.getId() == R.id.tv_cancel) {

            onInputDialogButtonClickLister.onCancel();

        } else if (v.getId() == R.id.tv_ok) {
            // Surrounding spaces are trimmed, so "  abc " is reported as "abc"; input that is only
            // spaces is reported as "".
            onInputDialogButtonClickLister.onConform(etInputContent.getText().toString().trim());
        }
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }


    /**
     * This works only after bindView has set etInputContent.
     */
    public void clearText() {
        etInputContent.clearText();
    }

    public void setOnInputDialogButtonClickListener(OnInputDialogButtonClickLister onInputDialogButtonClickLister) {
        this.onInputDialogButtonClickLister = onInputDialogButtonClickLister;
    }


    public void requestFocus() {
        // The edit view takes the focus 300 ms later, on the main thread.
        etInputContent.postDelayed(() -> etInputContent.requestEditFocus(), 300);


    }

    public interface OnInputDialogButtonClickLister {
        void onCancel();

        void onConform(String content);
    }
}

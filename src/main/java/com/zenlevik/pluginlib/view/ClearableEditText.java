/*
 * Inflates its layout into itself and connects two parts: the clear control's click handler and a
 * built-in watcher that shows the control only while the input is non-empty. The other public
 * methods pass straight through to the inner EditText, so text, hint, focus and filters live there
 * and not in this layout.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * An edit text with a clear control that shows while there is text. The control empties the
 * text, unless an OnClearClickListener was set: then that listener decides.
 */
public class ClearableEditText extends LinearLayout {
    private EditText etInput;
    private TextView tvClear;
    private TextWatcher onTextChangedListener;
    private OnClearClickListener onClearClickListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, and it must contain both ids. Otherwise the two
        // fields below stay null and the listener setup fails.
        LayoutInflater.from(context).inflate(R.layout.view_clearable_edit_text, this);
        etInput = findViewById(R.id.et_clearable_input);
        tvClear = findViewById(R.id.tv_clearable_clear);
        // The listener field is read at click time, so a listener set after construction still
        // takes over from the default clearing.
        tvClear.setOnClickListener(v -> {
            if (onClearClickListener != null) {
                onClearClickListener.onClearClick();
            } else {
                clearText();
            }
        });
        // This watcher is added once and is never removed. setOnTextChangedListener only swaps the
        // caller's watcher, so the clear control keeps tracking the text.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first text change, the control's visibility is whatever the layout
                // declares.
                tvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.onClearClickListener = listener;
    }

    /**
     * Replaces the watcher set by an earlier call.
     */
    public void setOnTextChangedListener(TextWatcher watcher) {
        // Only the watcher from the previous call is removed. A null watcher passed earlier is
        // skipped here, and the internal watcher is never touched.
        if (onTextChangedListener != null) {
            etInput.removeTextChangedListener(onTextChangedListener);
        }
        onTextChangedListener = watcher;
        etInput.addTextChangedListener(watcher);
    }

    public void requestEditFocus() {
        etInput.requestFocus();
        // Moves the cursor to the end; with "abc" in the input the selection lands at 3.
        etInput.setSelection(etInput.length());
    }

    /**
     * @param maxLength the most characters the input takes; 0 means no limit
     */
    public void setMaxLength(int maxLength) {
        // setFilters replaces every filter, including any from XML. A value of 0 or less leaves
        // the input with no filter and no limit. For example, 20 allows at most 20 characters.
        etInput.setFilters(maxLength > 0
                ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }

    public void clearText() {
        // Setting empty text fires the internal watcher, which hides the clear control.
        etInput.setText("");
    }

    public void setText(CharSequence text) {
        etInput.setText(text);
    }

    public Editable getText() {
        return etInput.getText();
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setHint(int resId) {
        etInput.setHint(resId);
    }

    public interface OnClearClickListener {
        void onClearClick();
    }
}

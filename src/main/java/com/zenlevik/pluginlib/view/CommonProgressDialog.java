package com.zenlevik.pluginlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.zenlevik.pluginlib.R;

/**
 * Keeps the one loading dialog of the plug-in: create gives a new one to show (closing an earlier
 * one still open), and dismiss closes it.
 */
public final class CommonProgressDialog {
    private static Dialog dialog;

    private CommonProgressDialog() {
    }

    /**
     * @param context an activity
     */
    public static Dialog create(Context context) {
        dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

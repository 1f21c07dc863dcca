/*
 * Builds dialogs from a shared alert layout with a title line and two buttons; the caller shows
 * the returned dialog.
 */
package com.zenlevik.pluginlib.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A question with cancel and confirm: both close the dialog, and confirm first hands it to the
     * listener.
     *
     * @param context an activity
     */
    public static Dialog createDeleteDialog(Context context, String text, OnConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        // This has to come before setContentView, because Android rejects window features
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_common_alert_dialog);
        ((TextView) dialog.findViewById(R.id.common_alert_title)).setText(text);
        // Only the title line carries the question, so the second text area is hidden and takes no
        // space.
        dialog.findViewById(R.id.common_alert_content).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The listener runs while the dialog is still showing and gets it as its
            // DialogInterface. The dialog is dismissed only after the listener returns.
            listener.onConfirm(dialog);
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm(DialogInterface dialog);
    }
}

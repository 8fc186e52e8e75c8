package com.biz.dayao.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    /**
     * Shows a message with one button and returns the dialog already showing.
     */
    public static Dialog createDialogView(Context context, String message, DialogInterface.OnClickListener listener, @StringRes int positiveText) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .show();
    }

    /**
     * Wraps the view in a dialog of the given theme; the caller shows it.
     */
    public static Dialog createDialog(Context context, View contentView, @StyleRes int theme) {
        Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(contentView);
        return dialog;
    }
}

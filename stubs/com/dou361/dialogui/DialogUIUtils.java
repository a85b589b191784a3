/*
 * Stand-in for DialogUI (com.dou361.dialogui), which no package registry serves. Own code written
 * from ControlTabPagerListViewAdapter's call: an input dialog on android.app.AlertDialog.
 */
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dou361.dialogui.listener.DialogUIListener;

public class DialogUIUtils {
    /**
     * An input box for each hint that is not null; OK hands both inputs to onGetInput, then calls
     * onPositive; the second button calls onNegative. isVertical (stacked buttons) is not drawn.
     */
    public static Dialog showAlert(Context activity, CharSequence title, CharSequence msg, CharSequence hint1,
                                   CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt, boolean isVertical,
                                   boolean cancelable, boolean outsideTouchable, final DialogUIListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input1 = input(activity, layout, hint1);
        final EditText input2 = input(activity, layout, hint2);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton(firstTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGetInput(input1.getText(), input2.getText());
                        listener.onPositive();
                    }
                })
                .setNegativeButton(secondTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    private static EditText input(Context context, LinearLayout layout, CharSequence hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setVisibility(hint == null ? View.GONE : View.VISIBLE);
        layout.addView(editText);
        return editText;
    }
}

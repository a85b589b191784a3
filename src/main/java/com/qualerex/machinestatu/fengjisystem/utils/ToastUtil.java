/*
 * Shows the text as a short toast in the given context.
 */
package com.qualerex.machinestatu.fengjisystem.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShow(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

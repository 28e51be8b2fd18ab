/*
 * Shows a message as a short toast on the given context.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ZCUtils {

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

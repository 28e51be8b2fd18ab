package com.solrinix.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

/** What the app's host does around a screen: settings, taps, and waiting for answers. */
public class TestHost {

    public static void setting(Context app, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    /** Taps view; the main looper then runs what lets the next tap through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the screen's answer has come and its progress dialog is gone. */
    public static void await(BaseActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.myProgressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

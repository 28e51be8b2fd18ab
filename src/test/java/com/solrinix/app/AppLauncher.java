package com.solrinix.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.app.attendance.AttendanceDailyActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import server.AttendanceServer;

/**
 * The start command's host, not a test: starts the server stand-in, launches
 * AttendanceDailyActivity under Robolectric as the launcher does, and prints the screen's texts,
 * a row a line, and any toast. Arguments: port, data file, and optionally a company id to store
 * as company_id, as sign-in would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        if (args.length > 2) {
            // The launch runs in Robolectric's own class loader, so the id goes over as a property.
            System.setProperty("company_id", args[2]);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        HttpServer server = AttendanceServer.start(Integer.parseInt(args[0]), Paths.get(args[1]));
        Result result = JUnitCore.runClasses(AppLauncher.class);
        server.stop(0);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        if (System.getProperty("company_id") != null) {
            TestHost.setting(RuntimeEnvironment.getApplication(), "company_id", System.getProperty("company_id"));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AttendanceDailyActivity activity = Robolectric.buildActivity(AttendanceDailyActivity.class, launcher).setup().get();
        TestHost.await(activity);
        print(activity.findViewById(android.R.id.content));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(ViewGroup group) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                line.append(((TextView) child).getText()).append('\t');
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            }
        }
        if (line.length() > 0) {
            System.out.println(line.toString().trim());
        }
    }
}

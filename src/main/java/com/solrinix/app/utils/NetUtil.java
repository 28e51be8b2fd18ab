/*
 * Sends each GET on its own new thread. The body parameters are appended to the url as a
 * URL-encoded query, the reply is read whole as UTF-8, and the result or the exception text is
 * posted to the main looper for the one registered listener. That listener field is shared by all
 * calls, so setting a new one redirects answers still in flight. The extra passed back is the url
 * without the query.
 */
package com.solrinix.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends requests on a background thread and hands each answer, or the failure text, to the
 * listener on the main thread, with the url as extra.
 */
public class NetUtil {

    /**
     * Used for both connecting and reading, so a stalled server ends in an exception that goes to
     * onResponseFailure.
     */
    private static final int TIMEOUT_MS = 15000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnResponseNetFinishListener mOnResponseNetFinishListener;

    public interface OnResponseNetFinishListener {
        void onResponseSucceed(String result, String extra);

        void onResponseFailure(String failInfo, String extra);
    }

    public void setmOnResponseNetFinishListener(OnResponseNetFinishListener listener) {
        mOnResponseNetFinishListener = listener;
    }

    /** GETs url with the body parameters of params added to its query string. */
    public void getNetGetRequest(final String url, final RequestParams params) {
        new Thread(() -> {
            try {
                StringBuilder query = new StringBuilder(url);
                for (Map.Entry<String, String> param : params.getBodyParams()) {
                    // The first parameter gets '?' unless the url already has one, so a?method=x
                    // with tokenId t becomes a?method=x&tokenId=t; values are encoded, but names
                    // are not.
                    query.append(query.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // getInputStream throws for statuses of 400 and up and for unreachable hosts,
                // which sends those cases to onResponseFailure.
                try (InputStream in = conn.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // read blocks until it has at least one byte and returns -1 at the end of the
                    // stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                String result = body.toString("UTF-8");
                // The handler is bound to the main looper, so listeners may touch views whichever
                // thread created this NetUtil.
                mainHandler.post(() -> mOnResponseNetFinishListener.onResponseSucceed(result, url));
            } catch (Exception e) {
                mainHandler.post(() -> mOnResponseNetFinishListener.onResponseFailure(e.toString(), url));
            }
        }).start();
    }
}

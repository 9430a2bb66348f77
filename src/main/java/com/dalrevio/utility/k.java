/*
 * Builds a form-encoded node body on the caller's thread, then posts it to node_url on a new
 * thread. The call never blocks the caller, and network I/O stays off Android's main thread.
 * Response codes and failures are only logged, under the tag "quick".
 */
package com.dalrevio.utility;

import android.app.Activity;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts a node (an event of the game) to the statistics server that the config's node_url names.
 */
public class k {
    public static void a(Activity activity, String eventCode, String eventParams, String deviceID) {
        // A null deviceID falls back to the ANDROID_ID that f reads at this moment.
        String id = deviceID != null ? deviceID : f.a(activity).a();
        // For example, ("login", "{\"lv\":1}", "given-id") with channelcode 9 gives
        // code=login&params=%7B%22lv%22%3A1%7D&device_id=given-id&channel=9.
        String body = "code=" + encode(eventCode) + "&params=" + encode(eventParams) + "&device_id=" + encode(id)
                + "&channel=" + AppConfig.getInstance().getChannelType();
        String nodeUrl = AppConfig.getInstance().getConfigValue("node_url");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(nodeUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode waits for the server's answer, so the request has completed
                // before disconnect.
                Log.d("quick", "uploadNode " + eventCode + " answered " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                Log.e("quick", "uploadNode " + eventCode + " error " + e);
            }
        }).start();
    }

    private static String encode(String value) {
        // A null value becomes an empty field rather than the text "null".
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}

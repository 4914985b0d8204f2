package com.selrelix.fastlane.bowser.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the wallet server and returns the reply body as text. The callers build
 * the whole query (TxnType, MOBILENO and the encrypted Msg) into the URL.
 */
public class ServiceHandler {
    public static final int GET = 1;
    public static final int POST = 2;

    public ServiceHandler() {
    }

    /**
     * GET sends the URL as it is; POST sends its query part as a form body. Returns the body, or
     * null when there is no connection or the request fails.
     */
    public String makeServiceCall(Context context, String url, int method) {
        if (context != null && !new ConnectionDetector(context).isConnectingToInternet()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            String target = url;
            String body = null;
            if (method == POST && url.contains("?")) {
                target = url.substring(0, url.indexOf('?'));
                body = url.substring(url.indexOf('?') + 1);
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            } else {
                connection.setRequestMethod("GET");
            }
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString().trim();
        } catch (Exception e) {
            Log.e("ServiceHandler", "" + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

package com.selrelix.fastlane.bowser.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the wallet server and returns the reply body as text. The callers build
 * the whole query (TxnType, MOBILENO and the encrypted Msg) into the URL.
 */
public class ServiceHandler {

    public ServiceHandler() {
    }

    /**
     * Sends the URL as it is, as a GET (every caller passes method 1). Returns the body, or null
     * when there is no connection or the request fails.
     */
    public String makeServiceCall(Context context, String url, int method) {
        if (context != null && !new ConnectionDetector(context).isConnectingToInternet()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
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

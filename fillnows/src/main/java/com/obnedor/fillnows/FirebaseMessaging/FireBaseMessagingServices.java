/*
 * Receives Firebase Cloud Messaging pushes and turns their data payload into system notifications,
 * and reports refreshed registration tokens to the backend. onMessageReceived copies the payload's
 * image, body, title and flag into instance fields, then picks one of the two sendNotification
 * overloads by flag. Both overloads download the image through getBitmapFromURL and post on their
 * own channel. After that step it raises a "NotificationCount" counter in MySharedPreferences and
 * pings the listener held by MyApplication. onNewToken stores the token locally and hands it to
 * sendToServer.
 */
package com.obnedor.fillnows.FirebaseMessaging;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.obnedor.fillnows.MyApplication;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FireBaseMessagingServices extends FirebaseMessagingService {

    String TAG = "MessageRecived";
    Context context = this;
    private String body;
    private String notifications;
    private String image;
    private String flag = "";
    private String user_id;

    /**
     * Opens a connection to strURL, decodes the response stream into a Bitmap and returns it. Any
     * IOException, including MalformedURLException for a bad URL, is printed and yields null. The
     * connection is disconnected in finally on both paths.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Builds a plain notification on the "admin_channel2" channel. It still uses the image field
     * as the large icon, so the image is downloaded even for flag "0".
     */
    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this service
        // shares one PendingIntent. CLEAR_TOP removes any activities above an existing
        // NavigationDrawerActivity when it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Vibration timings in milliseconds, alternating off and on starting with a delay: wait
        // 500, buzz 500, pause 500, buzz 500, pause 500.
        long[] pattern = {500, 500, 500, 500, 500};
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = getBitmapFromURL(image);
        // Notification channels exist only from API 26. Creating a channel that already exists
        // leaves its user-visible settings as they are, so repeating this on every message does
        // not reset them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("admin_channel2", "NORMAL", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Notifications regarding our products");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.fill_notification)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setLargeIcon(icon)
                        .setChannelId("admin_channel2")
                        .setVibrate(pattern)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        Date date = new Date();
        // The id is the current time in whole seconds, reduced modulo Integer.MAX_VALUE so it fits
        // an int. For example, 2,147,483,650 seconds gives id 3. Two notifications posted within
        // the same second share an id, so the later one replaces the earlier.
        long now = date.getTime() / 1000;
        final int id = (int) (now % Integer.MAX_VALUE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Sends user_id and the token. Both the response and any failure are dropped, so nothing is
     * retried. user_id is read from the stored preferences.
     */
    private void sendToServer(String token) {
        // updateToken sends the two-entry map, and enqueue runs the call asynchronously, so
        // onNewToken does not wait for the server.
        final ApiInterface client = ApiClient.getClientCI().create(ApiInterface.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MySharedPreferences.getString(this, AppConstant.LOG_Must_Id));
        params.put("token", token);
        Call<JsonElement> call2 = client.updateToken(params);

        call2.enqueue(new Callback<JsonElement>() {
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                String one = t.getMessage();
            }

            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                String one = "" + call.request().url();
                JsonElement gson = response.body();
            }
        });

    }

    /**
     * The data map is read whether or not the message also carries a notification part, and both
     * branches below do the same work. getString throws on the first missing key, so later fields
     * keep their previous values; flag starts as "", which matches no case. A flag other than "0"
     * or "1" posts nothing but still raises the count.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MySharedPreferences.getInstance(this);
        MySharedPreferences.getInstance(this);
        user_id= MySharedPreferences.getString(this, AppConstant.LOG_Must_Id);
        Map<String, String> data = remoteMessage.getData();
        // Wrapping the payload map lets the keys be read with JSONObject getters.
        JSONObject jsonObject = new JSONObject(data);
        Log.e("JSON OBJECT", jsonObject.toString());
        try {
            image = jsonObject.getString("image");
            body = jsonObject.getString("body");
            notifications = jsonObject.getString("title");
            flag = jsonObject.getString("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Log.e(TAG, "Message data payload: " + remoteMessage);
        if (remoteMessage.getNotification() != null) {
            switch (flag) {
                case "0":
                    sendNotification(notifications, body);
                    break;

                case "1":
                    sendNotification(notifications, body, image);
                    break;

            }
            String from_user_id = remoteMessage.getFrom();
            // Read-modify-write of the persisted counter: a stored 4 becomes 5. The listener is
            // notified only when one is registered in MyApplication.
            int notificationCount = MySharedPreferences.getInt(context, "NotificationCount");
            MySharedPreferences.putInt(context, "NotificationCount", notificationCount + 1);
            if (MyApplication.getInstance(FireBaseMessagingServices.this).getNotificationCountListener() != null)
                MyApplication.getInstance(FireBaseMessagingServices.this).getNotificationCountListener().setNotificationCount();

        } else {
            switch (flag) {
                case "0":
                    sendNotification(notifications, body);
                    break;

                case "1":
                    sendNotification(notifications, body, image);
                    break;

            }
            String from_user_id = remoteMessage.getFrom();
            int notificationCount = MySharedPreferences.getInt(context, "NotificationCount");
            MySharedPreferences.putInt(context, "NotificationCount", notificationCount + 1);
            if (MyApplication.getInstance(FireBaseMessagingServices.this).getNotificationCountListener() != null)
                MyApplication.getInstance(FireBaseMessagingServices.this).getNotificationCountListener().setNotificationCount();

        }

    }

    /**
     * Called when Firebase issues a new token. The token is saved under "token" before
     * sendToServer runs. Any exception is printed and not rethrown.
     */
    @Override
    public void onNewToken(String mToken) {
        super.onNewToken(mToken);
        try {
            MySharedPreferences.getInstance(getApplicationContext());
            MySharedPreferences.putString(getApplicationContext(), "token", mToken);
            sendToServer(mToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Same flow as the two-argument overload, but it posts on the "admin_channel" channel. It uses
     * BigPictureStyle, so the expanded view shows the downloaded bitmap with the body as summary
     * text.
     */
    private void sendNotification(String title, String messageBody, String image) {

        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long[] pattern = {500, 500, 500, 500, 500};
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = getBitmapFromURL(image);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("admin_channel", "FCM", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Notifications regarding our products");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.fill_notification)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setLargeIcon(icon)
                        .setChannelId("admin_channel")
                        .setVibrate(pattern)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(icon)/*Notification with Image*/
                                .setSummaryText(messageBody)
                                .bigLargeIcon(null))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        Date date = new Date();
        long now = date.getTime() / 1000;
        final int id = (int) (now % Integer.MAX_VALUE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }

}

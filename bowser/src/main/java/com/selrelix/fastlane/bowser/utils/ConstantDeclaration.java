/*
 * Holds process-wide mutable values (server addresses, customer id, pump count, balance, a shared
 * number format) and static helpers for number formatting, device IP lookup, hiding the keyboard,
 * a one-button message dialog, email checking, random numbers and bitmap-to-Base64 conversion.
 * useServerSetting reads the "server" preference and rewrites only the non-final address fields
 * through onServer; the final addresses are never rewritten. Code that copies an address before
 * useServerSetting runs keeps the old value, so it has to run before the addresses are read. It
 * also sets the static apiManager fields of ApiManager and ApiManager1 to null.
 */
package com.selrelix.fastlane.bowser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrelix.fastlane.bowser.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConstantDeclaration {

    /**
     * Not final, so useServerSetting can rewrite it; the final addresses below are never
     * rewritten.
     */
    public static String qrURL = "https://fuel-gateway.example:8933/mobile/WALLET/PWalletAPI.aspx";
    public static String nUrl = "https://fuel-gateway.example:8933/mobile/PrepaidWALLET/reqapi.aspx";
    public static final String Xpower_Transaction = "https://loyalty-login.example/DDDOnLinePayment/GoBack.aspx";
    public static final String Xpower_Transactionnew = "https://loyalty-login.example/DDDOnLinePayment//GoBack.aspx";
    public static final String Xpower_Status = "https://fuel-gateway.example:8933/mobile/Loyalty/Response.aspx";
    public static final String BASE_URL = "https://fuel-gateway.example:8933/mobile/";
    public static final String BASE_URL1 = "https://fuel-gateway.example:8933/confirm/api/";
    /**
     * None of these four values is read or written anywhere in this class; their meaning is set by
     * the code that uses them.
     */
    public static String CUSTOMER_ID = "";
    public static int PUMP_COUNT;
    public static boolean preset_zero_allow = false;
    public static double Balance = 0;
    public static String url = "https://fuel-gateway.example:8933/mobile/PrepaidWALLET/prepaidapi.aspx";
    /**
     * One instance shared by all callers: it groups the integer part by thousands and always gives
     * two decimals, so 1234.5 formats as "1,234.50"; with "#" in the integer part, 0.5 formats as
     * ".50".
     */
    public static DecimalFormat DecimalFormat = new DecimalFormat("###,###,###,###,###.00");
    public static String AddMoney = "https://wallet-app.example/mobile/pump/wallet/Request.aspx";
    public static String AddMoneyReturn = "https://wallet-app.example/mobile/Transactions/ResponsePG.aspx";
    public static String GUID = "YOUR_APP_GUID";

    /**
     * Delegates to ActivityHomeScreen.ClearUserSavedData and adds no behaviour of its own.
     */
    public static void ClearUserSavedData(Context context) {
        com.selrelix.fastlane.bowser.main.ActivityHomeScreen.ClearUserSavedData(context);
    }

    /**
     * The setting that points the servers elsewhere (e.g. at a stand-in on this machine) is kept in plain
     * preferences "server", key "base" (like "http://127.0.0.1:8080/"). Unset, the addresses here
     * (url, nUrl, qrURL, AddMoney, AddMoneyReturn) and those of ApiManager, ApiManager1 and
     * HttpClient1 stay as written.
     */
    public static String serverBase;

    public static void useServerSetting(Context context) {
        String base = context.getSharedPreferences("server", Context.MODE_PRIVATE).getString("base", null);
        // Nothing happens when the preference is unset or equals the base already applied, so the
        // addresses are rewritten and the api managers nulled only when the setting changes.
        if (base != null && !base.equals(serverBase)) {
            // Assigned before the onServer calls, because onServer reads serverBase to build each
            // new address.
            serverBase = base;
            url = onServer(url);
            nUrl = onServer(nUrl);
            qrURL = onServer(qrURL);
            AddMoney = onServer(AddMoney);
            AddMoneyReturn = onServer(AddMoneyReturn);
            com.selrelix.fastlane.bowser.network.ApiManager.apiManager = null;
            com.selrelix.fastlane.bowser.network.ApiManager1.apiManager = null;
        }
    }

    /** Returns the address on the server of the setting, with its scheme and host replaced by serverBase. */
    public static String onServer(String address) {
        return serverBase == null ? address : address.replaceFirst("^\\w+://[^/]+/", serverBase);
    }



    /**
     * Inserts a comma every three digits of the part before the first dot and appends the part
     * after it unchanged, so "1234567.89" gives "1,234,567.89".
     */
    public static String addCommasToNumericString(String digits) {
        String beforeDecimal = digits;
        String afterDecimal = "";

        if (digits.contains(".")) {
            beforeDecimal = digits.split("\\.")[0];
            afterDecimal = "."+digits.split("\\.")[1];
        }

        String finalString = "";
        int count = 0;
        for (int i = beforeDecimal.length()-1; i >=0 ; i--) {
            finalString = beforeDecimal.charAt(i)+finalString;
            count++;
            // The i > 0 check stops a leading comma: for "123456" a comma goes in when i is 3, but
            // not at i = 0, where count is 6, giving "123,456".
            if (count %3 == 0 && i > 0) {
                finalString = ","+finalString;
            }
        }

        return finalString + afterDecimal;
    }

    /**
     * Gives the Wi-Fi connection's IPv4 address as a dotted string, converted from the int that
     * WifiManager reports.
     */
    public static String GetDeviceipWiFiData(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * Returns the first non-loopback address of any interface, in enumeration order, so it may be
     * Wi-Fi or IPv6 as well as mobile; returns "" when none is found or the lookup throws.
     */
    public static String GetDeviceipMobileData() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            // Log here is this package's Log class; the error is logged only while Log.debugMode
            // is "true".
            if (Log.debugMode.equals("true")) Log.e("Current IP", ex.toString());
        }
        return "";
    }

    /**
     * Does nothing without an activity. With a view it hides the keyboard through that view's
     * window token; without one it sets the window to keep the keyboard hidden, and toggles the
     * keyboard off only if that throws.
     */
    public static void hideKeyboard(Context c, Activity a, View v) {
        if (a == null) {
            return;
        }

        if (v != null) {
            try {
                InputMethodManager inmgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
                inmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } catch (Exception ex) {
                ((InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }


    public static void showMessageDialog(Context context, String message) {
        DialogInterface.OnClickListener onClickListener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setTextSize(15);
        tv.setText(message);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 20, 0, 0);
        tv.setPadding(0, 55, 0, 35);
        tv.setLayoutParams(lp1);
        // Replaced by the setView(ll) call below, the later call wins, so the dialog shows the
        // layout holding this text and the divider.
        builder.setView(tv);
        ll.addView(tv);

        View v1 = new View(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        v1.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        v1.setLayoutParams(lp2);
        v1.setPadding(0, 0, 0, 0);
        // The divider is 1 pixel high, in the grey_bg1 colour, below the message.
        ll.addView(v1);


        builder.setView(ll);

        onClickListener = (dialog, which) -> dialog.dismiss();

        builder.setPositiveButton("ok", onClickListener);
        AlertDialog alert11 = builder.create();
        // Not cancelable, so back or a touch outside does not close it; only the "ok" button
        // dismisses it.
        alert11.setCancelable(false);
        alert11.show();

        // The button is fetched after show(), where it already exists, and is stretched to the
        // full dialog width.
        Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) pbutton.getLayoutParams();
        positiveButtonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pbutton.setLayoutParams(positiveButtonLL);
    }

    public static boolean isValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Formats like the shared DecimalFormat field, so "1234.5" gives "1,234.50"; a
     * NumberFormatException from parseDouble is thrown to the caller, since parsing is outside the
     * try.
     */
    public static String getRoundOffValue(String input) {
        double val = Double.parseDouble(input);
        DecimalFormat formatter = new DecimalFormat("###,###,###,###,###.00");
        try {
            String yourFormattedString = String.valueOf(formatter.format(val));
            if (Log.debugMode.equals("true"))
                Log.e("Round Value", yourFormattedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(formatter.format(val));
    }

    public static int randomBillNo() {
        // Multiplies the nanosecond clock by a random factor below 1000 and keeps the leading
        // digits of the result, so a product of 48213377012 gives bill number 48213.
        long number = (long) (System.nanoTime() * (Math.random() * 1000));
        String x = number + "";
        String chars = x.substring(0, 5);
        int billNo = Integer.parseInt(chars);
        System.out.println(billNo);
        return billNo;
    }


    public static int generateNumber() {
        long number = (long) (System.nanoTime() * (Math.random() * 1000));
        String x = number + "";
        // Nine leading digits always fit in an int, because 999,999,999 is below
        // Integer.MAX_VALUE.
        String chars = x.substring(0, 9);
        int generated = Integer.parseInt(chars);
        System.out.println(generated);
        return generated;
    }

    public static int generateFourDigitPINNumber() {
        // four digits in the range 1000-9999
        int number = 1000 + new SecureRandom().nextInt(9000);
        return number;
    }

    /**
     * 16 random bytes encode to 24 Base64 characters ending in "=="; Base64.DEFAULT also appends a
     * line terminator.
     */
    public static String generateSecureRandom() {
        SecureRandom random = new SecureRandom();
        byte bytes[] = new byte[16];
        random.nextBytes(bytes);
        String s = Base64.encodeToString(bytes, Base64.DEFAULT);
        return s;
    }

    /**
     * Compresses to JPEG at quality 20 and encodes without line breaks; returns null for a null
     * bitmap or when compression throws.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String base64Bitmap = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                int quality = 20;

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                baos.flush();
                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect; the same holds for the second close in finally.
                baos.close();

                byte[] b = baos.toByteArray();
                base64Bitmap = Base64.encodeToString(b, Base64.NO_WRAP);
                Log.e("Base 64 image", ": " + base64Bitmap.getBytes().length);
            }
        } catch (Exception e) {
            Log.e("Catch", e.getMessage());
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    Log.e("Catch", e.getMessage());
                }
            }
        }
        return base64Bitmap;
    }
}

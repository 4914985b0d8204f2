/*
 * Application subclass that sets up the app at startup and turns any uncaught exception into a
 * logged crash report followed by process exit. onCreate stores the singleton and the ApiManager,
 * logs signing-certificate hashes, replaces the default typefaces, initialises notifications and
 * then installs the default uncaught-exception handler. That handler calls
 * handleUncaughtException, which prints the trace and calls writeToFile to append a report to a
 * log file on external storage.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.selrelix.fastlane.bowser.network.ApiManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import zemin.notification.NotificationDelegater;

public class ClsApplication
        extends MultiDexApplication {
    public static ClsApplication mInstance;
    public static ApiManager apiManager;

    /**
     * Returns null until onCreate has run, since mInstance is only set there.
     */
    public static synchronized ClsApplication getInstance() {
        return mInstance;
    }


    public void handleUncaughtException(Thread thread, Throwable e) {
        try {
            e.printStackTrace();
            // writeToFile exits the process itself, both after writing and on any Exception it
            // catches.
            writeToFile(e);
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }

    public final void initNotification() {
        Log.e("Application Class", "init noti");
        NotificationDelegater.initialize(this, 7);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MultiDex.install(ClsApplication.this);
        Log.e("Application Class","Exe create()");
        printHashKey();
        apiManager = ApiManager.getInstance();
        // Font and notification setup share one try, so a failure there is only printed and the
        // handler below still gets installed.
        try {
            mInstance = this;
            ClsFontOverriden.setDefaultFont(this, "DEFAULT");
            ClsFontOverriden.setDefaultFont(this, "MONOSPACE");
            ClsFontOverriden.setDefaultFont(this, "SERIF");
            ClsFontOverriden.setDefaultFont(this, "SANS_SERIF");
            initNotification();

        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // Installed last, so an exception thrown earlier in onCreate reaches whatever default
        // handler was in place before.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handleUncaughtException(thread, e);
            }
        });
    }

    public void printHashKey() {
        try {
            // Looks up another package by a fixed name; if that package isn't installed,
            // NameNotFoundException is swallowed and nothing is logged.
            PackageInfo info = getPackageManager().getPackageInfo("com.selrelix.fastlane.wallet", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Logs the Base64 SHA digest of each signing certificate, one line per signature.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException ignored) {
        }
    }

    public void writeToFile(Throwable ex) {
        try {
            StackTraceElement stack[] = (ex).getStackTrace();
            PackageInfo pinfo = null;
            PackageManager manager = getPackageManager();
            try {
                pinfo = manager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            String deviceModel = android.os.Build.MODEL;
            String manufacturer = android.os.Build.MANUFACTURER;
            // Prefixes the manufacturer unless the model already starts with it, and the check is
            // case-sensitive: manufacturer "Acme" and model "X1" give "Acme X1", while model "Acme
            // X1" stays as it is.
            if (!deviceModel.startsWith(manufacturer)) {
                deviceModel = manufacturer + " " + deviceModel;

            }

            String directoryName = Environment.getExternalStorageDirectory() + "/FastlaneCustomer/";
            File dir = new File(directoryName);
            // mkdir creates only the last directory level and its result is not checked; if the
            // directory is missing, the writer below throws and the catch exits.
            dir.mkdir();
            String file = directoryName + "log.txt";
            String sdCard = Environment.getExternalStorageDirectory().getPath();
            File myFile = new File(file);
            if (!myFile.exists()) {
                myFile.createNewFile();
            }

            // Opened in append mode, so each crash adds a report after the earlier ones.
            FileWriter outputFile = new FileWriter(myFile, true);
            BufferedWriter bufferWriter = new BufferedWriter(outputFile);
            StringWriter stackTrace;
            String error = "Date: " + UtilDate.getCurrentSysDateDDMMYYY() + "\n";
            error += "=================================================== \n";
            error += "Android version: " + android.os.Build.VERSION.SDK_INT + "\n";
            error += "Device: " + deviceModel + "\n";
            error += "App version: " + (pinfo == null ? "(null)" : pinfo.versionCode) + "\n";
            // An empty stack trace throws ArrayIndexOutOfBoundsException here, and the catch turns
            // that into an exit without writing anything.
            error += "Line Number1: " + stack[0] + "\n";
            stackTrace = new StringWriter();
            Writer stackTraceWriter = stackTrace;
            (ex).printStackTrace(new PrintWriter(stackTraceWriter));
            error += "Description : " + stackTraceWriter.toString() + "\n\n";
            error += "=======================***==========================";
            error += "\n";
            bufferWriter.write(error);
            bufferWriter.close();
            outputFile.close();
        } catch (Exception e) {
            System.exit(1);
        }
        System.exit(1);
    }
}

/*
 * Hosts the sign-in flow. onCreate builds the Room database, reads any Firebase dynamic link, and
 * shows either the MPIN check or the login fragment in R.id.frameLayout. It also refreshes the
 * add-money options. getAddMoneyOptionsVersion reads the stored version off the main thread, and
 * its onPostExecute then starts AddMoneyOptionService. That service sends the version in an
 * encrypted request, decrypts the reply into model and hands it to saveAddMoneyOptions.
 * saveAddMoneyOptions stores the reply in the database and copies preset, contact and slot values
 * into shared preferences for other screens.
 */
package com.selrelix.fastlane.bowser.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.database.AppDatabase;
import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;
import com.selrelix.fastlane.bowser.model.ModelData;
import com.selrelix.fastlane.bowser.model.PRESETINFO;
import com.selrelix.fastlane.bowser.model.Version;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public static final String REG_ID = "regId";
    /**
     * Static, so it is shared by every instance; onResume resets it to false each time this screen
     * comes to the front.
     */
    public static boolean bolISLogin = false;
    /**
     * Assigned only from a decoded server reply on AddMoneyOptionService's background thread, just
     * before saveAddMoneyOptions reads it on that same thread.
     */
    public ModelData model;
    /**
     * strAddMonOptionversion holds the stored options version, or "0" when none is stored. It is
     * set before AddMoneyOptionService builds its request.
     */
    public String ip,strAddMonOptionversion;
    /**
     * Its DAO calls here run inside AsyncTask background methods, since Room refuses main-thread
     * queries by default.
     */
    public AppDatabase db;

    public String which_screen;

    public final void getAddMoneyData() {
        db.getOptionsDao().getAll();
    }

    /**
     * Checks the tags in a fixed order and returns the number of the first visible fragment: Login
     * 1, forgot 2, registerSecondScreen 3, Otp 4, customer 5, successful 6, otherwise 0. A missing
     * tag gives a null fragment; the NullPointerException is caught and the next tag is tried.
     */
    public int getVisibleFragment() {
        FragmentManager fragmentManager = LoginActivity.this.getSupportFragmentManager();
        try {
            Fragment currentFragmentLogin = fragmentManager.findFragmentByTag("Login");
            if (currentFragmentLogin.isVisible())
                return 1;

        } catch (Exception e) {

        }
        try {
            Fragment currentFragmentforgot = fragmentManager.findFragmentByTag("forgot");
            if (currentFragmentforgot.isVisible())
                return 2;

        } catch (Exception e) {

        }

        try {
            Fragment currentFragmentforgot = fragmentManager.findFragmentByTag("registerSecondScreen");
            if (currentFragmentforgot.isVisible())
                return 3;

        } catch (Exception e) {

        }
        try {
            Fragment currentFragmentOtp = fragmentManager.findFragmentByTag("Otp");
            if (currentFragmentOtp.isVisible())
                return 4;

        } catch (Exception e) {

        }

        try {
            Fragment currentFragmentPayment = fragmentManager.findFragmentByTag("customer");
            if (currentFragmentPayment.isVisible())
                return 5;

        } catch (Exception e) {

        }
        try {
            Fragment currentFragmentPayment = fragmentManager.findFragmentByTag("successful");
            if (currentFragmentPayment.isVisible())
                return 6;

        } catch (Exception e) {

        }

        return 0;
    }


    @Override
    public void onBackPressed() {
        // Each branch calls getVisibleFragment again, so the lookup can run up to four times per
        // press. On the forgot screen, a fresh LoginActivity is started with CLEAR_TOP and
        // key=customer instead of popping the stack.
        if (getVisibleFragment() == 2) {
            Intent refresh = new Intent(getBaseContext(), LoginActivity.class);
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            refresh.putExtra("key", "customer");
            startActivity(refresh);
        } else if (getVisibleFragment() == 3) {
            // With one entry left, popping would empty the frame, so the default Back handling
            // runs instead.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 4) {
            // Otp and successful both ask before leaving; codes 0, 1 and 5 fall through to
            // finish().
            showExitDialog();
        } else if (getVisibleFragment() == 6) {
            showExitDialog();
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ConstantDeclaration.useServerSetting(this);
         // Built before the tasks below start, since both of them read db.
         db = Room.databaseBuilder(this, AppDatabase.class, "fastlane_db").build();

        receiveDynamicLinks();
        // Starts the two-step options refresh; the service call waits until the version lookup has
        // finished.
        new getAddMoneyOptionsVersion().execute();

        Intent intent = getIntent();
        which_screen = intent.getStringExtra("WHICH_SCREEN");
        try{
            // Any value other than "set" (compared ignoring case) shows the login fragment, and so
            // does an exception while reading the preference.
            if (SaveUtils.getStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.isMpinSet, "").equalsIgnoreCase("set")){
                Bundle b = new Bundle();
                b.putString("WHICHSCREEN","Login");
                replaceScreen(new FragmentValidateMPIN(),b);
            }
            else {
                replaceScreen(new FragmentLoginScreen());
            }
        } catch (Exception e){
            replaceScreen(new FragmentLoginScreen());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Hides the soft keyboard for the focused view when the screen pauses; a failure is
            // only logged.
            ConstantDeclaration.hideKeyboard(this,LoginActivity.this,getCurrentFocus());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bolISLogin = false;

    }

    public final void receiveDynamicLinks() {
        try {
            // The success listener is bound to this activity, so Play services removes it when the
            // activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            Uri deepLink = null;
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                            }

                            /* Get the referral code from the deep link */

                            try {
                                // Without a link, deepLink is null and this throws. The catch
                                // skips saving, and the blocks below fail the same way, so nothing
                                // is stored or logged.
                                String invitedby = deepLink.getQueryParameter("invitedby");
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.Received_referral_code, invitedby);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                            try {
                                String referrer = deepLink.getQueryParameter("referrer");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // getQueryParameters returns a list, so the stored text is its
                                // list form: utm_source=news gives "[news]", and a missing
                                // parameter gives "[]".
                                String source = String.valueOf(deepLink.getQueryParameters("utm_source"));
                                String campaign = String.valueOf(deepLink.getQueryParameters("utm_campaign"));
                                String medium = String.valueOf(deepLink.getQueryParameters("utm_medium"));

                            /* Sending Required params to firebase Analytics */
                                Bundle bundle = new Bundle();
                                bundle.putString("source", source);
                                bundle.putString("medium", medium);
                                bundle.putString("campaign", campaign);

                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
                                // The same bundle is logged under two event names.
                                mFirebaseAnalytics.logEvent("campaign_details", bundle);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every screen goes in under tag Login and back-stack name Login, which getVisibleFragment
     * maps to 1. The first screen is also pushed, so the stack holds one entry right after
     * onCreate.
     */
    public void replaceScreen(Fragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "Login");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("Login");
        ft.commit();
    }

    public final void saveAddMoneyOptions(String jsonString) {
        AddMoneyOptions options = new AddMoneyOptions();
        // If the reply has no version entry, this throws before anything is saved. The caller's
        // catch then leaves the stored options unchanged.
        options.setVersion(model.getVersion().get(0).getV());
        options.setData(jsonString);
        // The whole model is saved, as the sign-on keeps it, for the screens that read it (XPower registration).
        SaveUtils.saveCommonData(SaveUtils.preferenceName, LoginActivity.this, "MyObject", new Gson().toJson(model));

        // Deleting and then inserting keeps a single row, which getAddMoneyOptionsVersion reads at
        // index 0 on the next launch.
        db.getOptionsDao().deleteAll();
        db.getOptionsDao().insertAll(options);
        // Values are written in order. If a list in the reply is empty, get(0) throws, the rest of
        // this block is skipped, and the entries already written stay saved.
        try{
            // The asset contact is saved for the switches that the vehicle and asset communication screens read.
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.sharpre_email, model.getaSSETCOMMUNICATIONBY().get(0).getMail());
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.sharpre_mobile, model.getaSSETCOMMUNICATIONBY().get(0).getMobile());
            String PresetChoiceList = model.getPRESETINFO().get(0).getAmountList();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.Preset_Choice_List, PresetChoiceList);
            String Preset_Quantity_List = model.getPRESETINFO().get(0).getQuantityList();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.Preset_Quantity_List, Preset_Quantity_List);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.MinPresestAmount, String.valueOf(model.getPRESETINFO().get(0).getMinAmount()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.MaxPresetAmount, String.valueOf(model.getPRESETINFO().get(0).getMaxAmount()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.MinPresestQuantity, String.valueOf(model.getPRESETINFO().get(0).getMinQty()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.MaxPresetQuantity, String.valueOf(model.getPRESETINFO().get(0).getMaxQty()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.EnableQuantityPreset, String.valueOf(model.getPRESETINFO().get(0).getEnableQuantityPreset()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.EnableAllVehiclePreset, String.valueOf(model.getPRESETINFO().get(0).getEnableAllVehiclePreset()));
            // The jerry-can limits and the delivery slots are saved for the order screens, which read them.
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.JCQuantityList, model.getPRESETINFO().get(0).getJCQuantityList());
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.JCMinQuantity, model.getPRESETINFO().get(0).getJCMinQty());
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.JCMaxQuantity, model.getPRESETINFO().get(0).getJCMaxQty());
            SaveUtils.saveStringValue(SaveUtils.preferenceName, LoginActivity.this, SaveUtils.SLOT_INFO, new Gson().toJson(model.getSlotinfos()));
        } catch (Exception e){
            e.printStackTrace();
        }

        getAddMoneyData();


    }

    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        TextView tv = new TextView(this);
        tv.setTextSize(15);
        tv.setText("Do you want to Exit?");
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lprms.setMargins(0, 20, 0, 0);
        tv.setPadding(0, 35, 0, 0);
        tv.setLayoutParams(lprms);

        builder.setView(tv);

        builder.setPositiveButton("EXIT",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // EXIT opens the home screen with NEW_TASK instead of finishing, so this
                        // activity stays in its task behind the launcher.
                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);
                    }
                });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void replaceScreen(Fragment fragment, Bundle b) {
        fragment.setArguments(b);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "Login");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("Login");
        ft.commit();
    }


    public class AddMoneyOptionService extends AsyncTask<String, Void, String> {
        /**
         * Field initializers run when the task is constructed, so the timestamp below is taken
         * then, not when doInBackground runs.
         */
        public String URL = ConstantDeclaration.nUrl + "?TxnType=DADDMONEYOPTIONS";
        public String Msg, status, errormsg, jsonStr;
        public ProgressDialog dialog;
        public String MESSAGE;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private AddMoneyOptionService() {}


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog; setCancelable(false) keeps it
                // up until onPostExecute dismisses it.
                dialog = ProgressDialog.show(LoginActivity.this, "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }

        }



        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The payload is pipe-separated key=value pairs, encrypted and appended as
                    // Msg, with MOBILENO sent empty. If encrypt throws, URL keeps only its TxnType
                    // part and the call below still runs.
                    URL = URL + "&MOBILENO=" + "&Msg=" + AES.encrypt("COUNTRYID=10003|V=" + strAddMonOptionversion + "|MACHINEIP=" + ip + "|GUID="+ConstantDeclaration.GUID+"|TDTSM=" + currentDateandTime, "YOUR_AES_KEY_16B");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonStr = sh.makeServiceCall(LoginActivity.this, URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON counts as failure, and the dialog goes through
                    // runOnUiThread because this method runs off the main thread. status stays
                    // null, so onPostExecute's check throws into its catch and no second dialog
                    // appears.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(LoginActivity.this, "Something went wrong.");
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            status = jsonObj.get("status").toString();
                            // Status 00 means success. Msg is decrypted with the same key used for
                            // the request and parsed by Gson into ModelData.
                            if (status.equalsIgnoreCase("00")) {
                                Msg = jsonObj.get("Msg").toString();
                                Msg = AES.decrypt(Msg, "YOUR_AES_KEY_16B");



                                if (Msg.split("\\|")[0] != null || !Msg.split("\\|")[0].isEmpty()) {

                                    Gson g = new Gson();
                                    model  = g.fromJson(Msg, ModelData.class);
                                    // Called on this background thread so the Room writes in
                                    // saveAddMoneyOptions stay off the main thread.
                                    saveAddMoneyOptions(Msg);
                                }
                            } else {
                                // On failure, errormsg decrypts to a JSON object whose error
                                // member becomes the text shown in onPostExecute.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY_16B");
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    MESSAGE = "Sometning went wrong.";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ConstantDeclaration.showMessageDialog(LoginActivity.this, "Sometning went wrong.");
                        }
                    });
                }
                // onPostExecute ignores this return value and reads status and errormsg instead.
                return jsonStr;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // If onPreExecute could not create the dialog, dialog is null and this throws,
                // which also skips the error message below.
                dialog.dismiss();

                if (!status.equals("00")) {
                    ConstantDeclaration.showMessageDialog(LoginActivity.this, errormsg);
                }
            } catch (Exception e) {

            }

        }

    }


    public class getAddMoneyOptionsVersion extends AsyncTask<Void, Void, String> {

        private getAddMoneyOptionsVersion() {}

        @Override
        public String doInBackground(Void... voids) {
            String strTmp = null;
            try {
                // Reads the first stored row; an empty table makes get(0) throw, which leaves
                // null.
                strTmp = db.getOptionsDao().getAll().get(0).getVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return strTmp;
        }

        @Override
        public void onPostExecute(String s) {
            // onPostExecute runs on the main thread after the lookup, which orders the two tasks:
            // the version is known before AddMoneyOptionService builds its request.
            strAddMonOptionversion = s;
            if (strAddMonOptionversion==null)
                strAddMonOptionversion = "0";

            new AddMoneyOptionService().execute();
        }
    }


    }

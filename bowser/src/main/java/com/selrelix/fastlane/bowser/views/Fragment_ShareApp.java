/*
 * Shows a screen that shares a fixed promotional message with a store link through four channels:
 * WhatsApp, SMS, a PlusShare intent and email. onCreateView inflates the layout, tints the host
 * window's status bar and calls setUpWidgets, which looks up twelve channel views and sends all
 * their taps to this fragment's onClick. onClick switches on the tapped view's id, builds that
 * channel's intent from literal text and starts it, mostly catching failures so a tap can end with
 * nothing shown. The back and home icons each swap in a new Fragment_Home.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.plus.PlusShare;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.Log;

/**
 * Share screen. Each channel has three tappable views (row, icon, label), and each view has its
 * own case with the same intent, so edits must be made in all three.
 */
public class Fragment_ShareApp extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before setUpWidgets runs, because every lookup in setUpWidgets goes
     * through it.
     */
    public View rootView;
    public ImageView back, ivHome;
    public Uri myUri;

    /**
     * The row container of each channel; its icon and label fields sit on the next two lines, and
     * all three are registered with the same listener.
     */
    public LinearLayout llWhatsapp, llText, llGoogle, llEmail;
    public ImageView ivWhatsapp, ivMessages, ivGoogle, ivEmail;
    public TextView tvWhatsapp, tvMessages, tvGoogle, tvEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false lets layout params resolve against the
        // parent while leaving the attach to the fragment manager.
        rootView = inflater.inflate(R.layout.fragment__share_app, container, false);
        // setStatusBarColor needs API 21. The colour is applied to the host activity's window, so
        // it stays after leaving this fragment.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        // Must follow the inflate above, since setUpWidgets reads rootView.
        setUpWidgets();
        return rootView;
    }

    /**
     * Each findViewById searches this fragment's own layout; if an id were missing the lookup
     * would return null and the setOnClickListener call after it would throw.
     */
    public final void setUpWidgets() {
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the container without adding to the back stack, so back does not return
                // to this screen.
                Fragment_Home homeFragment = new Fragment_Home();
                // The transaction is committed asynchronously, so Fragment_Home appears on the
                // next frame rather than during this click.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, homeFragment).commit();
            }
        });

        // The share texts below carry the link inline, so changing this value does not change
        // them. Update each text as well.
        myUri = Uri.parse("https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");

        llWhatsapp = rootView.findViewById(R.id.llWhatsapp);
        llWhatsapp.setOnClickListener(this);
        ivWhatsapp = rootView.findViewById(R.id.ivWhatsapp);
        ivWhatsapp.setOnClickListener(this);
        tvWhatsapp = rootView.findViewById(R.id.tvWhatsapp);
        tvWhatsapp.setOnClickListener(this);

        llText = rootView.findViewById(R.id.llText);
        llText.setOnClickListener(this);
        ivMessages = rootView.findViewById(R.id.ivMessages);
        ivMessages.setOnClickListener(this);
        tvMessages = rootView.findViewById(R.id.tvMessages);
        tvMessages.setOnClickListener(this);

        llGoogle = rootView.findViewById(R.id.llGoogle);
        llGoogle.setOnClickListener(this);
        ivGoogle = rootView.findViewById(R.id.ivGoogle);
        ivGoogle.setOnClickListener(this);
        tvGoogle = rootView.findViewById(R.id.tvGoogle);
        tvGoogle.setOnClickListener(this);

        llEmail = rootView.findViewById(R.id.llEmail);
        llEmail.setOnClickListener(this);
        ivEmail = rootView.findViewById(R.id.ivEmail);
        ivEmail.setOnClickListener(this);
        tvEmail = rootView.findViewById(R.id.tvEmail);
        tvEmail.setOnClickListener(this);

        back = rootView.findViewById(R.id.back);
        // Does the same as the home icon: it replaces the container with a fresh Fragment_Home
        // instead of popping the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home homeFragment = new Fragment_Home();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, homeFragment).commit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Declared once before the switch because all cases share its scope, so each case
        // reassigns these rather than redeclaring them.
        Intent whatsappIntent;
        Intent launchIntent;
        // Ids with no case here, such as any view not registered above, fall through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.llWhatsapp:
                whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // Limits the send to that one package. If it is not installed, the exception below
                // is swallowed and nothing is shown.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands. https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");
                try {
                    // Started through the host activity; a missing target raises
                    // ActivityNotFoundException, which the empty catch absorbs.
                    getActivity().startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                }
                break;
            // Same intent as the llWhatsapp case so tapping the icon behaves like tapping the row.
            case R.id.ivWhatsapp:
                whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands. https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");
                try {
                    getActivity().startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                }
                break;
            // Label tap for WhatsApp; the message text here has two spaces before the link, so the
            // shared text is not byte-identical to the row and icon cases.
            case R.id.tvWhatsapp:
                whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands.  https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");
                try {
                    getActivity().startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {

                }
                break;

            case R.id.llText:
                try {
                    // ACTION_VIEW on an "sms:" URI with an "sms_body" extra opens a messaging app
                    // with the text prefilled and no recipient. Any failure is ignored.
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.putExtra("sms_body", "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands.  https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");
                    launchIntent.setData(Uri.parse("sms:"));
                    // The fragment's startActivity delegates to its host, so this needs the
                    // fragment to be attached; if it is not, the exception lands in the empty
                    // catch.
                    startActivity(launchIntent);
                } catch (Exception e) {

                }
                break;
            case R.id.ivMessages:
            // The icon and label share one case through fallthrough, so both run the block below.
            case R.id.tvMessages:

                try {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.putExtra("sms_body", "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands.  https://play.google.com/apps/testing/com.selrelix.fastlane.wallet");
                    launchIntent.setData(Uri.parse("sms:"));
                    startActivity(launchIntent);
                } catch (Exception e) {
                }
                break;

            // Unlike the other channels this case has no try, so an ActivityNotFoundException from
            // startActivityForResult leaves onClick uncaught.
            case R.id.llGoogle:
                // Builds the share intent through PlusShare and starts it with request code 0.
                Intent shareIntent = new PlusShare.Builder(getActivity())
                        .setType("text/plain")
                        .setText("Download FASTLANE Application and enjoy a world of facilities at the tip of your hands. https://play.google.com/apps/testing/com.selrelix.fastlane.wallet/+")
                        .getIntent();
                // Starting for a result from the fragment routes any reply to this fragment's
                // onActivityResult with request code 0.
                startActivityForResult(shareIntent, 0);
                break;
            // Same PlusShare intent as the row case.
            case R.id.ivGoogle:
                shareIntent = new PlusShare.Builder(getActivity())
                        .setType("text/plain")
                        .setText("Download FASTLANE Application and enjoy a world of facilities at the tip of your hands. https://play.google.com/apps/testing/com.selrelix.fastlane.wallet/+")
                        .getIntent();
                startActivityForResult(shareIntent, 0);
                break;
            case R.id.tvGoogle:
                shareIntent = new PlusShare.Builder(getActivity())
                        .setType("text/plain")
                        .setText("Download FASTLANE Application and enjoy a world of facilities at the tip of your hands. https://play.google.com/apps/testing/com.selrelix.fastlane.wallet/+")
                        .getIntent();
                startActivityForResult(shareIntent, 0);
                break;

            // A try wraps the whole block so a failure while building or starting the intent is
            // logged instead of thrown out of onClick.
            case R.id.llEmail:
                try {

                    // ACTION_SENDTO with "mailto:" offers only email handlers. The resolveActivity
                    // check makes the tap do nothing when none is present.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Fastlane Fuel");
                    // The concatenation yields the sentence, then "\n \n\n", the link, then "\n
                    // \n", so the link sits on its own line after blank lines.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands" +
                            "\n" + " \n" + "\n" + "https://play.google.com/apps/testing/com.selrelix.fastlane.wallet" +
                            "\n" + " \n");
                    // resolveActivity returns null when no installed app handles a mailto URI, in
                    // which case the tap is silently ignored.
                    if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(emailIntent);
                    }
                } catch (Exception e) {
                    // Logged under the tag "SendMail" through the app's own Log class rather than
                    // android.util.Log.
                    Log.e("SendMail", e.getMessage());
                }
                break;

            // Same email intent as the llEmail case, held in a separately named local.
            case R.id.ivEmail:
                try {

                    Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
                    emailIntent1.setData(Uri.parse("mailto:"));
                    emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "Fastlane Fuel");
                    emailIntent1.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands" +
                            "\n" + " \n" + "\n" + "https://play.google.com/apps/testing/com.selrelix.fastlane.wallet" +
                            "\n" + " \n");
                    if (emailIntent1.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(emailIntent1);
                    }
                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage());
                }
                break;
            // Third copy of the email intent, for the label, with the same resolve check and
            // logging.
            case R.id.tvEmail:
                try {

                    Intent emailIntent2 = new Intent(Intent.ACTION_SENDTO);
                    emailIntent2.setData(Uri.parse("mailto:"));
                    emailIntent2.putExtra(Intent.EXTRA_SUBJECT, "Fastlane Fuel");
                    emailIntent2.putExtra(Intent.EXTRA_TEXT, "Download FASTLANE Application and enjoy a world of facilities at the tip of your hands" +
                            "\n" + " \n" + "\n" + "https://play.google.com/apps/testing/com.selrelix.fastlane.wallet" +
                            "\n" + " \n");
                    if (emailIntent2.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(emailIntent2);
                    }
                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage());
                }
                break;
        }
    }
}

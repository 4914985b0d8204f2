/*
 * Shows an about screen built from saved support details: onCreateView inflates the layout, runs
 * setUpViews, records the current fragment in a static field on ActivityHomeScreen and creates a
 * SessionManager. setUpViews reads four values (contact number, email, portal URL and website URL)
 * from preferences, with an empty string as the default. For each value it either hides the
 * matching views or shows the value and registers this fragment as the click listener. onClick
 * turns a tap into a dial, email chooser or browser intent using those same fields, so it relies
 * on setUpViews having filled them.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.SessionManager;

@SuppressWarnings("ALL")
public class Fragment_AboutUsScreen extends Fragment implements View.OnClickListener {
    public ImageView back,backArraow,ivHome;
    public TextView care_mail,txtreachtous,care_mob,aboutus_text,version_text,tvWeb,website, portal, tvKnowMore;
    public View view;
    public SessionManager session;

    /**
     * Filled only by setUpViews and read by onClick; each holds an empty string when nothing was
     * saved.
     */
    public String SupportConatctNO,AppAccountUrl,WebsiteUrl;
    public String SupportEmailID;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before setUpViews runs, because every findViewById call there goes
        // through it.
        view = View.inflate(getActivity(), R.layout.activity_about_us_screen, null);
        setUpViews();
        // Static marker shared with the home activity, overwritten each time this screen's view is
        // created.
        ActivityHomeScreen.whichFragment="FRAGMENT_ABOUT_US";
        session = new SessionManager(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // A tap can only reach here for views whose value was non-empty, since setUpViews
        // registers this listener only in the non-empty branches.
        switch (v.getId()) {
            case R.id.care_mob:
                Intent intencall = new Intent(Intent.ACTION_DIAL);
                // With a saved number of 12345 the data becomes tel:12345; ACTION_DIAL opens the
                // dialer with the number filled in but does not place the call.
                intencall.setData(Uri.parse("tel:"+SupportConatctNO));
                startActivity(intencall);
                break;
            case R.id.care_mail:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { SupportEmailID });
                intent.putExtra(Intent.EXTRA_SUBJECT, "Question/Query about Fastlane");
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                break;
            case R.id.tvWeb:
                Uri uri = Uri.parse(WebsiteUrl);
                Intent intent_web = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent_web);
                break;
            case R.id.tvKnowMore:
                Uri url = Uri.parse(AppAccountUrl);
                Intent inten = new Intent(Intent.ACTION_VIEW, url);
                startActivity(inten);
                break;
        }
    }

    public final void setUpViews() {
        // Window.setStatusBarColor exists from API 21 (Lollipop), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));

        }
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this screen when more than one back stack entry exists; otherwise the
                // activity's own back handling decides what happens.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        ivHome = view.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home frag = new Fragment_Home();
                // No addToBackStack call, so pressing back after this replace does not return to
                // this screen.
                getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
            }
        });

        // The empty-string default passed here is what the visibility checks below test for.
        SupportConatctNO = SaveUtils.getStringValue(SaveUtils.preferenceName, this.getActivity(), SaveUtils.SupportConatctNO, "");
        SupportEmailID = SaveUtils.getStringValue(SaveUtils.preferenceName, this.getActivity(), SaveUtils.SupportEmailID, "");
        AppAccountUrl = SaveUtils.getStringValue(SaveUtils.preferenceName, this.getActivity(), SaveUtils.AppAccountUrl, "");
        WebsiteUrl = SaveUtils.getStringValue(SaveUtils.preferenceName, this.getActivity(), SaveUtils.WebsiteUrl, "");

        aboutus_text = view.findViewById(R.id.aboutus_text);

        tvWeb = view.findViewById(R.id.tvWeb);
        SpannableString content1 = new SpannableString(getResources().getString(R.string.website));
        // The underline covers the whole label, from index 0 to its length.
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        tvWeb.setText(content1);
        website = view.findViewById(R.id.website);
        // Comparing with an empty string ignoring case is only true for an empty value; then both
        // the label and the URL are hidden and no listener is set.
        if(WebsiteUrl.equalsIgnoreCase("")){
            website.setVisibility(View.GONE);
            tvWeb.setVisibility(View.GONE);
        } else{
            website.setText(WebsiteUrl);
            tvWeb.setOnClickListener(this);
        }

        portal = view.findViewById(R.id.portal);
        tvKnowMore = view.findViewById(R.id.tvKnowMore);
        SpannableString content = new SpannableString(getResources().getString(R.string.portal));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvKnowMore.setText(content);

        // The portal link follows the same rule as the website: hidden when empty, otherwise shown
        // and made clickable.
        if(AppAccountUrl.equalsIgnoreCase("")){
            portal.setVisibility(View.GONE);
            tvKnowMore.setVisibility(View.GONE);
        } else{
            portal.setText(AppAccountUrl);
            tvKnowMore.setOnClickListener(this);
        }

        version_text = view.findViewById(R.id.version_text);
        txtreachtous = view.findViewById(R.id.txtreachtous);
        care_mail = view.findViewById(R.id.care_mail);

        try {
            // Reads versionName of this app's own package; if the lookup throws, version_text
            // keeps whatever text the layout gives it.
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            version_text.setText("Version : "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // An empty email hides the address and leaves it without a listener, so the mail case in
        // onClick cannot fire.
        if (SupportEmailID.equalsIgnoreCase("")){
            care_mail.setVisibility(View.GONE);
        }else{
        care_mail.setText(SupportEmailID);
        care_mail.setOnClickListener(this);
        }
        care_mob = view.findViewById(R.id.care_mob);
        if (SupportConatctNO.equalsIgnoreCase("")){
            care_mob.setVisibility(View.GONE);
        }else{
        care_mob.setText(SupportConatctNO);
        care_mob.setOnClickListener(this);
        }
        // The reach-us heading is hidden only when both the number and the email are empty; if
        // either one is present, it stays visible.
        if (SupportConatctNO.equalsIgnoreCase("") && SupportEmailID.equalsIgnoreCase("")){
            txtreachtous.setVisibility(View.GONE);
        }
        backArraow = view.findViewById(R.id.backArraow);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode){
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
        }
    }
}

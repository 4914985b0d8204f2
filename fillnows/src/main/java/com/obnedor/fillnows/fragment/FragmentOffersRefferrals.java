/*
 * Shows the signed-in user's referral code and lets them copy it to the clipboard or share it as
 * plain text. onCreateView reconfigures the host NavigationDrawerActivity's toolbar, locks its
 * drawer closed and opens a progress dialog. onViewCreated binds the views, starts the
 * asynchronous profile request and then registers the copy and share listeners. The request
 * callbacks close that dialog and either fill the code label or turn copy and share off. Both
 * buttons read the label's text when clicked, so a click before the reply arrives uses whatever
 * text the layout set.
 */
package com.obnedor.fillnows.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ProfileStepsModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOffersRefferrals extends Fragment {


    /**
     * Host activity, cast in onCreateView; the request callbacks use it to close the progress
     * dialog.
     */
    private NavigationDrawerActivity mActivity;
    TextView refCodeTextView;
    ImageView ivCopy, ivShare;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_referrals, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        // The notification icon is reached as a static field, unlike the other toolbar views
        // changed here.
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);

        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Offers & Referrals");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));


        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // onViewCreated runs only after this method returns, so the dialog is already showing when
        // the request starts.
        mActivity.showProgressDialog(mActivity);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refCodeTextView = view.findViewById(R.id.refCodeTextView);
        ivCopy = view.findViewById(R.id.ivCopy);
        ivShare = view.findViewById(R.id.ivShare);
        // The call only enqueues the request, so the listeners below are registered before any
        // reply arrives.
        getReferralCode();
        {
            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the label's current text under the clip label "EditText"; the toast
                    // confirms the copy.
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("EditText", refCodeTextView.getText().toString());
                    clipboardManager.setPrimaryClip(clipData);

                    Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
                }
            });
        }
        {
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The share text wraps the code shown at click time in a fixed promotional
                    // sentence.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Use my Referral Code: " + refCodeTextView.getText().toString() + " and you can get upto 5% OFF on your order!!! Fuel@Call");
                    sendIntent.setType("text/plain");
                    // Starts the send action directly; the system decides which app receives the
                    // text.
                    startActivity(sendIntent);
                }
            });
        }

    }

    private void getReferralCode() {
        // Sends the user id stored under LOG_Must_Id in shared preferences to getProfileALL
        // through the getClientCI client.
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getProfileALL(MySharedPreferences.getString(getContext(), AppConstant.LOG_Must_Id))
                .enqueue(new Callback<ProfileStepsModel>() {
                    @Override
                    public void onResponse(Call<ProfileStepsModel> call, Response<ProfileStepsModel> response) {
                        // The dialog is hidden before the status check, so it also closes on a
                        // non-success reply. In that case the code text is left unchanged, and copy and
                        // share are turned off.
                        mActivity.hideProgressDialog(mActivity);
                        // Only the first entry of the reply's data list is read.
                        if (response.isSuccessful() && !response.body().getData().isEmpty()) {
                            String referral = response.body().getData().get(0).getUserDetails().getReferralCode();
                            // The label shows the first entry's getUser_referral_code value.
                            refCodeTextView.setText(response.body().getData().get(0).getUserDetails().getUser_referral_code());
                        } else {
                            ivCopy.setEnabled(false);
                            ivShare.setEnabled(false);
                            // getContext is null once the fragment is detached, which can happen
                            // before a slow reply arrives.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Could not load referral code", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<ProfileStepsModel> call, Throwable t) {
                        // The dialog is closed, and the throwable's toString is shown as the toast
                        // text.
                        mActivity.hideProgressDialog(mActivity);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

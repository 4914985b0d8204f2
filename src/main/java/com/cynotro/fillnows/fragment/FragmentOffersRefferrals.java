/*
 * Fetches the signed-in user's profile and shows its referral code, which the user can copy to the
 * clipboard or share as plain text. The profile is looked up by the user id stored in shared
 * preferences. onCreateView restyles the host activity's toolbar, locks its drawer and shows the
 * progress dialog. onViewCreated then binds the three views, starts the request and wires the two
 * buttons, and both request callbacks hide that dialog. Copy and share read whatever the text view
 * holds when clicked, so before the response arrives they use the layout's initial text.
 */
package com.cynotro.fillnows.fragment;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.ProfileStepsModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOffersRefferrals extends Fragment{
    //Activity
    private NavigationDrawerActivity mActivity;

    TextView refCodeTextView;
    /**
     * Copy and share icons; both are disabled when the profile request returns a non-success HTTP
     * status.
     */
    ImageView ivCopy,ivShare;
    public FragmentOffersRefferrals() {
        // Required empty public constructor
    }

    /**
     * Enqueues the profile request asynchronously. The views must already be bound when it is
     * called, because the callbacks write into refCodeTextView and the two icons.
     */
    private void getReferralCode() {
        Call<ProfileStepsModel> call = ApiClient.getClientCI().create(ApiInterface.class).getProfileALL(MySharedPreferences.getString(getContext(),AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<ProfileStepsModel>() {
            @Override
            public void onResponse(Call<ProfileStepsModel> call, Response<ProfileStepsModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {
                    response.body().getData().get(0).getUserDetails().getReferralCode();
                    // Only the first entry of the response's data list is read, and its
                    // user_referral_code field is what gets displayed.
                    refCodeTextView.setText(response.body().getData().get(0).getUserDetails().getUser_referral_code());
                } else {
                    // On an unsuccessful status the icons are disabled, so copy and share are not
                    // offered without a loaded code.
                    ivCopy.setEnabled(false);
                    ivShare.setEnabled(false);
                    // The callback can arrive after the fragment has detached, when getContext()
                    // is null; the toast is skipped then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Could not load referral code", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileStepsModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                if (getContext() != null) {
                    // Shows the throwable's toString (class name plus message) as the error text.
                    Toast.makeText(getContext(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_referrals, container, false);

        // The cast requires the host to be a NavigationDrawerActivity; any other host throws
        // ClassCastException here.
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Offers & Referrals");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // Hides the drawer indicator and locks the drawer closed while this screen is shown.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Shown here and hidden only in getReferralCode's callbacks; onViewCreated runs after
        // this, so the dialog is up before the request starts.
        mActivity.showProgressDialog(mActivity);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refCodeTextView = view.findViewById(R.id.refCodeTextView);
        ivCopy = view.findViewById(R.id.ivCopy);
        ivShare = view.findViewById(R.id.ivShare);

        // Called after findViewById, since the response handlers touch refCodeTextView, ivCopy and
        // ivShare.
        getReferralCode();

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "EditText" is only the clip's description label; the copied value is the text
                // currently shown in refCodeTextView.
                ClipData clip = ClipData.newPlainText("EditText", refCodeTextView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text ACTION_SEND started directly with startActivity, embedding the
                // displayed code in a fixed promotional message.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Use my Referral Code: "+refCodeTextView.getText().toString()+" and you can get upto 5% OFF on your order!!! Fuel@Call");
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
    }
}

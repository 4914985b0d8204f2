/*
 * Lets the user enter a referral code and check it against the server. The layout is inflated in
 * onCreateView, and onViewCreated then wires the verify button. The button passes the typed text
 * to validateReferralCode, which sends it with the stored login id. Every outcome is reported to
 * the user as a short toast.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ReferralModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHaveReferral extends Fragment {


    EditText referralCodeText;
    Button verifyBtn;

    public FragmentHaveReferral() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_have_referral, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up in onViewCreated, after inflation, so findViewById can find them on
        // the inflated view.
        referralCodeText = view.findViewById(R.id.referralCodeText);
        verifyBtn = view.findViewById(R.id.verifyBtn);

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is passed exactly as typed, with no trimming. An empty field is sent as
                // an empty string.
                String referralCode = referralCodeText.getText().toString();
                validateReferralCode(referralCode);
            }
        });
    }


    /**
     * Sends the stored login id and the code through the getClientCI client, and reports the
     * outcome as a toast from the callback.
     */
    public void validateReferralCode(String referralCode){

        ApiInterface api = ApiClient.getClientCI().create(ApiInterface.class);
        // getContext is used to read preferences, so this needs the fragment to be attached when
        // the button is tapped.
        String login_id = MySharedPreferences.getString(getContext(), AppConstant.LOG_Must_Id);
        Call<ReferralModel> call = api.checkReferralCode(login_id,referralCode);
        call.enqueue(new Callback<ReferralModel>() {
                         @Override
                         public void onFailure(Call<ReferralModel> call, Throwable t) {
                             // The failure callback can arrive after the fragment has detached,
                             // when getContext returns null, so the toast is skipped in that case.
                             if (getContext() != null) {
                                 Toast.makeText(getContext(), " " + t.getMessage(), Toast.LENGTH_SHORT).show();
                             }
                         }

                         @Override
                         public void onResponse(Call<ReferralModel> call, Response<ReferralModel> response) {

                             // Retrofit leaves the body null for non-2xx responses. The toast then
                             // shows the HTTP status and message, for example " 404 Not Found".
                             if (response.body() == null) {
                                 Toast.makeText(getContext(), " " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                 return;
                             }

                             // Both branches show the server's error-code text. Success and
                             // failure differ only in getSucc, not in what the user sees.
                             if (response.body().getSucc()){

                                 Toast.makeText(getContext(), " " +response.body().getErrCodes(), Toast.LENGTH_SHORT).show();

                             }else {

                                 Toast.makeText(getContext(), " " +response.body().getErrCodes(), Toast.LENGTH_SHORT).show();

                             }


                         }
                     });

    }

}

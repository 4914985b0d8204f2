/*
 * Lets a user enter a referral code and check it with the server. onCreateView inflates the
 * layout, and onViewCreated wires the verify button, which sends the typed text together with the
 * login id stored under AppConstant.LOG_Must_Id. The outcome is shown only as a toast, carrying
 * either the server's error codes or the HTTP message.
 */
package com.cynotro.fillnows.fragment;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.ReferralModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHaveReferral extends Fragment {

    EditText referralCodeText;
    Button verifyBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_have_referral,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        referralCodeText = view.findViewById(R.id.referralCodeText);
        verifyBtn = view.findViewById(R.id.verifyBtn);

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent exactly as typed, including an empty string; nothing is trimmed
                // or checked first.
                String code = referralCodeText.getText().toString();
                validateReferralCode(code);
            }
        });

    }

    /**
     * Enqueues checkReferralCode on the CI client; the reply arrives later through the callback,
     * after this method has returned.
     */
    public void validateReferralCode(String referralCode){

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ReferralModel> referralCall = apiInterface.checkReferralCode(MySharedPreferences.getString(getContext(),AppConstant.LOG_Must_Id),referralCode);

        referralCall.enqueue(new Callback<ReferralModel>() {
            @Override
            public void onResponse(Call<ReferralModel> call, Response<ReferralModel> response) {

                // Retrofit leaves body() null for non-2xx responses, so the HTTP status message is
                // shown instead.
                if(response.body() == null)
                {
                    Toast.makeText(getContext(), " "+response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both outcomes show getErrCodes(), so success and failure differ only in the text
                // the server sends.
                if(response.body().getSucc())
                {
                    Toast.makeText(getContext(), " "+response.body().getErrCodes(), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getContext(), " "+response.body().getErrCodes(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReferralModel> call, Throwable t) {
                // Failures are shown to the user while the screen is still open.
                if (getContext() != null) {
                    Toast.makeText(getContext(), " "+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

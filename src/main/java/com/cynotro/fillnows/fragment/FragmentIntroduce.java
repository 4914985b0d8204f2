/*
 * Drives a sign-up step: the user enters a contact name, mobile number and email, and Next sends
 * the number and email for verification. If the reply has no error codes, a dialog collects a
 * six-digit one-time code, one digit per field, and sends it with the number for checking. A reply
 * whose public message exactly matches the success text swaps in FragmentRegistration, carrying
 * the three entered values. The name, mobile and email fields hold what was typed at the last Next
 * tap and are read later from network callbacks. A line of agreement text below the form gets
 * three tappable links that each open a separate screen.
 */
package com.cynotro.fillnows.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.ActivityTermsConditions;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.FuelQualityAgreement;
import com.cynotro.fillnows.activity.PrivacyPolicy;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.registration.Mobiles;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.utils.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must be a FillNowMainActivity, since its replaceFragment, hideProgressDialog
 * and showToast helpers are used throughout.
 */
public class FragmentIntroduce extends Fragment {

    private View view;
    FillNowMainActivity mActivity;
    private Button bt_next;
    private TextView terms;
    private int MY_PERMISSIONS = 11;
    private EditText et_contact_person, et_mobile_no, et_email;
    /**
     * Set on each Next tap; the OTP reply and the resend button read these later, so they hold the
     * values from the last tap.
     */
    private String name, mobile, email;
    /**
     * Reassigned every time the OTP dialog opens, so the text watchers and the verify button
     * always work on the views of the most recent dialog.
     */
    private EditText et_first, etSecond, etthird, etFourth, etFifth, etSixth;
    /**
     * Holds the six digits joined together when Verify is tapped.
     */
    String otp;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_introduce, container, false);
        // The cast throws ClassCastException if this fragment is placed in any other activity
        // type.
        mActivity = (FillNowMainActivity) getActivity();
        // initViews must run before the listener is attached, because it assigns bt_next.
        initViews();
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = et_contact_person.getText().toString().trim();


                email = et_email.getText().toString().trim();
                mobile = et_mobile_no.getText().toString().trim();
                Log.e("Phone Number", mobile);

                // No check is made here on the entered values; the server reply decides whether
                // the OTP dialog opens.
                hitMobileVerification(mobile, email);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
    }

    private void initViews() {
        bt_next = view.findViewById(R.id.bt_next);
        et_contact_person = view.findViewById(R.id.et_contact_person);
        et_mobile_no = view.findViewById(R.id.et_mobile_no);
        et_email = view.findViewById(R.id.et_email);
        terms = view.findViewById(R.id.terms);

        // The span offsets below are tied to this exact text, including the double space before
        // Policy; editing the sentence means recounting them.
        SpannableString spannableString = new SpannableString("By Signing up, you agree to our Fuel Quality Agreement, Terms of Use & Privacy  Policy"
        );
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, FuelQualityAgreement.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };

    ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, ActivityTermsConditions.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, PrivacyPolicy.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        // Characters 32 to 54 (end exclusive) are "Fuel Quality Agreement"; for example 'F' is at
        // index 32 and the comma at 54 is left out.
        spannableString.setSpan(clickableSpan, 32, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 56 to 68 cover "Terms of Use", skipping the comma and space at 54 and 55.
        spannableString.setSpan(clickableSpan2, 56, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 71 to 86 cover "Privacy  Policy"; 86 is the full text length, so a longer end
        // would make setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan3, 71, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans are drawn as links but taps on them do
        // nothing.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks the server whether the number and email may register; an empty error-code list in the
     * reply is treated as approval and opens the OTP dialog.
     */
    private void hitMobileVerification(String mobile, String email) {

        ApiInterface apiService =
                ApiClient.getClientCI().create(ApiInterface.class);

        Call<Mobiles> call = apiService.getMobileVerification(mobile, email);

        call.enqueue(new Callback<Mobiles>() {
            @Override
            public void onResponse(Call<Mobiles> call, Response<Mobiles> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Mobiles mobiles = response.body();
                    try {
                        // If get_err_codes returns null, size throws NullPointerException and
                        // control moves to the catch below.
                        if (mobiles.get_err_codes().size() < 1) {

                            openDialogForOTP(mobile);
                        } else {
                            // Only the first error code is shown, as its toString text.
                            Toast.makeText(mActivity, response.body().get_err_codes().get(0).toString(), Toast.LENGTH_LONG).show();
                        }

                    } catch (NullPointerException e) {

                        // The same check is repeated once; if it throws again, for example because
                        // the error list is still null, the generic server-problem message is
                        // shown.
                        try {

                            if (response.body().get_err_codes().size() < 1) {
                                openDialogForOTP(mobile);
                            } else {
                                Toast.makeText(mActivity, response.body().get_err_codes().get(0).toString(), Toast.LENGTH_LONG).show();
                            }


                        } catch (NullPointerException e1) {
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Mobiles> call, Throwable t) {
                // The fragment may already be detached when the call fails, so the toast is
                // skipped when there is no activity.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("Tag", t.toString());
            }
        });

    }

    /**
     * Sends the phone number and the joined code under the keys "phone" and "otp".
     */
    private void hitVerifyOTP(String otp, String mobileNo) {

        ApiInterface apiService =
                ApiClient.getClientCI().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobileNo);
        map.put("otp", otp);
        Call<Mobiles> call = apiService.getVerifyOTP(map);
        call.enqueue(new Callback<Mobiles>() {
            @Override
            public void onResponse(Call<Mobiles> call, Response<Mobiles> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String msg = response.body().getPublic_msg();
                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                    // Success is decided only by an exact match on this message text; any other
                    // message, even with no error codes, falls through to the branches below.
                    if (msg.contentEquals("You are successfully verified!")) {
                        FragmentRegistration fragmentRegistration = new FragmentRegistration();
                        Bundle bundle = new Bundle();
                        // Passes the fields captured at the last Next tap rather than the mobileNo
                        // parameter; both come from the same input unless Next was tapped again
                        // meanwhile.
                        bundle.putString("name", name);
                        bundle.putString("mobile", mobile);
                        bundle.putString("email", email);
                        mActivity.replaceFragment(mActivity, R.id.ll_container, fragmentRegistration, bundle, true);
                    } else if (response.body().get_err_codes() != null && response.body().get_err_codes().size() > 0) {
                        Toast.makeText(mActivity, response.body().get_err_codes().get(0).toString(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // an unsuccessful response carries no body to read error codes from
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Mobiles> call, Throwable t) {
                // Unlike the verification request, a failure here shows the throwable's own
                // message instead of the generic server-problem string.
                Toast.makeText(mActivity, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Only delegates to the superclass; no permission request is started from this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Called from the verification reply, so any progress indicator the activity is showing is
     * hidden first.
     */
    public void openDialogForOTP(final String mobileNo) {
        mActivity.hideProgressDialog(mActivity);

        final Dialog mDialogOTP = new Dialog(mActivity);
        mDialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain tv_mobile_no, the six digit fields, tv_resendotp and
        // btn_reset_password, or findViewById returns null and the calls on them fail.
        mDialogOTP.setContentView(R.layout.dialog_forgot_password);

        TextView tv_mobileno = mDialogOTP.findViewById(R.id.tv_mobile_no);
        et_first = mDialogOTP.findViewById(R.id.et_first);
        // Only the first field is set to numeric input in code; the others use whatever the layout
        // defines.
        et_first.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each field gets its own watcher so that focus moves between the six boxes as digits are
        // typed or deleted.
        et_first.addTextChangedListener(new GenericTextWatcher(et_first));

        etSecond = mDialogOTP.findViewById(R.id.et_second);
        etSecond.addTextChangedListener(new GenericTextWatcher(etSecond));

        etthird = mDialogOTP.findViewById(R.id.et_third);
        etthird.addTextChangedListener(new GenericTextWatcher(etthird));

        etFourth = mDialogOTP.findViewById(R.id.et_fourth);
        etFourth.addTextChangedListener(new GenericTextWatcher(etFourth));

        etFifth = mDialogOTP.findViewById(R.id.et_five);
        etFifth.addTextChangedListener(new GenericTextWatcher(etFifth));

        etSixth = mDialogOTP.findViewById(R.id.et_sixth);
        etSixth.addTextChangedListener(new GenericTextWatcher(etSixth));


        TextView resendView = mDialogOTP.findViewById(R.id.tv_resendotp);
        Button btn_forget = mDialogOTP.findViewById(R.id.btn_reset_password);
        tv_mobileno.setText(mobileNo);


        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(getActivity())) {
                    // The dialog is dismissed before the request, so a failed resend leaves no dialog
                    // on screen.
                    mDialogOTP.dismiss();
                    String enteredOtp = et_first.getText().toString() +
                            etSecond.getText().toString() +
                            etthird.getText().toString() +
                            etFourth.getText().toString() +
                            etFifth.getText().toString() +
                            etSixth.getText().toString();
                    // Resending repeats the whole verification request; on success that opens a
                    // fresh dialog and rebinds the digit fields.
                    hitMobileVerification(mobileNo, email);
                } else {
                    mActivity.showToast(getResources().getString(R.string.no_internet));
                }
            }
        });

        btn_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the dialog stays open and only a no-internet message is
                // shown.
                if (Utility.isNetworkConnected(mActivity)) {
                    mDialogOTP.dismiss();
                    // Digits are joined in field order, so entering 1, 2, 3, 4, 5 and 6 sends
                    // "123456"; empty fields add nothing, giving a shorter code.
                    otp = et_first.getText().toString() +
                            etSecond.getText().toString() +
                            etthird.getText().toString() +
                            etFourth.getText().toString() +
                            etFifth.getText().toString() +
                            etSixth.getText().toString();
                    hitVerifyOTP(otp, mobileNo);
                } else {
                    mActivity.showToast(getResources().getString(R.string.no_internet));
                }
            }
        });

        mDialogOTP.show();
    }

    /**
     * Moves focus along the six OTP fields: forward when a field holds one character, back when it
     * is emptied.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Example: typing 7 into the third field gives length 1, so focus goes to the fourth;
         * deleting it gives length 0, so focus returns to the second.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The branch is picked by the watched view's id, so each watcher must be attached to
            // one of the six ids listed here.
            switch (view.getId()) {
                // The first field only moves forward, since there is no earlier field to return
                // to.
                case R.id.et_first:
                    if (text.length() == 1)
                        etSecond.requestFocus();
                    break;
                case R.id.et_second:
                    if (text.length() == 1)
                        etthird.requestFocus();
                    else if (text.length() == 0)
                        et_first.requestFocus();
                    break;
                case R.id.et_third:
                    if (text.length() == 1)
                        etFourth.requestFocus();
                    else if (text.length() == 0)
                        etSecond.requestFocus();
                    break;
                case R.id.et_fourth:
                    if (text.length() == 1)
                        etFifth.requestFocus();
                    else if (text.length() == 0)
                        etthird.requestFocus();
                    break;
                case R.id.et_five:
                    if (text.length() == 1)
                        etSixth.requestFocus();
                    else if (text.length() == 0)
                        etFourth.requestFocus();
                    break;
                // The last field only moves back, since there is no later field to go to.
                case R.id.et_sixth:
                    if (text.length() == 0)
                        etFifth.requestFocus();
                    break;
            }
        }
    }
}

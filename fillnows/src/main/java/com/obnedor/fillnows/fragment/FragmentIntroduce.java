/*
 * Runs a sign-up step: it collects a contact name, mobile number and email, sends the mobile and
 * email to a verification call, and on a clean reply opens a six-box one-time-code dialog whose
 * code is posted back for checking. When the check returns the exact success message, the
 * container is replaced by FragmentRegistration, seeded with the name, mobile and email stored at
 * the last Next tap. Those three fields and the six box fields are shared across the async
 * callbacks and the text watcher. The boxes are only bound once openDialogForOTP has run, so the
 * watcher and the submit handlers depend on that order.
 */
package com.obnedor.fillnows.fragment;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.ActivityTermsConditions;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.FuelQualityAgreement;
import com.obnedor.fillnows.activity.PrivacyPolicy;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.registration.Mobiles;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.utils.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentIntroduce extends Fragment {
    private Button bt_next;
    private View view;
    /**
     * Cast from the host activity in onCreateView, so this fragment only works inside
     * FillNowMainActivity; the cast throws ClassCastException in any other host. Toasts, the
     * progress dialog and fragment replacement all go through it.
     */
    FillNowMainActivity mActivity;
    private EditText et_contact_person;
    private EditText et_mobile_no;
    private EditText et_email;
    private TextView terms;
    private int MY_PERMISSIONS = 11;
    /**
     * name, mobile and email are captured on each Next tap and later read by the OTP-success path,
     * so a later tap overwrites what registration receives.
     */
    private String name;
    private String mobile, email;
    /**
     * Rebound every time openDialogForOTP builds a dialog, so they always point at the boxes of
     * the most recently opened dialog; they stay null until the first dialog opens.
     */
    private EditText et_first, etSecond, etthird, etFourth, etFifth, etSixth;
    /**
     * Holds the six-box code joined when the submit button is tapped.
     */
    String otp;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_introduce, container, false);

        mActivity = (FillNowMainActivity) getActivity();

        // initViews must run after inflation, because it looks views up in the view field, and
        // before the listener below, which needs bt_next.
        initViews();

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed, so surrounding spaces never reach the server or the
                // registration arguments; no emptiness check is made here.
                name = et_contact_person.getText().toString().trim();
                email = et_email.getText().toString().trim();
                mobile = et_mobile_no.getText().toString().trim();
                Log.e("Phone Number", mobile);
                hitMobileVerification(mobile, email);

            }
        });


        return view;

    }

    /**
     * Binds the form fields and turns the terms sentence into three tappable links, each opening
     * its own activity through mActivity.
     */
    private void initViews() {

        bt_next = view.findViewById(R.id.bt_next);
        et_contact_person = view.findViewById(R.id.et_contact_person);
        et_mobile_no = view.findViewById(R.id.et_mobile_no);
        et_email = view.findViewById(R.id.et_email);
        terms = view.findViewById(R.id.terms);
        // The span offsets below are tied to this exact text; counting gives "Fuel Quality
        // Agreement" at 32 to 54, "Terms of Use" at 56 to 68 and "Privacy  Policy" (two spaces) at
        // 71 to 86, the full length. Editing the wording means recomputing every offset.
        SpannableString spannableString = new SpannableString("By Signing up, you agree to our Fuel Quality Agreement, Terms of Use & Privacy  Policy");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, FuelQualityAgreement.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws each link blue and underlined, replacing the default link colour.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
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
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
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
        // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading over text inserted at their edges.
        spannableString.setSpan(clickableSpan, 32, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 56, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 71, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        terms.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Async check of the number and email; the reply decides between opening the OTP dialog and
     * toasting the server's first error code. The callback runs later, so the dialog opens only
     * after the network round trip.
     */
    private void hitMobileVerification(final String mobile, String mail) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<Mobiles> mobilesCall = apiInterface.getMobileVerification(mobile, mail);
        mobilesCall.enqueue(new Callback<Mobiles>() {
            @Override
            public void onResponse(Call<Mobiles> call, Response<Mobiles> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // An empty error-code list is the only case that moves on to the OTP
                        // dialog; a null list throws and lands in the catch below.
                        if (response.body().get_err_codes().size() < 1) {
                            openDialogForOTP(mobile);

                        } else {
                            // Shows just the first error code; any further codes are not
                            // displayed.
                            Toast.makeText(mActivity, response.body().get_err_codes().get(0).toString(), Toast.LENGTH_LONG).show();
                        }
                    } catch (NullPointerException e) {
                        // retried once; a second failure is reported as a server problem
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
                    // Non-2xx replies and empty bodies both end here with the generic
                    // server-problem text.
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Mobiles> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("Tag", t.toString());
            }
        });

    }


    /**
     * Builds a fresh dialog each call, showing the number the code was sent to, and wires resend
     * and submit; both first dismiss this dialog, then start a new network call.
     */
    public void openDialogForOTP(String mobileNo) {
        // Hides the activity's progress dialog before the code dialog appears.
        this.mActivity.hideProgressDialog(this.mActivity);
        final Dialog mDialogOTP = new Dialog(mActivity);
        mDialogOTP.requestWindowFeature(1);
        mDialogOTP.setContentView(R.layout.dialog_forgot_password);
        TextView tv_mobile_no = mDialogOTP.findViewById(R.id.tv_mobile_no);
        this.et_first = mDialogOTP.findViewById(R.id.et_first);
        // Only the first box is forced to numeric input here; the others keep whatever input type
        // the layout gives them.
        this.et_first.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_first.addTextChangedListener(new GenericTextWatcher(et_first));

        this.etSecond = mDialogOTP.findViewById(R.id.et_second);
        etSecond.addTextChangedListener(new GenericTextWatcher(etSecond));

        this.etthird = mDialogOTP.findViewById(R.id.et_third);
        etthird.addTextChangedListener(new GenericTextWatcher(etthird));

        this.etFourth = mDialogOTP.findViewById(R.id.et_fourth);
        etFourth.addTextChangedListener(new GenericTextWatcher(etFourth));

        this.etFifth = mDialogOTP.findViewById(R.id.et_five);
        etFifth.addTextChangedListener(new GenericTextWatcher(etFifth));

        this.etSixth = mDialogOTP.findViewById(R.id.et_sixth);
        etSixth.addTextChangedListener(new GenericTextWatcher(etSixth));

        final TextView tv_resendotp = mDialogOTP.findViewById(R.id.tv_resendotp);
        Button btn_reset_password = mDialogOTP.findViewById(R.id.btn_reset_password);
        tv_mobile_no.setText(mobileNo);
        tv_resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utility.isNetworkConnected(getActivity())) {
                    // dismiss() releases this dialog; a successful resend goes through
                    // hitMobileVerification again, which opens a new dialog and rebinds the boxes.
                    mDialogOTP.dismiss();
                    String otp = et_first.getText().toString() + etSecond.getText().toString() + etthird.getText().toString() + etFourth.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();
                    // Resends with the email field from the last Next tap, not the mail argument
                    // of the original call.
                    hitMobileVerification(mobileNo, email);
                } else {
                    mActivity.showToast(getResources().getString(R.string.no_internet));
                }

            }
        });

        btn_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the call means a failed verification leaves no dialog open;
                // the user must tap Next again.
                if (Utility.isNetworkConnected(mActivity)) {
                    mDialogOTP.dismiss();
                    // Joins the boxes in order, e.g. 4,8,1,9,0,2 gives "481902"; an empty box just
                    // shortens the string, so a five-digit code is sent as is.
                    otp = et_first.getText().toString() + etSecond.getText().toString() + etthird.getText().toString() + etFourth.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();
                    hitVerifyOTP(otp, mobileNo);
                } else {
                    mActivity.showToast(getResources().getString(R.string.no_internet));
                }
            }
        });
        mDialogOTP.show();
    }

    /**
     * Posts the phone number and the code as a map under the keys "phone" and "otp".
     */
    private void hitVerifyOTP(final String otp, final String phoneNumber) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", phoneNumber);
        map.put("otp", otp);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<Mobiles> call = apiInterface.getVerifyOTP(map);
        call.enqueue(new Callback<Mobiles>() {
            @Override
            public void onResponse(Call<Mobiles> call, Response<Mobiles> response) {
                if (response.isSuccessful()) {
                    String msg = response.body().getPublic_msg();
                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                    // Success is decided by an exact, case-sensitive match on the server's public
                    // message; any other wording, even a success one, does not advance.
                    if (msg.contentEquals("You are successfully verified!")) {
                        FragmentRegistration fragment = new FragmentRegistration();
                        Bundle args = new Bundle();
                        // Reads the fragment's fields, not the phoneNumber argument, so
                        // registration gets the values from the last Next tap.
                        args.putString("name", name);
                        args.putString("mobile", mobile);
                        args.putString("email", email);
                        mActivity.replaceFragment(mActivity, R.id.ll_container, fragment, args, true);
                    } else if (response.body().get_err_codes() != null && response.body().get_err_codes().size() > 0) {
                        Toast.makeText(mActivity, response.body().get_err_codes().get(0).toString(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // an unsuccessful response carries no parsed body
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Mobiles> call, Throwable t) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
     * Moves focus through the six OTP boxes: one character moves forward, clearing a box moves
     * back. It reads the box fields of the enclosing fragment, so it works only after
     * openDialogForOTP has bound them.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Picks the box by view id, so each watcher knows its neighbours. Example: typing "7" in
         * the second box focuses the third, and deleting it (length 0) focuses the first. Lengths
         * above one change nothing.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int id = view.getId();
            if (id == R.id.et_first) {
                // The first box only moves forward, since there is no earlier box.
                if (text.length() == 1)
                    etSecond.requestFocus();
            } else if (id == R.id.et_second) {
                if (text.length() == 1)
                    etthird.requestFocus();
                else if (text.length() == 0)
                    et_first.requestFocus();
            } else if (id == R.id.et_third) {
                if (text.length() == 1)
                    etFourth.requestFocus();
                else if (text.length() == 0)
                    etSecond.requestFocus();
            } else if (id == R.id.et_fourth) {
                if (text.length() == 1)
                    etFifth.requestFocus();
                else if (text.length() == 0)
                    etthird.requestFocus();
            } else if (id == R.id.et_five) {
                if (text.length() == 1)
                    etSixth.requestFocus();
                else if (text.length() == 0)
                    etFourth.requestFocus();
            } else if (id == R.id.et_sixth) {
                // The last box only moves back; filling it leaves focus there for the submit
                // button.
                if (text.length() == 0)
                    etFifth.requestFocus();
            }
        }
    }
}

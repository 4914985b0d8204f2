/*
 * Calls WelcomeActivity's OTP view models directly, because no screen feeds them: mobile OTP send
 * and check, then e-mail OTP generate and check, each against LpgRule's server. result observes a
 * view model's LiveData, runs the request and waits for a SUCCESS emitted after that point. This
 * lets one LiveData serve several requests in a row. The last test opens the two login dialogs
 * through AppDialogFragment and reads their header and title.
 */
package pcx.indianoil.in.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.GenerateEmailOTPPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.SendOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.ValidateEmailOTPPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.ValidateOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateEmailOTPViewModel;
import pcx.indianoil.in.utils.Resource;
import pcx.indianoil.in.view.AppDialogFragment;

/**
 * The OTP view models WelcomeActivity holds (no screen feeds them): mobile and e-mail OTPs sent
 * and checked through the delivery service, the answers kept in the SendOTP and ValidateOTP tables.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpServiceTest {

    private static final String EMAIL = "ravi.kumar@example.com";

    @Rule
    public LpgRule lpg = new LpgRule();

    /** Observes live while run sets the request; the request's SUCCESS. */
    private static <T> Resource<T> result(LiveData<Resource<T>> live, Runnable run) {
        // Each call keeps its own list, even though an earlier call's observer stays attached to
        // the same LiveData.
        List<Resource<T>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        // observeForever replays a value already held, so before marks where the new request's
        // emissions start. For example, on the second validation the refused result is replayed
        // into seen, before becomes 1, and only later entries are searched.
        int before = seen.size();
        run.run();
        return LpgRule.waitFor(() -> {
            // Returns the first SUCCESS after before, skipping nulls and other states; returning
            // null tells waitFor to keep waiting.
            for (Resource<T> resource : seen.subList(before, seen.size())) {
                if (resource != null && resource.status == Resource.Status.SUCCESS) {
                    return resource;
                }
            }
            return null;
        });
    }

    @Test
    public void mobileOtpIsSentAndChecked() {
        WelcomeActivity welcome = lpg.launch();
        SendOtpPostRequest send = new SendOtpPostRequest("tracking-1", "Mobility", LpgRule.MOBILE);
        // The same request object is passed both to obtain the LiveData and to set the request.
        Resource<SendOTP> sent = result(welcome.getSendOTPViewModel().getOTPAuthenticationLiveDataVal(send),
                () -> welcome.getSendOTPViewModel().setOTPSendRequest(send));
        assertEquals("Y", sent.data.getIsSent());

        ValidateOtpPostRequest wrong = new ValidateOtpPostRequest("tracking-2", "Mobility", LpgRule.MOBILE, "not-it");
        Resource<ValidateOTP> refused = result(welcome.getValidateOTPViewModel().getOTPValidationLiveDataVal(),
                () -> welcome.getValidateOTPViewModel().setValidateOTPRequest(wrong));
        // A wrong code still ends in SUCCESS; the refusal shows only as missing data.
        assertNull("a refused OTP keeps no row", refused.data);

        // Uses the OTP the server generated for the number in the send step above.
        ValidateOtpPostRequest right = new ValidateOtpPostRequest("tracking-3", "Mobility", LpgRule.MOBILE, lpg.server.otpFor(LpgRule.MOBILE));
        Resource<ValidateOTP> checked = result(welcome.getValidateOTPViewModel().getOTPValidationLiveDataVal(),
                () -> welcome.getValidateOTPViewModel().setValidateOTPRequest(right));
        assertEquals("Y", checked.data.getIsAuthenticated());
    }

    @Test
    public void emailOtpIsSentAndChecked() {
        WelcomeActivity welcome = lpg.launch();
        Resource<SendOTP> sent = result(welcome.getgenerateEmailOTPViewModel().getOTPAuthenticationLiveDataVal(),
                () -> welcome.getgenerateEmailOTPViewModel().setGenerateOTPRequest(new GenerateEmailOTPPostRequest("tracking-1", "Mobility", EMAIL)));
        assertEquals("Y", sent.data.getIsSent());

        // ViewModelProviders with welcome's factoryModel returns the instance already held in the
        // activity's ViewModelStore for this class, or creates one with that same factory.
        ValidateEmailOTPViewModel validate = ViewModelProviders.of(welcome, welcome.factoryModel).get(ValidateEmailOTPViewModel.class);
        Resource<ValidateOTP> checked = result(validate.getOTPValidationEmailLiveDataVal(),
                () -> validate.setValidateOTPEmailRequest(new ValidateEmailOTPPostRequest("tracking-2", "Mobility", EMAIL, lpg.server.otpFor(EMAIL))));
        assertEquals("Y", checked.data.getIsAuthenticated());
    }

    /** The OTP-login dialogs as showOtpDialog opens them: the masked number header reads as one sentence; the password dialog's title. */
    @Test
    public void otpDialogsShowTheMaskedNumberAndThePasswordTitle() {
        WelcomeActivity welcome = lpg.launch();
        AppDialogFragment.newInstance(AppDialogFragment.LOGIN_SEND_OTP_DIALOG_ID, R.layout.dialog_otp, LpgRule.MOBILE, welcome).show(welcome.getSupportFragmentManager(), AppDialogFragment.FRAGMENT_TAG);
        // idle lets the fragment transaction commit, so the dialog exists before it is read.
        LpgRule.idle();
        TextView header = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.header_1);
        // The mobile number appears with its leading digits shown as X.
        assertEquals("Enter the OTP sent to your mobile number XXXXXX3210", header.getText().toString());
        AppDialogFragment.newInstance(AppDialogFragment.LOGIN_RESET_PASSWORD_DIALOG_ID, R.layout.dialog_create_password, welcome).show(welcome.getSupportFragmentManager(), AppDialogFragment.FRAGMENT_TAG);
        LpgRule.idle();
        // The password dialog carries its text as the AlertDialog title, which is read here
        // through the shadow.
        assertEquals("Create or reset password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}

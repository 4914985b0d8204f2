/*
 * Sends an OTP validation request to the repository and exposes the result as LiveData. A caller
 * passes a request to setValidateOTPRequest and observes getOTPValidationLiveDataVal. A switchMap
 * links the two, so the observed data always follows the repository LiveData built for the latest
 * request.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.ValidateOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateOTPRepository;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class ValidateOTPViewModel extends ViewModel {
    /**
     * Holds the current request and acts as the trigger for the switchMap; it is package-private
     * and final, so only its value changes.
     */
    final MutableLiveData<ValidateOtpPostRequest> postRequest = new MutableLiveData<>();
    private LiveData<Resource<ValidateOTP>> validateOTPLiveData;
    private ValidateOTPRepository validateOTPRepository;

    @Inject
    public ValidateOTPViewModel(ValidateOTPRepository validateOTPRepository) {
        this.validateOTPRepository = validateOTPRepository;
        // The switchMap lambda runs on every value set on postRequest, and the source built for
        // the previous request stops feeding observers. Setting an equal request twice still calls
        // the repository a second time.
        validateOTPLiveData = Transformations.switchMap(postRequest, pr -> {
            if (pr == null) {
                // A null request yields AbsentLiveData instead of calling the repository with
                // null.
                return AbsentLiveData.create();
            } else {
                return validateOTPRepository.getOTPValidationLiveData(pr);
            }
        });
    }

    public LiveData<Resource<ValidateOTP>> getOTPValidationLiveDataVal() {
        return validateOTPLiveData;
    }

    public void setValidateOTPRequest(ValidateOtpPostRequest validateOtpPostRequest) {
        // LiveData.setValue must run on the main thread. Off it, postValue would be needed.
        this.postRequest.setValue(validateOtpPostRequest);
    }
}

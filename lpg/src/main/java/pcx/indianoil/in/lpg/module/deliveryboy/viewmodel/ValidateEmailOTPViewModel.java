/*
 * Checks an email OTP and exposes the result as LiveData. setValidateOTPEmailRequest stores a
 * request in postRequest. A switchMap on it calls ValidateEmailOTPRepository, and observers of
 * getOTPValidationEmailLiveDataVal receive the result as Resource<ValidateOTP>.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.ValidateEmailOTPPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateEmailOTPRepository;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class ValidateEmailOTPViewModel extends ViewModel {

    private ValidateEmailOTPRepository validateEmailOTPRepository;
    final MutableLiveData<ValidateEmailOTPPostRequest> postRequest = new MutableLiveData<>();
    private LiveData<Resource<ValidateOTP>> validateOTPLiveData;

    @Inject
    public ValidateEmailOTPViewModel(ValidateEmailOTPRepository validateEmailOTPRepository){
        this.validateEmailOTPRepository = validateEmailOTPRepository;
        // A null request maps to AbsentLiveData and skips the repository. Each newer request
        // replaces the previous source, so a late reply to an older request is not passed on.
        validateOTPLiveData = Transformations.switchMap(postRequest,validatePostRequest -> {
            if(validatePostRequest == null) {
                return AbsentLiveData.create();
            }
            return validateEmailOTPRepository.validateOTPLiveData(validatePostRequest);
        });
    }

    /**
     * Returns the same LiveData on every call; validation runs only while it has an active
     * observer.
     */
    public LiveData<Resource<ValidateOTP>> getOTPValidationEmailLiveDataVal() {
        return this.validateOTPLiveData;
    }

    /**
     * Must run on the main thread, as setValue requires.
     */
    public void setValidateOTPEmailRequest(ValidateEmailOTPPostRequest validateEmailOTPPostRequest ){
        postRequest.setValue(validateEmailOTPPostRequest);
    }



}

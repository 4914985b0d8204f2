/*
 * Sends OTP requests and exposes the replies through two paths. The user path goes through
 * postRequest: setOTPSendRequest stores a request, and a switchMap calls SendOTPRepository, with
 * results read as Resource<SendOTP> from getOTPAuthenticationLiveDataVal. The guest path calls a
 * static repository method directly and returns its LiveData for that one request.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.SendOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.SendOTPRepository;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class SendOTPViewModel extends ViewModel {

    private SendOTPRepository sendOTPRepository;
    final MutableLiveData<SendOtpPostRequest> postRequest = new MutableLiveData<>();
    private LiveData<Resource<SendOTP>> sendOTPLiveData;



    @Inject
    public SendOTPViewModel(SendOTPRepository sendOTPRepository) {

        this.sendOTPRepository = sendOTPRepository;
        // A null request maps to AbsentLiveData without a repository call; a newer request
        // replaces the older request's source.
        sendOTPLiveData = Transformations.switchMap(postRequest,sendOtpPostRequest -> {
            if(sendOtpPostRequest == null) {
               return AbsentLiveData.create();
            }
            return sendOTPRepository.getOTPAuthenticationLiveData(sendOtpPostRequest);
        });



    }

    /**
     * Independent of postRequest; each call passes its request straight to the static guest
     * method.
     */
    public LiveData<SendOTPGuest> getOTPAuthenticationLiveDataGuest(SendOtpPostRequest sendOtpPostRequest){
        return SendOTPRepository.getOTPAuthenticationGuestData(sendOtpPostRequest);
    }

    /**
     * Returns the shared switchMap output. The argument is not read, so the request has to be sent
     * with setOTPSendRequest.
     */
    public LiveData<Resource<SendOTP>> getOTPAuthenticationLiveDataVal(SendOtpPostRequest sendOtpPostRequest){
            return this.sendOTPLiveData;

    }

    /**
     * Must run on the main thread, as setValue requires.
     */
    public void setOTPSendRequest(SendOtpPostRequest sendOTPPostRequest) {
        postRequest.setValue(sendOTPPostRequest);
    }

}

/*
 * Asks for an email OTP to be generated and exposes the reply as LiveData. setGenerateOTPRequest
 * stores a request in postRequest. A switchMap on it calls GenerateEmailOTPRepository, and the
 * result reaches observers of getOTPAuthenticationLiveDataVal as Resource<SendOTP>.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.GenerateEmailOTPPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.GenerateEmailOTPRepository;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class GenerateEmailOTPViewModel extends ViewModel {

    private GenerateEmailOTPRepository generateEmailOTPRepository;
    final MutableLiveData<GenerateEmailOTPPostRequest> postRequest = new MutableLiveData<>();
    private LiveData<Resource<SendOTP>> getOTPAuthenticationLiveData;

    @Inject
    public GenerateEmailOTPViewModel(GenerateEmailOTPRepository generateEmailOTPRepository){
       this.generateEmailOTPRepository = generateEmailOTPRepository;
       // A null request maps to AbsentLiveData and makes no repository call. A newer request
       // replaces the source of the older one, so only its result is passed on.
       getOTPAuthenticationLiveData = Transformations.switchMap(postRequest,generatePostRequest -> {
           if(generatePostRequest == null) {
               return AbsentLiveData.create();
           }
           return generateEmailOTPRepository.getOTPAuthenticationLiveData(generatePostRequest);
       });
    }

    /**
     * Returns the same LiveData every time; the repository is called only while it has an active
     * observer.
     */
    public LiveData<Resource<SendOTP>> getOTPAuthenticationLiveDataVal() {
        return getOTPAuthenticationLiveData;
    }

    /**
     * Must run on the main thread, as setValue requires.
     */
    public void setGenerateOTPRequest( GenerateEmailOTPPostRequest generateEmailOTPPostRequest) {
        postRequest.setValue(generateEmailOTPPostRequest);
    }


}

/*
 * Requests a password change through NewPasswordRepository's static method and returns its
 * LiveData. The field keeps only the LiveData from the last call, so each call replaces it, while
 * earlier observers stay attached to the object they got.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.NewPasswordPatchRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.NewPasswordRepository;
import pcx.indianoil.in.model.NewPassword;

public class NewPasswordViewModel extends ViewModel {

    private LiveData<NewPassword> newPasswordLiveData;

    public LiveData<NewPassword> getNewPasswordLiveData(NewPasswordPatchRequest newPasswordPatchRequest){
        newPasswordLiveData = NewPasswordRepository.getNewPasswordLiveData(newPasswordPatchRequest);
        return newPasswordLiveData;
    }
}

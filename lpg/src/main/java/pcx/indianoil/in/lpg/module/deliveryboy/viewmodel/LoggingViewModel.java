/*
 * Passes log entries and two user account calls from the UI to LoggingRepository. Log requests go
 * through loggingPostRequest, whose switchMap calls the injected repository and feeds
 * getLoggingResponse. Password-update and user-validation calls skip that path and return whatever
 * LiveData the static LoggingRepository methods give for each call, so callers observe those
 * results separately from the logging stream.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.LoggingPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.LoggingRepository;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.model.UserCreationPwdUpdatePostRequest;
import pcx.indianoil.in.model.UserValidationPostRequest;
import pcx.indianoil.in.model.ValidateUserResponse;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class LoggingViewModel extends ViewModel {

    final MutableLiveData<LoggingPostRequest> loggingPostRequest = new MutableLiveData<>();
    private final LiveData<Resource<LoggingResponse>> loggingResponse;


    /**
     * ViewModel is Dependencies injected using Dagger 2
     * @param repository is a repository for repository pattern
     */
    @Inject
    public LoggingViewModel(LoggingRepository repository){
        // The repository is held only by this lambda, not by a field. A null request gives
        // AbsentLiveData; a newer request replaces the older request's source.
        loggingResponse = Transformations.switchMap(loggingPostRequest, request -> {
            if (request == null) {
                return AbsentLiveData.create();
            }
            return repository.log(request);
        });
    }

    public LiveData<Resource<LoggingResponse>> getLoggingResponse() {
        return loggingResponse;
    }

    /**
     * Not linked to loggingPostRequest; the request goes straight to the static repository method.
     */
    public LiveData<NewPassword> getUserCreationPwdUpdateLiveData(UserCreationPwdUpdatePostRequest userCreationPwdUpdatePostRequest) {
        return LoggingRepository.getUserCreationPwdUpdateLiveData(userCreationPwdUpdatePostRequest);
    }

    /**
     * Also independent of the logging stream; each call hands its request directly to the static
     * repository method.
     */
    public LiveData<ValidateUserResponse> getUserValidationLiveData(UserValidationPostRequest userValidationPostRequest) {
        return LoggingRepository.getUserValidationLiveData(userValidationPostRequest);
    }

    /**
     * Must run on the main thread, as setValue requires.
     */
    public void setLoggingPostRequest(LoggingPostRequest viewRequest) {
        loggingPostRequest.setValue(viewRequest);
    }
}

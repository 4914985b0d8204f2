/*
 * Feeds one MediatorLiveData of Resource values to the screen. It starts as LOADING, and the first
 * database value decides through shouldFetch whether to ask the server. Without a fetch, every
 * later database value is passed on as SUCCESS. With a fetch, database values show as LOADING
 * until the call answers. A success is saved on the disk thread and a fresh loadFromDb is then
 * observed as SUCCESS; a failure shows the database value as ERROR with the response's message.
 */
package pcx.indianoil.in.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import pcx.indianoil.in.api.ApiResponse;

/**
 * Data that lives in the database and is refreshed from the server: the screen reads the database,
 * a call (when shouldFetch) saves its answer there, then the database is read again.
 *
 * @param <ResultType>  what the database gives
 * @param <RequestType> what the server answers
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        // loadFromDb runs inside this constructor, before any subclass constructor body, so it
        // must not rely on fields the subclass sets there.
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // The source is removed and added again so that shouldFetch sees only the first
            // database value.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    private void setValue(Resource<ResultType> newValue) {
        // Only references are compared. Every call here passes a freshly made Resource, so each
        // one sets the value.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        // A null call cannot be observed, so the database value is shown as ERROR with 'no
        // request'.
        if (apiResponse == null) {
            result.removeSource(dbSource);
            result.addSource(dbSource, newData -> setValue(Resource.error("no request", newData)));
            return;
        }
        result.addSource(apiResponse, response -> {
            // Both sources are removed before the outcome is handled, so the old database LiveData
            // stops emitting LOADING over the result.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(response.body);
                    // addSource has to be called on the main thread, which is why control returns
                    // there after the disk write.
                    appExecutors.mainThread().execute(() ->
                            result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
                });
            } else {
                onFetchFailed();
                result.addSource(dbSource, newData -> setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}

/*
 * Retrofit asks get about each service method's return type. This factory answers only for
 * LiveData, and its adapter reports the T inside ApiResponse<T> as responseType, so the converter
 * parses the body as T. adapt wraps the call in a LiveData that enqueues it once, on first
 * activation, and posts an ApiResponse built from either the response or the failure.
 */
package pcx.indianoil.in.utils;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import pcx.indianoil.in.api.ApiResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return LiveData&lt;ApiResponse&lt;T&gt;&gt;: the call starts
 * when the LiveData first gets an observer and its one value is the call's outcome.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other call adapter factories for return types that
        // are not LiveData.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // For LiveData<ApiResponse<User>> the body type is User. A raw ApiResponse or any other
        // inner type fails here, when Retrofit first loads the method.
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold ApiResponse<T>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(Call<Object> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // compareAndSet makes any later reactivation, such as an observer
                        // returning after onStop, skip the enqueue. A Retrofit Call can be
                        // enqueued only once, and returning observers receive the value already
                        // posted.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    // postValue works from whichever thread the callback runs on,
                                    // and the LiveData holds this single value from then on.
                                    postValue(new ApiResponse<>(response));
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable error) {
                                    postValue(new ApiResponse<>(error));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}

package pcx.indianoil.in.utils;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null: what a ViewModel answers while it has no request.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}

/*
 * Turns vendor-list requests into a stream of results for the screen. setVendorListRequest stores
 * a request in postRequest. A switchMap on it asks FuelIoclHomeRepository for the list, and
 * observers of fetchVendorList get each result wrapped in Resource.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.FuelIoclFetchVendorPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.repository.FuelIoclHomeRepository;
import pcx.indianoil.in.utils.AbsentLiveData;
import pcx.indianoil.in.utils.Resource;

public class FuelIoclHomeViewModel extends ViewModel {

    private FuelIoclHomeRepository repository;
    final MutableLiveData<FuelIoclFetchVendorPostRequest> postRequest = new MutableLiveData<>();

    private final LiveData<Resource<List<VendorList>>> vendorResponse;

    @Inject
    public FuelIoclHomeViewModel(FuelIoclHomeRepository repository) {
        this.repository = repository;
        // Each new request swaps out the source of the previous one, so only the latest request's
        // results reach observers. A null request maps to AbsentLiveData, and the repository is
        // not called.
        vendorResponse = Transformations.switchMap(postRequest, request -> {
            if(request == null) {
                return AbsentLiveData.create();
            }
            return repository.fetchVendorList(request);
        });
    }

    /**
     * Returns the same LiveData on every call. The switchMap acts on a request only while this has
     * an active observer.
     */
    public LiveData<Resource<List<VendorList>>> fetchVendorList() {
        return vendorResponse;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setVendorListRequest(FuelIoclFetchVendorPostRequest viewRequest) {
        postRequest.setValue(viewRequest);
    }
}

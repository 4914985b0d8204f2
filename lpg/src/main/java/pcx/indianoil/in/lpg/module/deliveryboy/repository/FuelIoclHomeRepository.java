/*
 * Fetches a vendor list for a tracking id and source through the delivery web service and mirrors
 * it into a local table. fetchVendorList wraps the call in an anonymous NetworkBoundResource. Its
 * createCall builds the JSON body, saveCallResult replaces the stored rows with the reply,
 * loadFromDb reads them back, and shouldFetch asks for the call without looking at the cached
 * rows. The caller observes the returned LiveData of Resource instead of getting a direct result.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.api.ApiResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;
import pcx.indianoil.in.lpg.module.deliveryboy.model.FuelIoclVendorListModel;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.FuelIoclFetchVendorPostRequest;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.NetworkBoundResource;
import pcx.indianoil.in.utils.Resource;

/**
 * Repository module for handling data operations.
 */

@Singleton
public class FuelIoclHomeRepository {

    private final DeliveryWebservice deliveryWebservice;
    private final FuelIoclDAO dao;
    private final AppExecutors executor;


    @Inject
    public FuelIoclHomeRepository(DeliveryWebservice deliveryWebservice, FuelIoclDAO dao, AppExecutors executor) {
        this.deliveryWebservice = deliveryWebservice;
        this.dao = dao;
        this.executor = executor;
    }


    /**
     * Each call creates a new resource object. The request is captured by the anonymous class, and
     * its getters are read only inside createCall, not when this method is entered.
     */
    public LiveData<Resource<List<VendorList>>> fetchVendorList(FuelIoclFetchVendorPostRequest postRequest) {
        return new NetworkBoundResource<List<VendorList>, FuelIoclVendorListModel>(executor) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<FuelIoclVendorListModel>> createCall() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Only the tracking id and source go into the body; no other field of the
                    // request object is sent.
                    jsonObject.put("TrackingId", postRequest.getTrackingId());
                    jsonObject.put("Source", postRequest.getSource());

                    LogUtils.d("Fuel-at-call", "FUEL IOCL FETCH VENDOR LIST REQUEST PARAM " + jsonObject.toString());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    return deliveryWebservice.fetchVendorList(requestBody);

                } catch (JSONException exe) {
                    exe.printStackTrace();
                    return null;
                }
            }

            @NonNull
            @Override
            protected LiveData<List<VendorList>> loadFromDb() {
                return dao.getVendorList();
            }

            @Override
            protected void saveCallResult(@NonNull FuelIoclVendorListModel body) {
                // The table is cleared before the error code is checked. A reply whose ErrorCode
                // is anything but "0" therefore leaves no vendors stored, and loadFromDb then
                // yields an empty list instead of the earlier one.
                dao.clearVendorList();

                if (body != null && body.getErrorCode().equals("0")) {
                    for (VendorList vendorList : body.getVendorList()) {
                        dao.addVendorList(vendorList);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<VendorList> data) {
                // Returns true whatever data holds, even null, so cached rows are never a reason
                // to skip the request.
                return true;
            }
        }.asLiveData();
    }
}

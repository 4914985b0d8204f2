// Stand-in for Google Play services' location API (com.google.android.gms.location, play-services-location):
// no Play services runs here. The fused location client answers from the platform's LocationManager (see
// FusedLocationProviderClient). API is the Api that a GoogleApiClient is built with; its client names no service
// that runs here, so connecting it fails as on a device without Play services.
package com.google.android.gms.location;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                          GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return new Client(context, looper, settings, callbacks, listener);
                }
            }, new Api.ClientKey<Client>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    /** The client of a location service that no package here offers. */
    static final class Client extends GmsClient<IInterface> {
        Client(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks,
               GoogleApiClient.OnConnectionFailedListener listener) {
            super(context, looper, 0, settings, callbacks, listener);
        }

        @Override
        protected String getStartServiceAction() {
            return LocationServices.class.getName();
        }

        @Override
        protected String getServiceDescriptor() {
            return LocationServices.class.getName();
        }

        @Override
        protected IInterface createServiceInterface(IBinder binder) {
            return binder.queryLocalInterface(getServiceDescriptor());
        }
    }
}

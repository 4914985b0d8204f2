package com.selrelix.fastlane.bowser.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.internal.maps.zze;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There are no Play services under Robolectric, so a map fragment's getMapAsync never answers. This
 * answers as a device does: each screen of the activity that waits for a map gets one once its view
 * exists, and the titles of the markers put on it are kept in {@link #markers}.
 */
public final class DeviceMaps {

    final List<String> markers = new CopyOnWriteArrayList<>();

    DeviceMaps(FragmentActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull View view, Bundle state) {
                if (fragment instanceof OnMapReadyCallback && !(fragment instanceof SupportMapFragment)) {
                    ((OnMapReadyCallback) fragment).onMapReady(map());
                }
            }
        }, true);
    }

    private GoogleMap map() {
        ClassLoader loader = getClass().getClassLoader();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(loader,
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(method.getName())));
        BitmapDescriptorFactory.zza((zze) Proxy.newProxyInstance(loader, new Class<?>[]{zze.class},
                (proxy, method, args) -> ObjectWrapper.wrap(method.getName())));
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(loader, new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addMarker")) {
                        markers.add(((MarkerOptions) args[0]).getTitle());
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    return type == float.class ? (Object) 0f : null;
                }));
    }

    /** Lays out a list so its rows exist, and returns the row at this position (null while it has none). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}

package com.selrelix.fastlane.bowser.views;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** What a device shows of the activity's maps and lists: the markers on its maps, the rows of a list. */
public final class DeviceMaps {

    /** The titles of the markers on the maps of the activity's screens, as their map fragments hand them over. */
    static List<String> markers(FragmentActivity activity) {
        return markers(activity.getSupportFragmentManager());
    }

    private static List<String> markers(FragmentManager manager) {
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SupportMapFragment) {
                ((SupportMapFragment) fragment).getMapAsync(map -> {
                    for (Marker marker : map.markers) {
                        titles.add(marker.getTitle());
                    }
                });
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                titles.addAll(markers(fragment.getChildFragmentManager()));
            }
        }
        return titles;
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

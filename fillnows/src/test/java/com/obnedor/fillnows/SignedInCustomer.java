package com.obnedor.fillnows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import infra.launch.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * The app as a customer has it after the host's start: the stand-in server with the seeded
 * customers, the SDK signed in as the complete customer and the drawer it routes to, on its
 * dashboard. There are no Play services here, so the maps the screens ask for are answered as a
 * device answers them: each screen that waits for a map gets one as soon as its view exists
 * (markers it adds are kept in {@link #markers}).
 */
public final class SignedInCustomer {

    public final FillNowServer server;
    public final FillNowServer.User user;
    public final NavigationDrawerActivity activity;
    public final List<String> markers = new ArrayList<>();

    public SignedInCustomer() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        String[] complete = AppStart.USERS[0];
        user = server.user(complete[1]);
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, complete);
        assertNotNull("the splash routes the complete customer", routed);
        activity = Robolectric.buildActivity(NavigationDrawerActivity.class, routed).setup().get();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof OnMapReadyCallback && !(f instanceof SupportMapFragment)) {
                    ((OnMapReadyCallback) f).onMapReady(map());
                }
            }
        }, true);
        idle();
    }

    /** Lets the main thread and the server's answers run until the condition holds (10 s at most). */
    public void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; waited < 10000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("waited in vain for " + what);
    }

    /** Lets pending requests come back and the main thread settle. */
    public void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen in the drawer's container. */
    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container);
    }

    public <T extends Fragment> T waitForScreen(Class<T> screen) throws InterruptedException {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(shown()) && shown().getView() != null);
        return screen.cast(shown());
    }

    /** A tap on the dashboard's tile with this label. */
    public void tapTile(int label) {
        GridView grid = activity.findViewById(R.id.gv_dashboard);
        String wanted = activity.getString(label);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (shows(grid.getAdapter().getView(i, null, grid), wanted)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no tile " + wanted);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equalsIgnoreCase(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void select(View root, int id, int position) {
        ((AdapterView<?>) root.findViewById(id)).setSelection(position);
    }

    /** Lays out a list so its rows exist, and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A map as a device's map service hands it over: it takes markers and camera moves. */
    private GoogleMap map() {
        ClassLoader loader = getClass().getClassLoader();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(loader,
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(method.getName())));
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
}

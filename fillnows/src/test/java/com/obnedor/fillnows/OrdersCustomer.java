package com.obnedor.fillnows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.fragment.FragmentTracking;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.SwipeHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import infra.launch.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * The complete customer of the start (AppStart) signed in through the SDK's splash, on the drawer
 * it routes to, with the stand-in server behind it; and what the device does for the screens of
 * orders and payments: date pickers, the payment web page, downloads.
 */
public final class OrdersCustomer {

    public final FillNowServer server;
    public final FillNowServer.User user;
    public final FillNowServer.Place place;
    public NavigationDrawerActivity activity;

    public OrdersCustomer() throws Exception {
        newProcess();
        server = FillNowServer.start();
        AppStart.seed(server);
        user = server.user(AppStart.USERS[0][1]);
        place = server.placesOf(user).get(0);
    }

    /** The host's start: the splash signs the customer in and the drawer opens on the dashboard. */
    public NavigationDrawerActivity signIn() throws Exception {
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, AppStart.USERS[0]);
        assertNotNull("the splash routes the customer", routed);
        return open(routed);
    }

    public NavigationDrawerActivity open(Intent drawer) throws InterruptedException {
        activity = Robolectric.buildActivity(NavigationDrawerActivity.class, drawer).setup().get();
        idle();
        return activity;
    }

    public void stop() throws Exception {
        server.stop();
        newProcess();
    }

    /**
     * The app's preferences helper keeps the preferences of the first application it saw in a
     * static field; a device starts each run in a new process, so each test drops it.
     */
    private static void newProcess() throws Exception {
        field(MySharedPreferences.class, "mSharedPreferences").set(null, null);
    }

    /** Lets the main thread and the server's answers run until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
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
    public static void idle() throws InterruptedException {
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
        idle();
        return screen.cast(shown());
    }

    /** A tap on the drawer's row with this title. */
    public void openDrawer(String title) {
        ListView list = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), title)) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no drawer row " + title);
    }

    /** A tap on the dashboard's tile with this label. */
    public void tapTile(int label) {
        GridView grid = activity.findViewById(R.id.gv_dashboard);
        String wanted = activity.getString(label);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (shows(grid.getAdapter().getView(i, null, grid), wanted)) {
                grid.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no tile " + wanted);
    }

    /** Opens the tracking screen from the dashboard and picks the order with this ticket in the picker; its view, once the order's timeline shows. */
    public View track(FillNowServer.Order order) throws InterruptedException {
        tapTile(R.string.tracking);
        View root = waitForScreen(FragmentTracking.class).getView();
        root.findViewById(R.id.loc_spinner).performClick();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.ListofOrder);
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            if (shows(picker.getAdapter().getView(i, null, picker), order.orderId)) {
                picker.performItemClick(null, i, i);
            }
        }
        waitFor("the timeline of " + order.orderId, () -> order.orderId.equals(text(root, R.id.loc_spinners))
                && !text(root, R.id.status_text1).isEmpty());
        return root;
    }

    public static boolean shows(View view, String text) {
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

    /** The text field a prompt dialog holds, or null. */
    public static EditText input(Dialog dialog) {
        return find(dialog.getWindow().getDecorView());
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the positive button of an alert dialog (platform or AppCompat). */
    public static void confirm(Dialog dialog) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the prompt with a text field, types the text and taps its positive button. */
    public void answer(String text) throws InterruptedException {
        waitFor("a prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && input(ShadowDialog.getLatestDialog()) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        input(prompt).setText(text);
        confirm(prompt);
        idle();
    }

    /** Taps the option of a radio group with this text. */
    public static void choose(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        fail("no option " + text);
    }

    /** Taps a date field and sets the day in the picker it opens. */
    public static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void select(View root, int id, int position) {
        ((AdapterView<?>) root.findViewById(id)).setSelection(position);
    }

    /** Lays out a list so its rows exist, and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Swipes a row to the left and taps the button under it with this text. */
    public static void swipeAndTap(RecyclerView list, int position, String button) throws Exception {
        row(list, position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        SwipeHelper swipe = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                swipe = (SwipeHelper) field(ItemTouchHelper.class, "mCallback").get(list.getItemDecorationAt(i));
            }
        }
        assertNotNull("a swipe helper on the list", swipe);
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        for (Object each : (List<?>) field(SwipeHelper.class, "buttons").get(swipe)) {
            if (button.equals(field(each.getClass(), "text").get(each))) {
                ((SwipeHelper.UnderlayButtonClickListener) field(each.getClass(), "clickListener").get(each)).onClick(position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + button);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * What the device's web view does with the payment page: loads the URL the screen asked for
     * from the server, follows its redirects and reports the page it finished on. Returns that URL.
     */
    public static String browse(Activity screen, int webViewId) throws IOException {
        WebView view = screen.findViewById(webViewId);
        String url = shadowOf(view).getLastLoadedUrl();
        Pattern refresh = Pattern.compile("url=([^\"]+)\"");
        for (int hop = 0; hop < 5; hop++) {
            Matcher next = refresh.matcher(fetch(url));
            if (!next.find()) {
                break;
            }
            url = next.group(1);
        }
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        return url;
    }

    /** The body the server answers at this URL (GET). */
    public static String fetch(String url) throws IOException {
        // a browser sends the spaces the page's link holds percent-encoded
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The URL of the download last handed to the device's download manager. */
    public String lastDownload() {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        int count = shadowOf(manager).getRequestCount();
        for (long id = count + 1; id >= 0; id--) {
            DownloadManager.Request request = shadowOf(manager).getRequest(id);
            if (request != null) {
                return shadowOf(request).getUri().toString();
            }
        }
        fail("no download");
        return null;
    }

    public Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The titles of the markers on the map (R.id.map) of the screen shown. */
    public List<String> markers() {
        List<String> titles = new ArrayList<>();
        ((SupportMapFragment) shown().getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> {
            for (Marker marker : map.markers) {
                titles.add(marker.getTitle());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return titles;
    }
}

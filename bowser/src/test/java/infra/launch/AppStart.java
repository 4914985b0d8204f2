package infra.launch;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import standin.bowser.BowserServer;

/**
 * The bowser app's start: its stand-in server on this machine, and the setting (plain preferences
 * "server", key "base", read by ConstantDeclaration.useServerSetting) that points the app at it.
 * Also what a device gives an installed app and Robolectric leaves to the test: the content
 * providers the manifest declares, created at the start (Facebook's start-up is one), and a
 * signing certificate (the login screen logs its hash). Returns null: the manifest's launcher
 * starts the app.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Intent start(Context context) {
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        try {
            for (ProviderInfo provider : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // No Google advertising-id service on this device: binding to it fails at once (Facebook's
        // start-up would otherwise wait for it on a pooled thread, one per login screen, for ever).
        Shadows.shadowOf((android.app.Application) context.getApplicationContext())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        String base = BowserServer.start();
        context.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("base", base).commit();
        return null;
    }
}

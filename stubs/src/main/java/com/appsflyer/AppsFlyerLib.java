// Stand-in for the AppsFlyer analytics SDK's old static session calls (the versions served by Maven
// Central no longer have them). No analytics is sent: both calls do nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    public static void onActivityResume(Context context) {
    }

    public static void onActivityPause(Context context) {
    }
}

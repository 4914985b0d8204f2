// Stand-in for the notification library (zemin.notification, not served by Maven Central): the
// app only initializes it once with its context and option flags, which are kept here.
package zemin.notification;

import android.content.Context;

public class NotificationDelegater {
    public static NotificationDelegater instance;

    public final Context context;
    public final int options;

    public NotificationDelegater(Context context, int options) {
        this.context = context;
        this.options = options;
    }

    public static void initialize(Context context, int options) {
        if (instance == null) {
            instance = new NotificationDelegater(context.getApplicationContext(), options);
        }
    }
}

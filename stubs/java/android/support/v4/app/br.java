// Stand-in for the support library's notification builder, under its obfuscated name: hands on
// to the framework's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class br {
    private final Notification.Builder builder;

    public br(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public br a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public br a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public br b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Auto-cancel. */
    public br a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Sound. */
    public br a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    /** Content intent. */
    public br a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}

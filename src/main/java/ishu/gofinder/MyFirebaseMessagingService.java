/*
 * For each received message, logs the sender and the notification body, then posts a system
 * notification carrying that body. Tapping the notification opens GoFinder, and a new message
 * replaces any notification still showing, because each one uses the same id.
 */
package ishu.gofinder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Both calls read the notification payload, so the message must carry one; for data-only
        // messages getNotification() returns null.
        Log.d("MyFirebaseMsgService", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        showNotification(remoteMessage.getNotification().getBody());

    }

    private void showNotification(String message) {
        Intent i = new Intent(this, GoFinder.class);
        // If GoFinder is already in the task, the activities above it are cleared instead of a new
        // copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once, and request code 0 is reused for
        // every notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT);

        //  Set sound of notification
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notiBuilder;

        // setAutoCancel removes the notification when tapped, and the default notification sound
        // plays on arrival.
        notiBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.go)
                .setContentTitle("Firebase Push Notification")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(0, notiBuilder.build());

    }
}

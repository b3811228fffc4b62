/*
 * Turns incoming push messages into a notification. onMessageReceived reads the specialOffer and
 * review flags from the message's data map and, when either is "1", passes the notification title
 * and body to showNotification. That method builds a launch intent for the main activity and puts
 * its declared parent activities in front to form a back stack. It then wraps them in a
 * PendingIntent and posts it on a channel it creates when needed.
 */
package com.rennerel.printerapp.JavaClass;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rennerel.printerapp.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Kept on the service instance across messages.
     */
    public JSONObject payload = null;

    public String specialOffer = null;

    public String review = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String jsonMessage = null;
            // An empty data map leaves jsonMessage null, and the message is ignored.
            if (remoteMessage.getData().size() > 0) {
                // The map's string form is handed to the JSON parser to read the two flags.
                jsonMessage = remoteMessage.getData().toString();
            }

            if(jsonMessage != null){
                try {
                    payload = new JSONObject(jsonMessage);
                    specialOffer = payload.getString("specialOffer");
                    review = payload.getString("review");
                } catch (JSONException e) {
                }

                // specialOffer wins when both flags are "1".
                if (specialOffer.equals("1")) {
                        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),specialOffer);
                } else if(review.equals("1")) {
                        // Both branches pass "1", so the notification and its launch intent are
                        // the same whichever flag set it.
                        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),review);
                }
            }
        }catch (Exception e){}
    }

    /**
     * The third parameter is only compared with "1"; any other value, null included, builds no
     * intent and posts nothing.
     */
    public final void showNotification(String title,String message,String specialOffer){
        Intent intent = null;

        if(specialOffer != null && specialOffer.equals("1")) {
            Log.d("plogd","specialOffer+review inside : "+specialOffer);
            // The program's launcher.
            intent = new Intent().setClassName(this, "com.rennerel.printerapp.compose.activity.MainActivity");
            // passing value through the bundle
            intent.putExtra("specialOffer", "specialOffer");
            // CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking
            // a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        PendingIntent pintent =null;
        if(intent!=null){
            // pending intent will be triggered when user will click the notification
            final ArrayList<Intent> refIntents = new ArrayList<>();

                ComponentName curr = intent.getComponent();
                if (curr == null) {
                    // An intent set by class name already has a component; resolving only covers
                    // intents without one.
                    curr = intent.resolveActivity(this.getPackageManager());
                }
                if (curr != null) {
                    // Each parent is inserted at this fixed index, so ancestors end up root first:
                    // if MainActivity's parent is A and A's parent is B, the list becomes B, A,
                    // then MainActivity.
                    final int index = refIntents.size();
                    try {
                        for (;;) {
                            final Intent candidate = NavUtils.getParentActivityIntent(this, curr);
                            if (candidate == null) break;
                            // Each parent goes in front of the ones found before it.
                            refIntents.add(index, candidate);
                            // Continue walking up until no parent intent is found.
                            curr = candidate.getComponent();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        // A parent named in the manifest metadata that cannot be found aborts with
                        // an IllegalArgumentException.
                        throw new IllegalArgumentException(e);
                    }
                }

                refIntents.add(intent);

            if (refIntents.isEmpty()) {
                throw new IllegalStateException(
                        "No intents added to TaskStackBuilder; cannot getPendingIntent");
            }

            Intent[] intents = refIntents.toArray(new Intent[0]);

            final Intent topMostIntent = new Intent(intents[0]);
            // Only the root intent gets these flags: a tap starts a fresh task holding exactly
            // this stack, with Home behind it on Back.
            intents[0] = topMostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras each time; FLAG_IMMUTABLE is required from Android 12.
            pintent = PendingIntent.getActivities(
                    this,
                    0,
                    intents,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                    null);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "FCM_CHENNEL_ID");
            notificationBuilder.setSmallIcon(R.drawable.ic_eprint_logo);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri); // disable this line for no sound
            notificationBuilder.setContentIntent(pintent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8+ posts only to a channel that exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists leaves it in place, so repeating this on
                // every post is fine.
                notificationManager.createNotificationChannel(new NotificationChannel("FCM_CHENNEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Id 0 for every post, so a new notification replaces the one shown before.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}

package com.rennerel.printerapp.JavaClass;

import a0.k_2;
import a0.p_2;
import a0.y_2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.rennerel.printerapp.Dashboard.MainActivity;
import com.rennerel.printerapp.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qa.x;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public JSONObject payload = null;

    public String specialOffer = null;

    public String review = null;

    @Override
    public void d(x remoteMessage) {
        try {
            String jsonMessage = null;
            // An empty t() leaves jsonMessage null, and the message is ignored.
            if (remoteMessage.t().size() > 0) {
                jsonMessage = remoteMessage.t().toString();
            }

            if(jsonMessage != null){
                // Bad JSON or a missing key is ignored, and the field keeps its value from an
                // earlier message; if it is still null, the comparison below throws and the outer
                // catch drops the message.
                try {
                    payload = new JSONObject(jsonMessage);
                    specialOffer = payload.getString("specialOffer");
                    review = payload.getString("review");
                } catch (JSONException e) {
                }

                if (specialOffer.equals("1")) {
                        showNotification(remoteMessage.u().a, remoteMessage.u().b,specialOffer);
                } else if(review.equals("1")) {
                        showNotification(remoteMessage.u().a, remoteMessage.u().b,specialOffer);
                }
            }
        }catch (Exception e){}
    }

    public final void showNotification(String title,String message,String specialOffer){
        Intent intent = null;

        // Only a specialOffer equal to "1" builds an intent; otherwise nothing is posted.
        if(specialOffer != null && specialOffer.equals("1")) {
            Log.d("plogd","specialOffer+review inside : "+specialOffer);
            intent = new Intent(this, MainActivity.class);
            // passing value through the bundle
            intent.putExtra("specialOffer", "specialOffer");
            // CLEAR_TOP finishes the activities above an existing MainActivity and delivers this
            // intent to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        PendingIntent pintent =null;
        if(intent!=null){
            // pending intent will be triggered when user will click the notification
            final ArrayList<Intent> refIntents = new ArrayList<>();

                ComponentName curr = intent.getComponent();
                if (curr == null) {
                    curr = intent.resolveActivity(this.getPackageManager());
                }
                if (curr != null) {
                    // index is fixed before the walk, so each candidate is inserted at the same
                    // spot, ahead of those found earlier. With candidates B then A, the list
                    // becomes [A, B], and intent is appended last: [A, B, intent].
                    final int index = refIntents.size();
                    try {
                        for (;;) {
                            final Intent candidate = k_2.b(this, curr);
                            if (candidate == null) break;
                            // Each parent goes in front of the ones found before it.
                            refIntents.add(index, candidate);
                            // Continue walking up until no parent intent is found.
                            curr = candidate.getComponent();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        // When called from d, this exception reaches the catch there, so no
                        // notification is posted.
                        throw new IllegalArgumentException(e);
                    }
                }

                refIntents.add(intent);

            if (refIntents.isEmpty()) {
                throw new IllegalStateException(
                        "No intents added to TaskStackBuilder; cannot getPendingIntent");
            }

            Intent[] intents = refIntents.toArray(new Intent[0]);

            // Only the first intent is copied and flagged, so tapping starts a fresh task above
            // Home; when that first intent is intent itself, the original object is left
            // unchanged.
            final Intent topMostIntent = new Intent(intents[0]);
            intents[0] = topMostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            pintent = y_2.a(
                    this,
                    0,
                    intents,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                    null);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            p_2 notificationBuilder = new p_2(this, "FCM_CHENNEL_ID");
            notificationBuilder.s.icon = R.drawable.ic_eprint_logo;
            notificationBuilder.e(title);
            notificationBuilder.d(message);
            notificationBuilder.c(true);
            notificationBuilder.g(defaultSoundUri); // disable this line for no sound
            notificationBuilder.g = pintent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 makes each new notification replace the one shown before it.
            notificationManager.notify(0, notificationBuilder.a());
        }
    }
}

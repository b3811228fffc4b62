/*
 * Builds a settings screen in which each row, when clicked, first logs an analytics event through
 * Util.analytics and then starts an intent. onCreate configures the window before inflating the
 * layout, binds every view by id, shows the version text and attaches one listener per row. The
 * store, share, more-apps and feedback rows hand off to other apps through ACTION_VIEW or
 * ACTION_SEND. The privacy and terms rows both open Privacy_Policy and differ only in their
 * "fileflag" extra. The buildVersion field feeds both the version label and the feedback email
 * body.
 */
package com.rennerel.printerapp.Java.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

public class Settings extends AppCompatActivity {
    ConstraintLayout moreapp, privacypolicy, termofuse, shareapp;
    TextView app_version;
    /**
     * Hard-coded version text; it is shown in app_version and also copied into the feedback body,
     * so changing it here updates both places.
     */
    String buildVersion = "2.5";
    ImageView settings_close;
    ConstraintLayout feedback;
    ConstraintLayout sendlove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags and bar colors are in place before the
        // layout is attached.
        setStatusBarColorAndGetFullScreen(getWindow());
        setContentView(R.layout.activity_settings);

        settings_close = findViewById(R.id.settings_close);
        feedback = findViewById(R.id.feedback);
        app_version = findViewById(R.id.app_version);
        moreapp = findViewById(R.id.moreapp);
        privacypolicy = findViewById(R.id.privacypolicy);
        termofuse = findViewById(R.id.termofuse);
        shareapp = findViewById(R.id.shareapp);
        sendlove = findViewById(R.id.sendlove);
        Util.analytics(getApplicationContext(), "Settings_view");


        // Shows buildVersion unchanged, for example 2.5.
        app_version.setText("" + buildVersion);

        sendlove.setOnClickListener(v -> {
            Util.analytics(getApplicationContext(), "Settings_sendlove");
            // startActivity throws ActivityNotFoundException when nothing can handle the store
            // URL; catching Exception keeps the click from crashing and only writes a debug log.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                Log.d("plogd", getClass() + "open_LogoutAlert_dialog : else");
            }
        });

        shareapp.setOnClickListener(v -> {
            Util.analytics(getApplicationContext(), "Settings_shareapp");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the string resource followed directly by the store URL, with no
            // separator added here.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_string) + "https://play.google.com/store/apps/details?id=com.rennerel.printerapp");
            sendIntent.setType("text/plain");
            // Wrapping the intent in a chooser with a null title makes the system show a target
            // picker instead of going straight to a remembered default app.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);

        });


        settings_close.setOnClickListener(v -> {
            Util.analytics(getApplicationContext(), "Settings_cancel");
            // Closing goes through the normal back behaviour rather than calling finish directly.
            onBackPressed();
        });

        feedback.setOnClickListener(v -> {
            Util.analytics(getApplicationContext(), "Settings_feedback");

            feedbackMethod();
        });
        privacypolicy.setOnClickListener(view -> {
            Util.analytics(getApplicationContext(), "Settings_PP");
            // Both legal rows reuse Privacy_Policy; the only difference between the two launches
            // is the fileflag extra, "p" here and "t" for terms.
            Intent intent = new Intent(Settings.this, Privacy_Policy.class);
            intent.putExtra("fileflag", "p");
            startActivity(intent);
        });
        termofuse.setOnClickListener(view -> {
            Util.analytics(getApplicationContext(), "Settings_TOU");
            Intent intent = new Intent(Settings.this, Privacy_Policy.class);
            intent.putExtra("fileflag", "t");
            startActivity(intent);
        });

        moreapp.setOnClickListener(view -> {
            Util.analytics(getApplicationContext(), "Settings_MoreApps");
            try {
                // Only ActivityNotFoundException is caught, which covers devices with no app
                // registered for the market: scheme; any other exception would propagate.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Apps")));
            } catch (ActivityNotFoundException e) {
                Log.d("plogd", "moreapp: " + e.getMessage());
            }
        });

    }

    /**
     * Composes a prefilled feedback email with a fixed subject and recipient: leading blank lines
     * leave room for the user's text, followed by device model, Android release and buildVersion.
     */
    private void feedbackMethod() {
        try {
            String body =
                    "\n\n\n\n\n" + "\nProduct: ePrint\n" + "Device Model:  " + Build.MODEL + "\n" + "Android Version:  " + Build.VERSION.RELEASE + "\n" + "App Version:  " + buildVersion + "\n" + "\n\nSent from my Android Phone";
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            String[] recipients = {"feedback@example.com"};
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
            sendIntent.setType("text/html");
            // setPackage restricts the intent to that single package, so it can only resolve
            // there; any exception thrown while starting it is caught below and logged.
            sendIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(sendIntent, "Send Mail"));
        } catch (Exception e) {
            Log.d("plogd", "feedbackMethod: " + e.getMessage());
        }
    }

    /**
     * Clears translucent status, lets the window draw the system bar backgrounds, lays content out
     * full screen and stable with dark status-bar icons, and colors the navigation bar theme_blue.
     */
    public void setStatusBarColorAndGetFullScreen(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setNavigationBarColor(getResources().getColor(R.color.theme_blue));
    }
}

/*
 * Sets up the settings screen: an edge-to-edge window with a light status bar and theme-blue
 * navigation bar, the fixed version text, a logged view event and a click handler on each row.
 * Each handler is a listener object built with this activity and a number; what a tap does is
 * decided in those listener classes, not here.
 */
package com.rennerel.printerapp.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennerel.printerapp.R;

import base.BaseActivity;

import crop.CropDoneListener;

import listeners.ActionClickListener;
import listeners.CounterClickListener;
import listeners.CropCancelListener;
import listeners.SettingsCloseListener;
import listeners.SettingsCloseListener2;
import listeners.SettingsPrivacyListener;

import utils.AppUtils;

public class Settings extends BaseActivity {

    public ImageView closeButton;
    public ConstraintLayout feedbackLayout;

    public TextView versionView;

    /**
     * Shown as the version text; a fixed string, not read from the package info.
     */
    public String versionName = "1.3.3";

    public ConstraintLayout moreAppsLayout;

    public ConstraintLayout privacyPolicyLayout;
    public ConstraintLayout termsLayout;
    public ConstraintLayout shareLayout;
    public ConstraintLayout sendLoveLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing translucency and drawing bar backgrounds lets the window's bar colors apply; on
        // API 23 and later content lays out under the status bar with dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= 23)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setNavigationBarColor(getResources().getColor(R.color.theme_blue));

        setContentView(R.layout.activity_settings);

        closeButton = findViewById(R.id.settings_close);
        feedbackLayout = findViewById(R.id.feedback);
        versionView = findViewById(R.id.app_version);
        moreAppsLayout = findViewById(R.id.moreapp);

        privacyPolicyLayout = findViewById(R.id.privacypolicy);
        termsLayout = findViewById(R.id.termofuse);
        shareLayout = findViewById(R.id.shareapp);
        sendLoveLayout = findViewById(R.id.sendlove);

        // Logged on every onCreate, so a re-created screen, such as after rotation, logs again.
        AppUtils.logEvent(getApplicationContext(), "Settings_view");
        versionView.setText("" + versionName);

        // Listener classes get different numbers here, e.g. CropDoneListener and
        // CounterClickListener both get 3; each number is passed on to its class as is.
        sendLoveLayout.setOnClickListener(new CropCancelListener(this, 1));

        shareLayout.setOnClickListener(new CropDoneListener(Settings.this, 3));

        closeButton.setOnClickListener(new SettingsCloseListener2(this, 1));

        feedbackLayout.setOnClickListener(new SettingsCloseListener(this, 1));

        privacyPolicyLayout.setOnClickListener(new SettingsPrivacyListener(this, 1));

        termsLayout.setOnClickListener(new CounterClickListener(Settings.this, 3));

        moreAppsLayout.setOnClickListener(new ActionClickListener(this, 4));

    }
}

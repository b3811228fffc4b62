/*
 * Shows either the bundled privacy policy or the terms of use page from the app's assets in a
 * WebView, picked by the fileflag extra, under a transparent status bar with a back button that
 * closes the screen.
 */
package com.rennerel.printerapp.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennerel.printerapp.R;

public class Privacy_Policy extends AppCompatActivity {

    public WebView webView;
    public ImageView backButton;

    public TextView titleView;

    /* load the UI layout, initialise the layout components and open policy in web view*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing translucency and drawing bar backgrounds lets the transparent status bar color
        // below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // On API 23 and later the content lays out under the status bar, and the bar's icons are
        // drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= 23)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_privacy_policy);

        String str = getIntent().getStringExtra("fileflag");

        webView = (WebView) findViewById(R.id.privacypolicy_webview);

        backButton=findViewById(R.id.pp_back);

        titleView=findViewById(R.id.page_title);



        // Only the exact value p selects the privacy policy; any other value shows the terms of
        // use.
        if(str.equals("p")){
            webView.loadUrl("file:///android_asset/Privacy_Printerandroid.html");
            titleView.setText(R.string.pp);
        }

        else
        {
            webView.loadUrl("file:///android_asset/TermsofUse_PrinterAndroid.html");
            titleView.setText(R.string.tou);
        }

        backButton.setOnClickListener(v -> finish());

    }
}

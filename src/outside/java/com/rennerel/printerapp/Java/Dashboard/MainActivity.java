/*
 * Hosts the app's main dashboard: a three-page ViewPager (Home, Files, Forms) driven by a custom
 * bottom tab bar whose highlight slides under the selected tab. On creation it signs in
 * anonymously to Firebase when there is no current user, and starts a Google Play Billing check
 * that writes "true" or "false" to the "isPremium" preference. It passes content shared from other
 * apps to File_Edit, using the App object as the hand-off. For non-premium users it shows a banner
 * ad, and it may open InAppPurchases at launch depending on stored flags. Tab taps and page swipes
 * both go through the select* methods, which keep the bar in step with the pager.
 */
package com.rennerel.printerapp.Java.Dashboard;

import static com.rennerel.printerapp.Java.Utils.Util.TAG;
import static com.rennerel.printerapp.Java.Utils.Util.adInit;
import static com.rennerel.printerapp.Java.Utils.Util.analytics;
import static com.rennerel.printerapp.Java.Utils.Util.getCompressedBitmap;
import static com.rennerel.printerapp.Java.Utils.Util.hide_progressbar;
import static com.rennerel.printerapp.Java.Utils.Util.isPremium;
import static com.rennerel.printerapp.Java.Utils.Util.pageQuality;
import static com.rennerel.printerapp.Java.Utils.Util.setStatusBarColor;
import static com.rennerel.printerapp.Java.Utils.Util.show_premium_dialog;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.printerapp.Java.Activity.File_Edit;
import com.rennerel.printerapp.Java.Activity.InAppPurchases;
import com.rennerel.printerapp.Java.Activity.Settings;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Dashboard.Fragment.Files;
import com.rennerel.printerapp.Java.Dashboard.Fragment.Forms;
import com.rennerel.printerapp.Java.Dashboard.Fragment.Home;
import com.rennerel.printerapp.Java.Fragment_Transformer.ZoomOutPageTransformer;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener only so it can be passed as the listener when each
 * BillingClient is built in VerifyPurchase.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * tab1 is the highlight that the select* methods slide by multiples of mTab1's width; mTab1 to
     * mTab3 (ids tab4 to tab6) are the tappable tabs.
     */
    ConstraintLayout tab1, tab2, tab3, mTab1, mTab2, mTab3, tab_home,head_layout;
    /**
     * Filled from mTab1's measured size by the global layout listener, and 0 until the first
     * layout pass, so a tab chosen before then moves the highlight only by the dp offsets.
     */
    int width, height;
    ImageView image1, image2, image3, premiumCrown;
    TextView text1, text2, text3;
    AppBarLayout appbar;
    ImageButton setting_button;
    ViewPager viewPager;
    /**
     * Static fragment instances are replaced in every onCreate and handed out by
     * ViewPagerAdapter.getItem for positions 0 to 2.
     */
    private static Home home;
    private static Files files;
    private static Forms forms;
    private Toolbar resizeToolbar;
    private CardView imagesave_toast;
    private LottieAnimationView lottie_anim_toast_sign;
    private Context context;
    private CustomSharedPreference Pref;
    private AdView adView;
    /**
     * The application object carries data to File_Edit: a decoded bitmap for one shared image, or
     * a URI list for several.
     */
    private App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_main);
        tab1= findViewById(R.id.tab1);
        tab2= findViewById(R.id.tab2);
        tab3= findViewById(R.id.tab3);
        mTab1= findViewById(R.id.tab4);
        mTab2= findViewById(R.id.tab5);
        mTab3= findViewById(R.id.tab6);
        image1= findViewById(R.id.image1);
        image2= findViewById(R.id.image2);
        image3= findViewById(R.id.image3);
        tab_home= findViewById(R.id.tab_home);
        text1= findViewById(R.id.text1);
        text2= findViewById(R.id.text2);
        text3= findViewById(R.id.text3);
        appbar= findViewById(R.id.appbar);
        premiumCrown= findViewById(R.id.premiumCrown);
        setting_button= findViewById(R.id.setting_button);
        viewPager= findViewById(R.id.container);
        resizeToolbar= findViewById(R.id.resizeToolbar);
        imagesave_toast= findViewById(R.id.imagesave_toast);
        lottie_anim_toast_sign= findViewById(R.id.lottie_anim_toast_sign);
        head_layout= findViewById(R.id.head_layout);

        // Must be set before the preference, billing and helper calls below, all of which take
        // this context.
        context = this;
        Pref = new CustomSharedPreference(context);
        mApp = (App) getApplicationContext();
        home = new Home();
        files = new Files();
        forms= new Forms();

        if (FirebaseAuth.getInstance().getCurrentUser()==null) {
            create_anonymous_login();
        }
        // VerifyPurchase only starts asynchronous billing queries, so the isPremium check below
        // runs before this run's result is stored in the preference.
        VerifyPurchase();
        getSharedDataFromOtherApps();

        // ADVERTISEMENT SHOW
        if (!isPremium(context)){
         showAd();
        }

        // Runs posted to image3, so it happens after onCreate returns and the view is attached.
        // With "launchPro" set to "1", "premiumShow" flips on every launch and the paywall opens
        // only on the launches where it read true. For example, if it reads false, it is stored as
        // true and nothing opens; the next launch reads true, stores false and opens
        // InAppPurchases, unless the user is premium.
        image3.post(() -> {
            if (Pref.getkeyvalue("launchPro").equals("1")) {
                if (Pref.getbooleankey("premiumShow")) {
                    Pref.setbooleankey("premiumShow", false);
                    if (!isPremium(context)) {
                        analytics(context, "subscriptionOpen_appLunch");
                        Intent intent = new Intent(context, InAppPurchases.class);
                        intent.putExtra("flag", "App_Launch");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
                    }
                } else {
                    Pref.setbooleankey("premiumShow", true);
                }
            }
            // "firstTimeTask" makes this block run once per install. It is separate from the
            // launch block above, so on a single launch both blocks can start InAppPurchases.
            if (!Pref.getbooleankey("firstTimeTask")) {
                Pref.setbooleankey("firstTimeTask", true);
                if (!isPremium(context) && Pref.getkeyvalue("obSubscription").equals("1")) {

                    analytics(context,"subscriptionOpen_onBoard");

                    Intent intent = new Intent(context, InAppPurchases.class);
                    intent.putExtra("flag", "After_OnBoarding");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
                }
            }
        });

        // Puts the bar in the Home-selected state before any page event: only text1 shows and
        // image1 is shrunk, as selectHome does (0.7 here, 0.8 there).
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);
        image1.setScaleX((float) 0.7);
        image1.setScaleY((float) 0.7);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Keeps the tab bar in step when the user swipes between pages rather than tapping a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Page 0 also expands the app bar so the Home header comes back into view after
                // scrolling.
                if (position==0 ){
                    selectHome();
                    appbar.setExpanded(true,true);
                }
                else if (position == 1 ) {
                    selectFiles();
                }
                else if (position == 2 ) {
                    selectOthers();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Tab size is used to place the tab highlight
        mTab1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                width = mTab1.getMeasuredWidth();
                height = mTab1.getMeasuredHeight();
            }
        });

        // Each tab updates the bar right away, then moves the pager; if the page changes,
        // onPageSelected applies the same state again.
        mTab1.setOnClickListener(view -> {
            analytics(context,"Home_hometap");
            selectHome();
            viewPager.setCurrentItem(0);

        });

        mTab2.setOnClickListener(view -> {

            analytics(context,"Home_tab_filestap");
            selectFiles();
            viewPager.setCurrentItem(1);

        });

        mTab3.setOnClickListener(view -> {

            analytics(context,"Home_otherstap");
            selectOthers();
            viewPager.setCurrentItem(2);

        });

        setting_button.setOnClickListener(view -> {

            analytics(context,"Home_settingstap");
            startActivity(new Intent(MainActivity.this, Settings.class),
                    ActivityOptions.makeSceneTransitionAnimation(MainActivity.this).toBundle());
            overridePendingTransition(R.anim.fade_in, R.anim.slide_stay);
        });


        premiumCrown.setOnClickListener(view -> show_premium_dialog(context));

    }

    // ******************* HANDLE SHARE DATA OPERATION CODE HERE *********************//

    private void getSharedDataFromOtherApps() {

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendImage(intent); // Handle single image being sent
            }
            else if (type.startsWith("application/pdf")) {
                handleSendPdf(intent); // Handle single PDF being sent
            }
        }
        else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultipleImages(intent); // Handle multiple images being sent
            }
        }
    }

    private void handleSendImage(Intent intent) {

        try {
            // Any exception in this method is caught by the outer catch and swallowed, so a failed
            // load simply opens nothing.
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {

                Intent intents = new Intent(context, File_Edit.class);
                Bitmap bitmap = null;
                try {
                    bitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                int maHeight = bitmap.getHeight();
                int maWidth = bitmap.getWidth();

                // Fits the image within pageQuality on both sides, keeping the aspect ratio with
                // integer division. For example, if pageQuality returns 2000, a 5000x3000 (w x h)
                // image first becomes 3333x2000. Its width is still over the limit, so it then
                // becomes 2000x1200.
                if (maHeight > pageQuality(context)){
                    maWidth= (maWidth * pageQuality(context)) / maHeight;
                    maHeight=pageQuality(context);
                }
                if (maWidth > pageQuality(context)){
                    maHeight= (maHeight * pageQuality(context))/ maWidth;
                    maWidth = pageQuality(context);
                }

                Bitmap b1 = getCompressedBitmap(bitmap,maHeight,maWidth);

                // The resized bitmap is round-tripped through JPEG at quality 100, and the decoded
                // copy goes into mApp. File_Edit is started with no extras, so the image reaches
                // it only through the App object.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                b1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Bitmap decodedImage = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));

                mApp.setBitmap(decodedImage);
                startActivity(intents);
            }
        } catch (Exception ignored) {

        }

    }
    /**
     * The URIs are not opened here. The whole list goes to mApp, and File_Edit gets the string
     * extra "shared" = "true".
     */
    private void handleSendMultipleImages(Intent intent) {

        ArrayList<Uri> arrayListUri = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (arrayListUri != null) {
            Intent intents = new Intent(context, File_Edit.class);
            intents.putExtra("shared","true");
            mApp.setUriArrayList(arrayListUri);
            startActivity(intents);
        }

    }
    /**
     * A PdfRenderer is opened only to count pages. A document with more than 100 pages shows the
     * large-file alert instead of opening, so exactly 100 still opens. The URI itself, not
     * rendered pages, is passed to File_Edit as "Bitmap_List".
     */
    private void handleSendPdf(Intent intent) {

        Uri pdfUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (pdfUri != null) {

            ParcelFileDescriptor mFileDescriptor = null;
            try {
                mFileDescriptor = context.getContentResolver().openFileDescriptor(pdfUri, "r");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If openFileDescriptor failed, mFileDescriptor is still null here, the renderer
            // constructor throws, and this second catch logs the error, so nothing opens.
            try {
                PdfRenderer mPdfRenderer = new PdfRenderer(mFileDescriptor);
                int pageCount = mPdfRenderer.getPageCount();

                if (pageCount > 100){
                    Util.fileAlert(context.getResources().getString(R.string.Large_file_Desc),this);
                }
                else {
                    Intent intents = new Intent(context, File_Edit.class);
                    intents.putExtra("Bitmap_List", pdfUri);
                    startActivity(intents);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    // ***************  HANDLE GOOGLE AD //
    private void showAd() {

        // Each call builds a new AdView with a SMART_BANNER size and adds it to adLayout. The
        // premium branch of onResume empties adLayout with removeAllViews.
        try {
            adInit();

            ConstraintLayout adLayout = findViewById(R.id.adLayout);
            adView = new AdView(context);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adView.setAdSize(AdSize.SMART_BANNER);
            adLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            if (adRequest != null) {
                adView.loadAd(adRequest);
            }
        }catch (Exception ignore){

        }
    }

    /**
     * create anonymous login code implement here
     */
    private void create_anonymous_login() {


        try {
            // Success does nothing further, and failure is only logged. The activity carries on
            // either way, and anonymous sign-in is tried again on the next onCreate if there is
            // still no user.
            FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {

                    FirebaseAuth.getInstance().getCurrentUser();

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(TAG, "onFailure Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "catch Exception : " + e.getMessage());
            // Only the synchronous path that throws, not a failed task, hides the shared progress
            // bar through Util.
            hide_progressbar();
        }

    }

    /**
     * *******    verify purchase code implement
     */

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, for example after InAppPurchases closes. A new
        // billing check is started, and the ad and crown are set from the stored premium flag.
        super.onResume();

        if (context !=null){
            VerifyPurchase();

            if (!isPremium(context)){

                showAd();
                // The crown is GONE for non-premium users and VISIBLE for premium ones.
                premiumCrown.setVisibility(View.GONE);
            }
            else {

                ConstraintLayout adLayout = findViewById(R.id.adLayout);
                adLayout.removeAllViews();
                premiumCrown.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Plays the Lottie tick at 1.5x speed and slides the save toast to translationY 0 over 200 ms.
     * Three seconds after that slide ends, it slides the toast back to -300 px, so the toast is
     * expected to start above its resting position.
     */
    public void saveToastMethod(){

            lottie_anim_toast_sign.playAnimation();
            lottie_anim_toast_sign.setSpeed(1.5f);

            imagesave_toast.animate().translationY(0).setDuration(200).withEndAction(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> imagesave_toast.animate().translationY(-300f).setDuration(200), 3000));
    }


    /**
     * A fixed three-page adapter returning the static fragments. FragmentPagerAdapter keeps pages
     * it has created in the FragmentManager rather than asking getItem again each time.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return home;
                case 1:
                    return files;

                case 2:
                    return forms;
            }
            // Not reached while getCount returns 3, because the pager asks only for positions 0 to
            // 2.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

        /**
         * Moves the highlight two tab widths right, less 10 dp. For example, with width 360 px and
         * density 2, that is 720 - 20 = 700 px. The Forms icon shrinks to 0.8, and only its label
         * shows, in white.
         */
        private void selectOthers() {

        image1.setImageResource(R.drawable.home_blue_ic);
        image2.setImageResource(R.drawable.files_blue_ic);
        image3.setImageResource(R.drawable.ic_form_white);

        image1.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image2.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image3.animate().scaleX((float) 0.8).scaleY((float) 0.8).setDuration(300);

        tab1.animate().translationX((width * 2) - (dpTopixel(10))).setDuration(200);
        text1.setTextColor(getResources().getColor(R.color.theme_blue));
        text2.setTextColor(getResources().getColor(R.color.theme_blue));
        text3.setTextColor(getResources().getColor(R.color.white));
        text1.setVisibility(View.GONE);
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the highlight one tab width right, less 5 dp. For example, with width 360 px and
     * density 2, that is 360 - 10 = 350 px. Only the Files label shows.
     */
    private void selectFiles() {

        image1.setImageResource(R.drawable.home_blue_ic);
        image2.setImageResource(R.drawable.files_white_ic);
        image3.setImageResource(R.drawable.ic_form_blue);

        tab1.animate().translationX(width - (dpTopixel(5))).setDuration(200);

        image1.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image3.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image2.animate().scaleX((float) 0.8).scaleY((float) 0.8).setDuration(300);

        text1.setTextColor(getResources().getColor(R.color.theme_blue));
        text2.setTextColor(getResources().getColor(R.color.white));
        text3.setTextColor(getResources().getColor(R.color.theme_blue));
        text1.setVisibility(View.GONE);
        text2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.GONE);
    }

    /**
     * Expands the app bar and returns the highlight to translationX 0. Home's icon turns white and
     * shrinks to 0.8, and the other two return to full scale.
     */
    private void selectHome() {

        appbar.setExpanded(true, true);
        image1.setImageResource(R.drawable.home_white_ic);
        image2.setImageResource(R.drawable.files_blue_ic);
        image3.setImageResource(R.drawable.ic_form_blue);

        tab1.animate().translationX((float) 0).setDuration(200);
        tab1.animate().translationX((float) 0).setDuration(200);

        image3.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image2.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
        image1.animate().scaleX((float) 0.8).scaleY((float) 0.8).setDuration(300);

        text1.setTextColor(getResources().getColor(R.color.white));
        text2.setTextColor(getResources().getColor(R.color.theme_blue));
        text3.setTextColor(getResources().getColor(R.color.theme_blue));
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);

    }

    /**
     * Converts dp to pixels with the display density. For example, 10 dp at density 3 gives 30 px.
     * It uses the activity context, so it must not be called before onCreate sets context.
     */
    public float dpTopixel (float number){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number, context.getResources().getDisplayMetrics());
    }

    /**
     * Back never leaves directly; the activity finishes only when the dialog's yes button is
     * pressed.
     */
    @Override
    public void onBackPressed() {
        exit_dialog();
    }

    private void exit_dialog() {


        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(MainActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialog = LayoutInflater.from(MainActivity.this).inflate(R.layout.exit_popup, viewGroup, false);
        alert_dialog.setView(dialog);
        Button yes_button = dialog.findViewById(R.id.yes_click);
        Button no_button = dialog.findViewById(R.id.no_click);
        TextView Dialog_Desc = dialog.findViewById(R.id.dialog_description);
        Dialog_Desc.setText(R.string.exitapp);
        AlertDialog alertDialog = alert_dialog.create();
        alertDialog.show();
        // The custom background is applied after show(), once the dialog's window exists.
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.savedialogbg));

        yes_button.setOnClickListener(v -> finish());

        no_button.setOnClickListener(v -> alertDialog.dismiss());


    }

    /**
     * Builds a new BillingClient on each call. Once connected, it checks subscriptions first, and
     * any purchase in the PURCHASED state stores "true". Otherwise it stores "false" and falls
     * through to the in-app product check. Until that second query answers, the preference reads
     * "false" even for a user who holds only an in-app purchase. A lost connection also stores
     * "false".
     */
    public void VerifyPurchase() {
        try {
            BillingClient mBillingClient;

            mBillingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(final BillingResult billingResult) {
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build();
                    mBillingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {

                            if (purchases != null) {
                                if (!(purchases.isEmpty())) {
                                    if (!hasPurchasedItem(purchases)) {
                                        Pref.setkeyvalue("isPremium","false");
                                        VerifyPurchaseInApp(mBillingClient);
                                    } else {
                                        Pref.setkeyvalue("isPremium","true");
                                    }
                                } else {
                                    Pref.setkeyvalue("isPremium","false");
                                    VerifyPurchaseInApp(mBillingClient);
                                }
                            } else {
                                Pref.setkeyvalue("isPremium","false");
                                VerifyPurchaseInApp(mBillingClient);
                            }
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Pref.setkeyvalue("isPremium","false");
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "VerifyPurchase: Exception e:" + e.getMessage());
        }
    }
    /**
     * Reuses the client that is already connected. It stores "true" only if an in-app purchase is
     * in the PURCHASED state, and "false" for an empty list, a null list or purchases in any other
     * state.
     */
    private void VerifyPurchaseInApp(BillingClient mBillingClient) {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List purchases) {
                        if (purchases != null) {
                            if (!(purchases.isEmpty())) {
                                if (!hasPurchasedItem(purchases)) {
                                    Pref.setkeyvalue("isPremium","false");
                                } else {
                                    Pref.setkeyvalue("isPremium","true");

                                }
                            } else {
                                Pref.setkeyvalue("isPremium","false");
                            }
                        } else {
                            Pref.setkeyvalue("isPremium","false");
                        }
                    }
                }
        );
    }


    /**
     * Returns true as soon as any element is a Purchase in the PURCHASED state. Pending purchases,
     * elements that are not Purchase objects and an empty list all give false.
     */
    private static boolean hasPurchasedItem(List<?> purchases) {
        for (Object item : purchases) {
            if (item instanceof Purchase
                    && ((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Purchase updates delivered to this client do nothing. The premium flag changes only through
     * the queries in VerifyPurchase, such as the one onResume starts.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}

/*
 * Hosts a three-page pager whose bottom tabs (home, files, form) are restyled and slid as pages
 * change, and routes content shared into the app to File_Edit. A single shared image is scaled,
 * re-encoded and handed over through app.sharedBitmap. A shared PDF is first page-counted, and
 * multiple images travel through app.sharedImageUris. On create and on every resume,
 * verifyPurchases starts a chain (PremiumCheckListener, SubsQueryListener, queryInAppProducts)
 * that writes the "isPremium" preference. onResume then adds or removes the banner ad and hides or
 * shows the crown according to AppUtils.isPremium.
 */
package com.rennerel.printerapp.Dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.media.c_2;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.h0_2;
import androidx.viewpager.widget.ViewPager;

import animation.TabPageTransformer;

import auth.SignInSuccessListener;

import billing.SubsProductDetails;

import state.CacheState;
import state.HelperState;
import state.SessionState;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.printerapp.Activity.File_Edit;
import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.R;

import f.h_2;

import helpers.AppUtils;
import helpers.PrefsManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import login.SignInFailureListener;

import p6.i_2;
import p6.x;

import q4.f_2;
import q4.g_2;

import listeners.ClearClickListener;
import listeners.DoneClickListener;

import u2.j_2;
import u2.l_2;

import handlers.CropCancelListener;
import handlers.PrivacyBackListener;
import handlers.SeeAllBackListener;

public class MainActivity extends h_2 implements j_2 {
    /**
     * These three are static and are replaced by fresh objects in every onCreate, so a newer
     * instance of this activity discards what an older one stored in them.
     */
    public static HelperState helperState;
    public static SessionState sessionState;
    public static CacheState cacheState;
    public AppBarLayout appBar;
    public ConstraintLayout tab1Layout, tab4Layout, tab5Layout, tab6Layout;
    public q4.h_2 adView;
    public Context context;
    public ViewPager contentPager;
    public TextView homeLabel,filesLabel,formLabel;
    public ImageView premiumCrown,homeIcon,filesIcon,formIcon;
    public CardView saveToastCard;
    public LottieAnimationView saveToastAnimation;
    /**
     * Set by the global layout listener on tab4Layout; it stays 0 until the first layout pass, so
     * the tab translations below use 0 as the width if a page is selected before then.
     */
    public int tabWidth;
    public ImageButton settingButton;
    public PrefsManager prefsManager;
    /**
     * Carries the shared image data to File_Edit, because the intents started for a single image
     * or multiple images hold no image data themselves.
     */
    public App app;


    /**
     * Second step of the purchase check, called by SubsQueryListener once no subscription
     * qualifies: it builds params with type "inapp" and passes them to billingClient.a0 together
     * with a SubsProductDetails bound to the activity.
     */
    public static void queryInAppProducts(MainActivity activity, c_2 billingClient) {

        l_2.a_2 params = new l_2.a_2();
        params.a = "inapp";
        billingClient.a0(params.a(), new SubsProductDetails(activity));
    }

    /**
     * The activity passes itself as the third constructor argument when it creates the billing
     * object in verifyPurchases; whatever reaches this callback is ignored.
     */
    @Override
    public void j(@NonNull u2.f_2 billingResult, @Nullable List<Purchase> purchases) {

    }


    /**
     * Restores the indicator tab1Layout to translation 0, shrinks the home icon to 0.8 while the
     * other icons return to 1, and leaves only the home label visible in white.
     */
    public final void selectHomeTab() {
        appBar.e(true, true, true);
        homeIcon.setImageResource(R.drawable.home_white_ic);
        filesIcon.setImageResource(R.drawable.files_blue_ic);
        formIcon.setImageResource(R.drawable.ic_form_blue);
        tab1Layout.animate().translationX(0).setDuration(200);
        tab1Layout.animate().translationX(0).setDuration(200);
        formIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        filesIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        homeIcon.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300);
        homeLabel.setTextColor(getResources().getColor(R.color.white));
        filesLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        formLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        homeLabel.setVisibility(View.VISIBLE);
        filesLabel.setVisibility(View.GONE);
        formLabel.setVisibility(View.GONE);
    }

    public final void selectFilesTab() {
        homeIcon.setImageResource(R.drawable.home_blue_ic);
        filesIcon.setImageResource(R.drawable.files_white_ic);
        formIcon.setImageResource(R.drawable.ic_form_blue);
        // The indicator moves one tab width minus 5dp; for example, with tabWidth 360 and a
        // density of 2 it lands at 360 - 10 = 350 px.
        tab1Layout.animate().translationX(tabWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())).setDuration(200);
        homeIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        formIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        filesIcon.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300);
        homeLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        filesLabel.setTextColor(getResources().getColor(R.color.white));
        formLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        homeLabel.setVisibility(View.GONE);
        filesLabel.setVisibility(View.VISIBLE);
        formLabel.setVisibility(View.GONE);
    }

    public final void selectFormTab() {
        homeIcon.setImageResource(R.drawable.home_blue_ic);
        filesIcon.setImageResource(R.drawable.files_blue_ic);
        formIcon.setImageResource(R.drawable.ic_form_white);
        homeIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        filesIcon.animate().scaleX(1f).scaleY(1f).setDuration(300);
        formIcon.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300);
        // Two tab widths minus 10dp; with tabWidth 360 and a density of 2 this is 720 - 20 = 700
        // px, keeping the same 5dp per step used for the files tab.
        tab1Layout.animate().translationX(2*tabWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())).setDuration(200);
        homeLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        filesLabel.setTextColor(getResources().getColor(R.color.theme_blue));
        formLabel.setTextColor(getResources().getColor(R.color.white));
        homeLabel.setVisibility(View.GONE);
        filesLabel.setVisibility(View.GONE);
        formLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Called from both onCreate and onResume, so the guard stops a second ad view from being added
     * while one is attached. When onResume clears adLayout for a premium user, the old view loses
     * its parent, and the next non-premium call builds a new one. Any exception during setup is
     * swallowed, leaving no ad and no log.
     */
    public final void loadAd() {
        if (adView != null && adView.getParent() != null) {
            return;
        }
        try {
            AppUtils.prepareAds();
            ConstraintLayout adLayout = findViewById(R.id.adLayout);
            adView = new q4.h_2(context);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adView.setAdSize(g_2.n);
            adLayout.addView(adView);
            f_2.a_2 adRequestBuilder = new f_2.a_2();
            f_2 adRequest = new f_2(adRequestBuilder);
            adView.a(adRequest);

        } catch (Exception ignored) {

        }
    }


    /**
     * super is never called, so back never closes the activity directly. It always shows the exit
     * dialog, where the yes button finishes every activity in the task and the other button only
     * dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        b_2.a_2 exitDialogBuilder = new b_2.a_2(MainActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.exit_popup, viewGroup, false);
        exitDialogBuilder.b(dialogView);
        Button exitApp = dialogView.findViewById(R.id.yes_click);
        Button rateApp = dialogView.findViewById(R.id.no_click);
        TextView descriptionText = dialogView.findViewById(R.id.dialog_description);

        descriptionText.setText(R.string.exitapp);

        b_2 alertDialog = exitDialogBuilder.a();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.savedialogbg));
        exitApp.setOnClickListener(v-> finishAffinity());
        rateApp.setOnClickListener(view1 -> alertDialog.dismiss());
    }

    /**
     * Views are looked up before the shared-content handling and listener setup that use them.
     * context must be assigned before verifyPurchases and loadAd run, because verifyPurchases
     * throws on a null context and loadAd builds the ad view from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_main);
        tab1Layout = findViewById(R.id.tab1);
        ConstraintLayout tab2Layout = findViewById(R.id.tab2);
        ConstraintLayout tab3Layout = findViewById(R.id.tab3);
        tab4Layout = findViewById(R.id.tab4);
        tab5Layout = findViewById(R.id.tab5);
        tab6Layout = findViewById(R.id.tab6);
        homeIcon = findViewById(R.id.image1);
        filesIcon = findViewById(R.id.image2);
        formIcon = findViewById(R.id.image3);
        ConstraintLayout tabHome = findViewById(R.id.tab_home);
        homeLabel = findViewById(R.id.text1);
        filesLabel = findViewById(R.id.text2);
        formLabel = findViewById(R.id.text3);
        appBar = findViewById(R.id.appbar);
        premiumCrown = findViewById(R.id.premiumCrown);
        settingButton = findViewById(R.id.setting_button);
        contentPager = findViewById(R.id.container);
        Toolbar toolbar = findViewById(R.id.resizeToolbar);
        saveToastCard = findViewById(R.id.imagesave_toast);
        saveToastAnimation = findViewById(R.id.lottie_anim_toast_sign);

        prefsManager = new PrefsManager(MainActivity.this);

        // Assigned before verifyPurchases and the share handling below, which both read this
        // field.
        context = this;
        app = (App) getApplicationContext();

        sessionState = new SessionState();
        helperState = new HelperState();

        cacheState = new CacheState();

        ConstraintLayout layout = findViewById(R.id.head_layout);

        Button printer = findViewById(R.id.print);
        Button saveToPhotos = findViewById(R.id.save_to_photos);

        // Sign in when there is no current user
        if (FirebaseAuth.getInstance().f == null) {
            try {
                // The returned task is cast to x so success and failure listeners can be attached
                // on the executor from p6.k_2.a. Any exception while setting this up is logged
                // under "plogd" and reported to AppUtils.onSignInError.
                i_2<t8.c_2> signInTask = FirebaseAuth.getInstance().d();
                SignInSuccessListener successListener = new SignInSuccessListener(MainActivity.this);
                x taskImpl = (x) signInTask;
                Executor mainExecutor = p6.k_2.a;
                taskImpl.f(mainExecutor, successListener);
                taskImpl.d(mainExecutor, new SignInFailureListener(MainActivity.this));
            } catch (Exception e) {
                Log.d("plogd", "catch Exception : " + e.getMessage());
                AppUtils.onSignInError();
            }
        }

        // Runs here and again in the onResume that always follows onCreate, so on a fresh start
        // the purchase check is started twice.
        verifyPurchases();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only ACTION_SEND and ACTION_SEND_MULTIPLE with a non-null MIME type are handled; any
        // other launch just shows the dashboard.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Bitmap scaledBitmap;
                try {
                    Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (imageUri != null) {
                        Intent intent1 = new Intent(context, File_Edit.class);
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Height is clamped first, then width, each time scaling the other side by
                        // the same ratio with integer division. With a max of 2000, a 3000 wide by
                        // 4000 high image becomes 1500 by 2000. A 5000 by 1000 image passes the
                        // height check, then becomes 2000 by 400.
                        int targetHeight = bitmap.getHeight();
                        int targetWidth = bitmap.getWidth();
                        if (targetHeight > AppUtils.getMaxImageSize(context)) {
                            targetWidth = targetWidth * AppUtils.getMaxImageSize(context) / targetHeight;
                            targetHeight = AppUtils.getMaxImageSize(context);
                        }

                        if (targetWidth > AppUtils.getMaxImageSize(context)) {
                            targetHeight = targetHeight * AppUtils.getMaxImageSize(context) / targetWidth;
                            targetWidth = AppUtils.getMaxImageSize(context);
                        }
                        scaledBitmap = AppUtils.resizeBitmap(bitmap, targetHeight, targetWidth);
                        // Compressing to JPEG at quality 100 and decoding again means the bitmap
                        // handed over is a decoded JPEG copy, so any transparency is lost.
                        ByteArrayOutputStream bs = new ByteArrayOutputStream();
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                        InputStream inputStream = new ByteArrayInputStream(bs.toByteArray());
                        scaledBitmap = BitmapFactory.decodeStream(inputStream);
                        // Set before startActivity, since intent1 carries no extra and File_Edit
                        // gets the image only through this field.
                        app.sharedBitmap = scaledBitmap;
                        startActivity(intent1);
                    }
                } catch (Exception ignored) {

                }
            } else if (type.startsWith("application/pdf")) {
                // The renderer is opened only to read the page count and is closed straight away.
                // 100 pages still opens File_Edit with the URI under "Bitmap_List", while 101 or
                // more shows the large-file dialog instead.
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    ParcelFileDescriptor descriptor = null;
                    try {
                        descriptor = context.getContentResolver().openFileDescriptor(imageUri, "r");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        PdfRenderer renderer = new PdfRenderer(descriptor);
                        int count = renderer.getPageCount();
                        renderer.close();
                        if (count > 100) {
                            showLargeFileDialog();
                        } else {
                            Intent intent1 = new Intent(context, File_Edit.class);
                            intent1.putExtra("Bitmap_List", imageUri);

                            startActivity(intent1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure while reading the PDF the descriptor is closed and
                        // nothing is opened, so the share is dropped after the stack trace is
                        // printed.
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                // Multiple images are passed as URIs through app.sharedImageUris, with the string
                // "true" under "shared" on the intent; multiple shares of other types are ignored.
                ArrayList<Uri> imageUri = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    Intent intent1 = new Intent(context, File_Edit.class);
                    intent1.putExtra("shared", "true");
                    app.sharedImageUris = imageUri;
                    startActivity(intent1);
                }
            }
        }


        if (!AppUtils.isPremium(context)) {
            loadAd();
        }

        // Posted through formIcon, so it runs later on the UI thread rather than during onCreate.
        formIcon.post(new androidx.activity.f_2(this, 10));

        filesLabel.setVisibility(View.GONE);
        formLabel.setVisibility(View.GONE);

        // Home starts at 0.7 while a selected icon animates to 0.8, so the first return to the
        // home page visibly grows it.
        homeIcon.setScaleX(0.7f);
        homeIcon.setScaleY(0.7f);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(q());
        contentPager.setAdapter(viewPagerAdapter);
        // Only c acts: positions 0, 1 and 2 select the home, files and form tabs, and any other
        // position changes nothing.
        ViewPager.h_2 pageChangeListener = new ViewPager.h_2() {
            @Override
            public void b(int position) {
            }

            @Override
            public void c(int position) {
                if (position == 0) {
                    selectHomeTab();
                    appBar.e(true, true, true);
                } else if (position == 1) {
                    selectFilesTab();
                } else if (position == 2) {
                    selectFormTab();
                }

            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        // Register the page listener on the pager's listener list
        if (contentPager.l0 == null) {
            // The list is created lazily, so it has to exist before the listener is appended.
            contentPager.l0 = new ArrayList<>();
        }
        contentPager.l0.add(pageChangeListener);
        contentPager.w(true, new TabPageTransformer());

        // The listener is never removed, so tabWidth is re-read after every layout pass and the
        // tab translations always use the latest measured width.
        tab4Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabWidth = tab4Layout.getMeasuredWidth();
                int tabHeight = tab4Layout.getMeasuredHeight();
            }
        });

        tab4Layout.setOnClickListener(new DoneClickListener(MainActivity.this, 6));
        tab5Layout.setOnClickListener(new ClearClickListener(MainActivity.this, 10));
        tab6Layout.setOnClickListener(new PrivacyBackListener(MainActivity.this, 9));
        settingButton.setOnClickListener(new SeeAllBackListener(MainActivity.this, 5));
        premiumCrown.setOnClickListener(new CropCancelListener(MainActivity.this, 5));

    }

    /**
     * Rechecks purchases on every return to the screen. A non-premium user gets an ad (a no-op
     * when one is already attached) and a hidden crown. A premium user has every view cleared from
     * adLayout and the crown shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        verifyPurchases();
        if (!AppUtils.isPremium(context)) {
            loadAd();
            premiumCrown.setVisibility(View.GONE);
        } else {
            int layout = R.id.adLayout;
            ConstraintLayout constraintLayout = findViewById(layout);
            constraintLayout.removeAllViews();
            premiumCrown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new billing object on each call, with this activity as the listener, and hands a
     * PremiumCheckListener to J0. Any exception, including the one thrown for a null context, is
     * caught here, so callers never see it.
     */
    public void verifyPurchases() {
        try {
            Context context1 = context;
            if (context1 != null) {
                u2.c_2 billingClient = new u2.c_2(true, context1, this);
                billingClient.J0(new PremiumCheckListener(MainActivity.this, billingClient));
            } else {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        } catch (Exception e) {
            androidx.activity.g_2.g(e, android.support.v4.media.d_2.j("VerifyPurchase: Exception e:"), "plogd");
        }
    }
    /**
     * Shown from onCreate when a shared PDF has more than 100 pages; the close button only
     * dismisses the sheet.
     */
    public void showLargeFileDialog() {
        com.google.android.material.bottomsheet.a_2 bottomSheetDialog = new com.google.android.material.bottomsheet.a_2(context, R.style.AppBottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.large_file_dialog);
        Button cancelButton = bottomSheetDialog.findViewById(R.id.close_button);
        cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }
    /**
     * Adds nothing beyond forwarding the manager to its superclass.
     */
    public class ViewPagerAdapter extends h0_2 {
        public ViewPagerAdapter(c0_2 fm) {
            super(fm);
        }
    }
}

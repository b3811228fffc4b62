/*
 * Runs the page editor screen: it fills the list pdfToBitmap_List_temp with page bitmaps from
 * whatever the launching intent supplies, shows them in a RecyclerView, and lets the user reorder,
 * select, delete, add and edit pages. Background AsyncTask subclasses build or export pages, and
 * their onPostExecute methods rebuild My_Adapter on the UI thread. Child screens hand bitmaps back
 * through the App object's setBitmap and getBitmap, and onActivityResult tells them apart by
 * request codes 1, 31, 2113, 2114 and 4321. Flags such as add_item, more_option_flag and
 * delete_dialog_flag record which overlay is open, and onBackPressed checks them in that order.
 */
package com.rennerel.printerapp.Java.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.rennerel.printerapp.Java.Adapter.My_Adapter;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * Implements My_Adapter.onItemClick, so each page tap comes back to onClic. That method either
 * updates the selection count or opens the tapped page for editing. Most methods here read and
 * write the shared field pdfToBitmap_List_temp. Any code that replaces that list must also build a
 * new My_Adapter over it, as the existing paths do, or the screen keeps showing the old list.
 */
public class File_Edit extends AppCompatActivity implements My_Adapter.onItemClick {
    RecyclerView recyclerView;

    /**
     * Built once when the activity object is created: the public Downloads folder with a trailing
     * separator, so a file name can be appended directly.
     */
    private final String storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
    /**
     * Ordered page list: index i is the page shown at adapter position i. Some loaders replace it
     * wholesale (mApp.getBitmaps(), pdfToBitmap) and others append to it, so methods call
     * checkList before use to turn a null into an empty list.
     */
    private ArrayList<Bitmap_List> pdfToBitmap_List_temp;
    /**
     * Holds the "images" intent extra. The value "images" selects the gallery branch of Get_Bitmap
     * and also gates the one-time rating prompt in onCreate.
     */
    private String images;
    private GridLayoutManager gLayoutManager;
    private SharedPreferences sharedPreferences;
    private TextView file_label,page_title, delete_dialog_title;
    private Button yes_button, no_button;
    private ConstraintLayout floating_lebal, delete_dialog, empty_list_layout, main_layout;
    ConstraintLayout viewgroup;
    private CardView actionBar, add_page_popup, delete_card, add_card, more_popup, navigation_bar, imagesave_toast;
    private ImageView select_button, pagerange_button, add_image, import_image, scan_doc, add_blank_page, more_image, print_image, add_file;
    private ImageButton back_button;
    private RelativeLayout exp_pdf_layout, exp_image_layout, save_app_layout, pdf_edit_layout;
    private My_Adapter adapter;
    private NestedScrollView ns;
    private ArrayList<Integer> selectedItemPosition;
    /**
     * select is page-selection mode and grid means two columns instead of one. add_item and
     * more_option_flag mark the add-page popup and the options sheet as open. print_button_flag
     * blocks repeat print taps until onResume clears it. draftSaved lets the next back press
     * finish without showing the draft dialog.
     */
    private boolean select = false, grid = false, add_item = false, more_option_flag = false, print_button_flag =
            false, anim_flag = false, draftSaved = false;
    /**
     * Page index sent to Page_Edit under request code 1. onActivityResult writes the edited bitmap
     * back into this slot, so it must still be a valid index when the result arrives.
     */
    int clicked_position;
    Activity context;
    /**
     * mImageUri is the absolute file path of the camera output made by createImageFile, read back
     * when request 2113 returns. file_uri_pdf is the "file_uri" extra; the value "Done" also
     * triggers the forms rating prompt.
     */
    private String mImageUri, file_uri_pdf;
    private LottieAnimationView lottie_anim_toast;
    private CustomSharedPreference Pref;
    private Util util;
    private View dialog_view,dialog_view2;

    final OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * Null until loadAd succeeds, and null again right after an ad is shown, so every show site
     * checks it first and falls back to loadAd.
     */
    private InterstitialAd mInterstitialAd;
    private App mApp;
    /**
     * True while the delete confirmation sheet is up; onBackPressed uses it to close the sheet
     * instead of leaving the screen.
     */
    private Boolean delete_dialog_flag = false;
    /**
     * Set when a write fails. saveFileInApp and imageExportClass clear it in doInBackground and
     * skip their success banner in onPostExecute when it is set.
     */
    private boolean writeFailed = false;
    /**
     * Drag flags allow all four directions, so pages can move across both rows and columns of the
     * grid. The swipe flags are 0, which turns swipe-to-dismiss off; that is why onSwiped has no
     * body.
     */
    ItemTouchHelper.SimpleCallback simpleCallback_grid = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP |
            ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            // ItemTouchHelper calls onMove with the slot the dragged item is over, which in the
            // grid can be a whole row away. The page is taken out and put in at the target
            // position, the same move notifyItemMoved shows, so the backing list stays in the
            // same order as the screen.
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();
            // Only holders of the same view type may trade places; returning false leaves the list
            // and the screen unchanged for that step.
            if (viewHolder.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            pdfToBitmap_List_temp.add(toPos, pdfToBitmap_List_temp.remove(fromPos));
            recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    /**
     * Binds every view and restores the page list through Get_Bitmap before any listener is set,
     * then wires the buttons. Get_Bitmap must run after the views and gLayoutManager exist,
     * because its branches set the label, the span count and the adapter directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_file_edit);
        context = this;
        recyclerView = findViewById(R.id.recyclerView);
        actionBar = findViewById(R.id.actionbar);
        floating_lebal = findViewById(R.id.floating_lebal);
        Pref = new CustomSharedPreference(context);
        util = new Util(context);
        pdfToBitmap_List_temp = new ArrayList<>();
        selectedItemPosition = new ArrayList<>();
        // The application object carries bitmaps and URI lists between this screen and the screens
        // that start it or are started from it.
        mApp = (App) getApplicationContext();
        file_label = findViewById(R.id.file_label);
        select_button = findViewById(R.id.select_button);
        pagerange_button = findViewById(R.id.pagerange_button);
        back_button = findViewById(R.id.back_button);
        page_title = findViewById(R.id.page_title);

        ns = findViewById(R.id.ns);
        add_card = findViewById(R.id.add_card);
        add_image = findViewById(R.id.add_image);
        more_image = findViewById(R.id.more_image);
        print_image = findViewById(R.id.print_image);
        delete_card = findViewById(R.id.delete_card);
        add_page_popup = findViewById(R.id.add_page_popup);
        dialog_view = findViewById(R.id.dialog_view);
        more_popup = findViewById(R.id.more_popup);
        navigation_bar = findViewById(R.id.navigation_bar);

        add_blank_page = findViewById(R.id.add_blank_page);
        dialog_view2 = findViewById(R.id.dialog_view2);
        import_image = findViewById(R.id.import_image);
        scan_doc = findViewById(R.id.scan_doc);
        exp_pdf_layout = findViewById(R.id.exp_pdf_layout);
        exp_image_layout = findViewById(R.id.exp_image_layout);
        add_file = findViewById(R.id.add_file);
        save_app_layout = findViewById(R.id.save_app_layout);
        pdf_edit_layout = findViewById(R.id.pdf_edit_layout);
        imagesave_toast = findViewById(R.id.imagesave_toast);
        lottie_anim_toast = findViewById(R.id.lottie_anim_toast);
        empty_list_layout = findViewById(R.id.empty_list_layout);
        main_layout = findViewById(R.id.main_layout);
        viewgroup =findViewById(R.id.viewgroup);
        // Starts with two columns; each loader sets the span again once it knows the page count.
        gLayoutManager = new GridLayoutManager(context, 2);
        sharedPreferences = getSharedPreferences("application", MODE_PRIVATE);
        // Attaching the helper is what lets pages be long-pressed and dragged into a new order
        // through simpleCallback_grid.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback_grid);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        Util.analytics(getApplicationContext(),"Document_view");
        yes_button = findViewById(R.id.yes_button);
        no_button = findViewById(R.id.no_button);
        delete_dialog = findViewById(R.id.delete_dialog);
        delete_dialog_title = findViewById(R.id.delete_dialog_title);
        Get_Bitmap();
        // Each source has its own one-shot key: CustomRatingTestgallery for gallery images and
        // CustomRatingTestforms for files marked "Done". The key is set to 1 on the first visit
        // even when CustomRatingTest is not "1", so the prompt can appear at most once per source.
        if (images != null && images.equals("images")) {
            if (Pref.getintkeyvalue("CustomRatingTestgallery")==0) {
                Pref.setintkeyvalue("CustomRatingTestgallery", 1);
                if (Pref.getkeyvalue("CustomRatingTest").equals("1")){
                    Util.inAppRatingDialog(this);
                }

            }

        }
        if (file_uri_pdf != null && file_uri_pdf.equals("Done")) {
            if (Pref.getintkeyvalue("CustomRatingTestforms")==0) {
                Pref.setintkeyvalue("CustomRatingTestforms", 1);
                if (Pref.getkeyvalue("CustomRatingTest").equals("1")){
                    Util.inAppRatingDialog(this);
                }

            }

        }

        // Ads load only for non-premium users. loadAd waits for the MobileAds initialization
        // callback, so the first ad request comes after Util.adInit.
        if (!Util.isPremium(context)) {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Util.adInit();
                    loadAd();
                }
            });
        }
        // Puts the floating label at its resting position at once, the same place the scroll
        // listener returns it to near the top.
        floating_lebal.animate().translationY(0).setDuration(0);

        // Entering select mode tells the adapter to show selection state, swaps the icons, shows
        // how many pages are already marked and shrinks the add button away. A second tap leaves
        // through Select_Cancel, the same path the back button takes in this mode.
        select_button.setOnClickListener(view -> {
            Util.analytics(context,"Document_select");
            checkList();
            if (!select) {
                select = true;
                adapter.selectItemFlag(true);
                select_button.setImageResource(R.drawable.selected_fill_ic);
                back_button.setImageResource(R.drawable.close_ic);
                page_title.setText(R.string.tap_and_select);
                file_label.setText(selected_Page_Count() + getString(R.string._selected));
                ViewCompat.animate(back_button).rotation((float) 180.0).withLayer().setDuration(700).setInterpolator(interpolator).start();
                add_card.animate().setDuration(300).scaleX(0).scaleY(0).withEndAction(() -> add_card.setVisibility(View.GONE));
            } else {
                Select_Cancel();
            }
        });
        // Toggles between two columns and one. grid may already be true because loaders set it
        // when there is more than one page, so the first tap then switches to a single column. A
        // new adapter is built each time and given the current select flag, so select mode
        // survives the switch.
        pagerange_button.setOnClickListener(view -> {
            Util.analytics(context,"Document_orientation");
            checkList();
            if (!grid) {
                grid = true;
                pagerange_button.setImageResource(R.drawable.tile_ic);
                gLayoutManager.setSpanCount(2);
            } else {
                grid = false;
                pagerange_button.setImageResource(R.drawable.list_ic);
                gLayoutManager.setSpanCount(1);
            }
            adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
            recyclerView.setLayoutManager(gLayoutManager);
            recyclerView.setHasFixedSize(false);
            adapter.setHasStableIds(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.selectItemFlag(select);
        });
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int scrollDy = 0;

            // Uses the absolute scrollY. Within 50 px of the top the label slides back in 300 ms
            // and the bar loses its shadow. Further down the label jumps 500 px up at once and the
            // bar gets elevation 50.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollDy += scrollY;
                if (scrollY <= 50) {
                    floating_lebal.animate().translationY(0).setDuration(300);
                    actionBar.setCardElevation(0);
                } else {
                    floating_lebal.animate().translationY(-500).setDuration(0);
                    actionBar.setCardElevation(50);
                    actionBar.setPreventCornerOverlap(true);
                }
            }
        });
        // In select mode back only leaves select mode; otherwise it goes through onBackPressed, so
        // the draft prompt still applies.
        back_button.setOnClickListener(view -> {
            if (select) {
                Select_Cancel();
            } else {
                onBackPressed();
            }
        });
        // Opens the add-page popup. The plus icon turns 135 degrees, the button turns red, and the
        // print and more buttons slide 200 px down. dialog_view fades in as a scrim, and a tap on
        // it closes the popup. A second tap runs add_card_close and fades the empty-list hint back
        // in.
        add_card.setOnClickListener(view -> {
            if (!add_item) {
                Util.analytics(context,"Document_addfiles");
                add_item = true;
                ViewCompat.animate(add_image).rotation(135).withLayer().setDuration(900).setInterpolator(interpolator).start();
                add_card.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(244, 67, 54)));
                print_image.animate().setDuration(300).translationY(200);
                more_image.animate().setDuration(300).translationY(200);
                add_page_popup.animate().setDuration(500).translationY(0);
                dialog_view.setVisibility(View.VISIBLE);
                dialog_view.setAlpha(0.0f);
                dialog_view.animate().alpha(1f).setDuration(500);
                empty_list_layout.animate().alpha(0).setDuration(300);

            } else {
                Util.analytics(context,"Document_addCancel");
                empty_list_layout.animate().alpha(1).setDuration(300);
                add_card_close();

            }
        });
        // Hides whichever floating button is showing: delete when pages are selected, add
        // otherwise. The sheet slides up only after the print button finishes shrinking, and the
        // buttons become GONE in that same end action, so the shrink plays before they vanish.
        more_image.setOnClickListener(view -> {
            Util.analytics(context,"Document_options");
            checkList();
            more_option_flag = true;
            if (Integer.parseInt(selected_Page_Count()) > 0) {
                delete_card.animate().setDuration(300).scaleX(0).scaleY(0).setInterpolator(null);
            } else {
                add_card.animate().setDuration(300).scaleX(0).scaleY(0).setInterpolator(null);
            }
            more_image.animate().setDuration(300).scaleX(0).scaleY(0);
            navigation_bar.animate().alpha(0).setDuration(300);
            print_image.animate().setDuration(300).scaleX(0).scaleY(0).withEndAction(() -> {
                more_popup.animate().translationY(0).setDuration(300);
                dialog_view.setVisibility(View.VISIBLE);
                dialog_view.setAlpha(0.0f);
                dialog_view.animate().alpha(1f).setDuration(300);
                more_image.setVisibility(View.GONE);
                print_image.setVisibility(View.GONE);
                add_card.setVisibility(View.GONE);
                delete_card.setVisibility(View.GONE);
                navigation_bar.setVisibility(View.GONE);
            });
        });
        // The scrim closes whichever popup is open and restores the empty-list hint if the add
        // popup had faded it out.
        dialog_view.setOnClickListener(view -> {
            if (add_item) {
                add_card_close();
            } else if (more_option_flag) {
                more_popup_close();
            }
            if (empty_list_layout.getAlpha() == 0) {
                empty_list_layout.animate().alpha(1).setDuration(300);
            }
        });
        // Opens the confirmation sheet, titled with the number of selected pages. Pages are
        // removed only in the yes handler set up by deleteDialogClickEvent.
        delete_card.setOnClickListener(view -> {
            int page_counter = Integer.parseInt(selected_Page_Count());
            delete_dialog_flag = true;
            delete_dialog.animate().setDuration(300).translationY(0);
            dialog_view2.setVisibility(View.VISIBLE);
            dialog_view2.setAlpha(0.0f);
            dialog_view2.animate().alpha(1f).setDuration(500);
            delete_dialog_title.setText(getString(R.string.delete_) + page_counter + getString(R.string._pages));
        });
        print_image.setOnClickListener(view -> {
            Util.analytics(context,"Document_Print");

            checkList();
            // print_button_flag allows one print start per visit to this screen. onResume clears
            // it, so coming back from the purchase screen or the print dialog allows another tap.
            if (!print_button_flag)
            {
                print_button_flag = true;
                // printPremium counts print taps up to 100. While it is below 100 the count goes
                // up by one and a non-premium user is sent to InAppPurchases with request code 31;
                // onActivityResult prints only if that screen returns RESULT_OK. Premium users,
                // and every user once the count reaches 100, print at once. For example, a stored
                // 99 becomes 100 and still opens the purchase screen; the next tap prints
                // directly.
                int count = Pref.getintkeyvalue("printPremium");
                if (count <100){
                    Pref.setintkeyvalue("printPremium", (count + 1));
                if (!Util.isPremium(context)) {
                    Util.analytics(context,"subscriptionOpen_print");
                    Intent intent = new Intent(context, InAppPurchases.class);
                    intent.putExtra("flag", "File_Preview_PrintClick");
                    startActivityForResult(intent,31);
                    overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
                }else {
                    convertImagesPdf convertImagesPdf = new convertImagesPdf();
                    convertImagesPdf.execute();
                }
                }else {
                    convertImagesPdf convertImagesPdf = new convertImagesPdf();
                    convertImagesPdf.execute();
                }
            }
        });
        moreDialogClickEvents();
        addPageClickEvents();
        deleteDialogClickEvent();
    }

    /**
     * Requests one interstitial and keeps it in mInterstitialAd. A load failure clears the field,
     * and any exception thrown while building or sending the request is dropped.
     */
    private void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i(Util.TAG, "onAdLoaded");

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(Util.TAG, loadAdError.getMessage());
                    mInterstitialAd = null;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives each draft a random UUID-based name, so a new draft never replaces an earlier one, and
     * writes it off the UI thread through saveDraftApp.
     */
    private void saveDraft() {

        String file_name = "printerdraft" + UUID.randomUUID().toString();


        saveDraftApp saveDraftApp = new saveDraftApp();
        saveDraftApp.execute(file_name);
        return;

    }

    /**
     * Picks one page source from the intent extras, tested in this order: a "Bitmap_List" URI, a
     * "file_uri" string, a "bitmap_uri", the App bitmap list with neither "images" nor "scan"
     * (split one tall bitmap into pages), the same with "scan" (one page), "images" equal to
     * "images", "shared" equal to "true", and finally a single App bitmap. Any exception leaves
     * the list as it was and shows nothing.
     */
    private void Get_Bitmap() {
        try {
            Uri uri = getIntent().getParcelableExtra("Bitmap_List");
            file_uri_pdf = getIntent().getStringExtra("file_uri");
            Log.d(Util.TAG, "Get_Bitmap: "+file_uri_pdf);
            Uri bitmap_uri = getIntent().getParcelableExtra("bitmap_uri");
            images = getIntent().getStringExtra("images");
            String scan = getIntent().getStringExtra("scan");
            String share = getIntent().getStringExtra("shared");
            ArrayList<Bitmap_List> bitmaps = mApp.getBitmaps();

            if (uri != null) {
                checkMimeType(uri);

            } else if (file_uri_pdf != null) {
                // Takes the whole page list already prepared in the App object; more than one page
                // opens in two columns.
                pdfToBitmap_List_temp = mApp.getBitmaps();
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                int sizee = countPageAndAction();
                if (sizee > 1) {
                    grid = true;
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            } else if (bitmap_uri != null) {
                // Adds the single bitmap held by the App object as the next page, indexed by the
                // current list size.
                Bitmap bt = mApp.getBitmap();
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bt));
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                int sizee = countPageAndAction();
                if (sizee > 1) {
                    grid = true;
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);


            } else if (bitmaps != null && images == null && scan == null) {
                // Splitting runs in splitImg off the UI thread, and that task builds the adapter
                // itself when it ends.
                splitImg splitImg = new splitImg();
                splitImg.execute(mApp.getBitmap());
            } else if (bitmaps != null && images == null && scan != null) {
                Bitmap bt = mApp.getBitmap();
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bt));
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                int sizee = countPageAndAction();
                if (sizee > 1) {
                    grid = true;
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            } else if (images != null && images.equals("images")) {
                pdfToBitmap_List_temp = mApp.getBitmaps();
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                int sizee = countPageAndAction();
                if (sizee > 1) {
                    grid = true;
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            } else if (share != null && share.equals("true")) {
                // More than 10 shared images only trigger a warning; getSharedImage still loads
                // the first 10.
                if (mApp.getUriArrayList().size()>10)
                {
                    Toast.makeText(context, R.string.only_10_pages_can_be_selected_at_once, Toast.LENGTH_SHORT).show();
                }
                getSharedImage getSharedImage = new getSharedImage();
                getSharedImage.execute();
            } else {
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                Bitmap bts = mApp.getBitmap();
                pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bts));
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                int sizee = countPageAndAction();
                if (sizee > 1) {
                    grid = true;
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps the content type to a file extension and routes by it. GIF and JPEG are re-encoded as
     * JPEG, PNG and WebP keep their formats, and PDF and text go to background converters. A null
     * type or any other extension adds no page.
     */
    private void checkMimeType(Uri sUri) {

        ContentResolver contentResolver = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = mime.getExtensionFromMimeType(contentResolver.getType(sUri));
        if (mimeType != null) {
            switch (mimeType) {
                case "gif":
                case "jpeg":
                case "jpg":
                    getBitmapFromUri(sUri, Bitmap.CompressFormat.JPEG);
                    break;
                case "png":
                    getBitmapFromUri(sUri, Bitmap.CompressFormat.PNG);
                    break;
                case "pdf":
                    convert_pdf convert_pdf = new convert_pdf();
                    convert_pdf.execute(sUri);
                    break;
                case "txt":
                    convert_txt convert_txt = new convert_txt();
                    convert_txt.execute(sUri);
                    break;
                case "webp":
                    getBitmapFromUri(sUri, Bitmap.CompressFormat.WEBP);
                    break;
            }
        }

    }

    /**
     * Loads one image as the only page. The bitmap is capped in size, re-encoded in the given
     * format and shown with one or two columns by page count.
     */
    private void getBitmapFromUri(Uri uri, Bitmap.CompressFormat format) {
        Bitmap bm = null;
        try {
            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bp = bm;
        int height = bp.getHeight();
        int width = bp.getWidth();
        // Caps the larger side at Util.pageQuality and keeps the aspect ratio. For example, with a
        // limit of 2000, a 3000 x 4000 image becomes 1500 x 2000, and the width check then passes.
        // A 5000 x 1000 image skips the height step and becomes 2000 x 400. Integer division drops
        // any fraction of a pixel.
        if (height > Util.pageQuality(context)) {
            width = (width * Util.pageQuality(context)) / height;
            height = Util.pageQuality(context);
        }
        if (width > Util.pageQuality(context)) {
            height = (height * Util.pageQuality(context)) / width;
            width = Util.pageQuality(context);
        }
        Bitmap bt = Util.getCompressedBitmap(bm, height, width);
        // Encodes the resized bitmap in the chosen format at quality 100 and decodes it again, so
        // the stored page is a new bitmap built from those bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bt.compress(format, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Bitmap bitmaps = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
        checkList();
        // Added with index 0, because this path starts from a single file.
        pdfToBitmap_List_temp.add(new Bitmap_List(0, false, bitmaps));
        adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
        int sizee = countPageAndAction();
        if (sizee > 1) {
            grid = true;
            gLayoutManager.setSpanCount(2);
        } else {
            gLayoutManager.setSpanCount(1);
        }
        recyclerView.setLayoutManager(gLayoutManager);
        recyclerView.setHasFixedSize(false);
        adapter.setHasStableIds(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Refreshes the page-count label and returns the size. The edit-page option shows only when
     * there is exactly one page, because its handler edits the first visible page.
     */
    private int countPageAndAction() {
        checkList();
        int size = 0;

        if (pdfToBitmap_List_temp != null) {
            size = pdfToBitmap_List_temp.size();

            file_label.setText(size + getString(R.string._pages));

            if (size == 1) {
                pdf_edit_layout.setVisibility(View.VISIBLE);
            } else {
                pdf_edit_layout.setVisibility(View.GONE);
            }
        }
        return size;
    }

    // Splits a tall bitmap into A4-proportioned pages; the last page takes the remaining height.
    public void makeList(Bitmap bm) {
        Bitmap bt = null;
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 2526/1785 is the page height-to-width ratio, so a 1785 px wide bitmap gets 2526 px
            // tall pages.
            int a4height = width * 2526 / 1785;
            float fssheight = (float) bm.getHeight() / a4height;
            int fheight = (int) fssheight;
            int func = 0;
            boolean lastPartial = false;
            // A leftover fraction adds one more page. For a 1785 x 6000 bitmap, 6000 / 2526 is
            // about 2.37, so fheight goes from 2 to 3. The pages start at y 0, 2526 and 5052, and
            // the last one is 6000 - 2526 * 2 = 948 px tall.
            if (fssheight > fheight) {
                fheight++;
                lastPartial = true;
            }
            for (int i = 0; i < fheight; i++) {
                if (lastPartial) {
                    if (i == fheight - 1) {
                        a4height = height - a4height * (fheight - 1);
                    }
                }
                try {
                    // func is the top edge of the next slice. If a slice cannot be cut, the whole
                    // source bitmap is used for that page instead.
                    bt = Bitmap.createBitmap(bm, 0, func, width, a4height);
                    func += a4height;
                } catch (Exception e) {
                    bt = bm;
                }
                // Runs on the splitImg worker thread and appends straight into the shared list;
                // the adapter is built over it only in onPostExecute.
                pdfToBitmap_List_temp.add(new Bitmap_List(i, false, bt));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the print guard, so a new print can start after any child screen or the print dialog
     * returns. Also closes the options sheet if it was left open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        print_button_flag = false;
        if (more_option_flag) {
            more_popup_close();

        }
    }

    /**
     * Wires the four actions of the more-options sheet. PDF export and save-in-app close the sheet
     * first; image export starts its task before closing it.
     */
    private void moreDialogClickEvents() {
        exp_pdf_layout.setOnClickListener(view -> {
            Util.analytics(context,"Document_optionsPDF");
            more_popup_close();
            mkPDF mkPDF = new mkPDF();
            mkPDF.execute();
        });
        exp_image_layout.setOnClickListener(view -> {
            Util.analytics(context,"Document_optionsImages");
            imageExportClass imageExportClass = new imageExportClass();
            imageExportClass.execute();
            more_popup_close();
        });
        save_app_layout.setOnClickListener(view -> {
            Util.analytics(context,"Document_optionsSaveinApp");
            more_popup_close();
            openSaveDialog();

        });
        pdf_edit_layout.setOnClickListener(view->{
            Util.analytics(context,"Document_optionseditpage");
            // GridLayoutManager extends LinearLayoutManager, so this check passes for the layout
            // this screen uses. The option shows only with one page, so the first visible item is
            // that page. Its bitmap goes to Page_Edit through the App object and comes back under
            // request code 1.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                Bitmap bitmap=pdfToBitmap_List_temp.get(firstItemPosition).getBitmap();
                mApp.setBitmap(bitmap);
                clicked_position = firstItemPosition;
                startActivityForResult(new Intent(this,Page_Edit.class), 1);
            }


        });
    }

    /**
     * Asks for a file name and saves the pages as a PDF in the private "printerprivatefiles"
     * directory, unless a file with the same name (without extension) is already there.
     */
    private void openSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        viewgroup =(ConstraintLayout) findViewById(R.id.viewgroup);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.save_dialog, viewgroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.savedialogbg));
        alertDialog.show();
        EditText get_file_nameET = alertDialog.findViewById(R.id.get_file_nameET);
        Button cancel_save = alertDialog.findViewById(R.id.cancel_save);
        Button confirm_save = alertDialog.findViewById(R.id.confirm_save);
        ConstraintLayout home_lay = (ConstraintLayout) alertDialog.findViewById(R.id.home_lay);
        TransitionManager.beginDelayedTransition(home_lay);
        // -1 is MATCH_PARENT. Cancel starts at full width and confirm is only 1 px wide, so
        // confirm is in effect hidden until the name field has text.
        ViewGroup.LayoutParams paramss = cancel_save.getLayoutParams();
        paramss.width=-1;
        cancel_save.setLayoutParams(paramss);
        ViewGroup.LayoutParams params = confirm_save.getLayoutParams();
        params.width=1;
        confirm_save.setLayoutParams(params);
        confirm_save.setVisibility(View.VISIBLE);
        cancel_save.setOnClickListener(v -> {

            alertDialog.dismiss();
        });
        confirm_save.setOnClickListener(v -> {
            String file_name = get_file_nameET.getText().toString().trim();
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("printerprivatefiles", Context.MODE_PRIVATE);
            File[] files = directory.listFiles();
            // Name check: a match anywhere shows the error toast and stops. Only when the last
            // file has been compared without a match does the save start. With files a.pdf and
            // b.pdf, the name "b" stops at index 1, while "c" reaches index 1, finds no match and
            // saves. An empty directory saves at once.
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String files_name = files[i].getName();
                    if (removeExtension(files_name).equals(file_name)) {
                        Toast toast = new Toast(context);
                        LayoutInflater mInflater = LayoutInflater.from(this);
                        View toast_layout = mInflater.inflate(R.layout.save_file_error, null);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 30);
                        toast.setView(toast_layout);
                        toast.show();
                        return;
                    }
                    if (i == files.length - 1) {
                        if (!removeExtension(files[files.length - 1].getName()).equals(file_name)) {
                            alertDialog.dismiss();
                            saveFileInApp saveFileInApp = new saveFileInApp();
                            saveFileInApp.execute(file_name);

                        }
                    }
                }
            } else {
                alertDialog.dismiss();
                saveFileInApp saveFileInApp = new saveFileInApp();
                saveFileInApp.execute(file_name);
            }
        });
        get_file_nameET.addTextChangedListener(new TextWatcher() {
            // b records whether the buttons are split. Layout changes happen only when the text
            // switches between blank and non-blank, not on every keystroke.
            boolean b =false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed first, so a name made only of spaces counts as blank and
                // shrinks confirm back to 1 px.
                String string = s.toString().replaceAll(" ","");
                if(string.equals("") || string.length()<=0) {
                    if(b){
                        b = false;
                        ViewGroup.LayoutParams params = cancel_save.getLayoutParams();
                        params.width = -1;
                        cancel_save.setLayoutParams(params);
                        ViewGroup.LayoutParams params1 = confirm_save.getLayoutParams();
                        params1.width = 1;
                        confirm_save.setLayoutParams(params1);
                        confirm_save.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(!b) {
                        b = true;
                        confirm_save.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = confirm_save.getLayoutParams();
                        // Both buttons take half of cancel's measured full width and share the
                        // row.
                        params.width = cancel_save.getMeasuredWidth() / 2;
                        confirm_save.setLayoutParams(params);
                        TransitionManager.beginDelayedTransition(home_lay);
                        ViewGroup.LayoutParams params1 = cancel_save.getLayoutParams();
                        params1.width = cancel_save.getMeasuredWidth() / 2;
                        cancel_save.setLayoutParams(params1);

                    }

                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Cuts at the last dot: "report.v2.pdf" gives "report.v2", a name without a dot comes back
     * unchanged, and ".pdf" gives an empty string.
     */
    public static String removeExtension(String fname) {
        int i = fname.lastIndexOf('.');

        if (i > -1) {
            fname = fname.substring(0, i);
        }
        return fname;
    }

    /**
     * Plays the Lottie animation at 1.5x speed and slides the banner to translationY 0 in 200 ms.
     * It then posts a task on the main looper that slides the banner back to -300 three seconds
     * later.
     */
    private void saveCustomToast() {
        lottie_anim_toast.playAnimation();
        lottie_anim_toast.setSpeed(1.5f);
        imagesave_toast.animate().translationY(0).setDuration(200).withEndAction(()-> new Handler(Looper.getMainLooper()) .postDelayed(() ->
                imagesave_toast.animate().translationY(-300).setDuration(200), 3000));

    }

    /**
     * Writes every page into one PDF in the private "printerappdraft" directory. Each page is
     * sized from its bitmap with the same cap as getBitmapFromUri and painted white before the
     * bitmap is drawn. A page that throws is left out and the rest are still written.
     * checkListSize finishes the activity when the list is empty, but this method still goes on to
     * the write step.
     */
    private void saveDraftInApp(String filename) {
        File file;
        PdfDocument document;
        FileOutputStream out = null;
        int size = 0;
        try {
            ContextWrapper ca = new ContextWrapper(context);
            File directory = ca.getDir("printerappdraft", Context.MODE_PRIVATE);
            file = new File(directory, filename + ".pdf");
            document = new PdfDocument();
            checkList();
            checkListSize();
            size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
        } catch (Exception ignored) {
            return;
        }
        for (int i = 0; i < size; i++) {
            try {
                int height = pdfToBitmap_List_temp.get(i).getBitmap().getHeight();
                int width = pdfToBitmap_List_temp.get(i).getBitmap().getWidth();
                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                PdfDocument.Page pages = document.startPage(pageInfo);
                Canvas canvas = pages.getCanvas();
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(paint);
                // The bitmap is scaled to the capped page size and then re-encoded as PNG and
                // decoded; if that step fails, the scaled bitmap is drawn as it is.
                Bitmap b = Bitmap.createScaledBitmap(pdfToBitmap_List_temp.get(i).getBitmap(), width, height, true);
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    b = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
                } catch (Exception ignored) {
                }
                canvas.drawBitmap(b, 0, 0, null);
                document.finishPage(pages);
            } catch (Exception ignored) {
            }
        }
        // Write failures are only printed here; saveDraftApp shows its banner either way.
        try {
            out = new FileOutputStream(file);
            document.writeTo(out);
            document.close();
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same page loop as saveDraftInApp, but it writes to "printerprivatefiles" and re-encodes each
     * page as JPEG at quality 70, which makes the file smaller at some cost to detail. A failure
     * to open or write the output sets writeFailed, so saveFileInApp skips its success banner.
     */
    private void saveInApp(String filename) {
        File file;
        PdfDocument document;
        FileOutputStream out = null;
        int size = 0;
        try {
            ContextWrapper ca = new ContextWrapper(context);
            File directory = ca.getDir("printerprivatefiles", Context.MODE_PRIVATE);
            file = new File(directory, filename + ".pdf");
            document = new PdfDocument();
            checkList();
            checkListSize();
            size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
        } catch (Exception ignored) {
            return;
        }
        for (int i = 0; i < size; i++) {
            try {
                int height = pdfToBitmap_List_temp.get(i).getBitmap().getHeight();
                int width = pdfToBitmap_List_temp.get(i).getBitmap().getWidth();
                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                PdfDocument.Page pages = document.startPage(pageInfo);
                Canvas canvas = pages.getCanvas();
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(paint);
                Bitmap b = Bitmap.createScaledBitmap(pdfToBitmap_List_temp.get(i).getBitmap(), width, height, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                b = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
                canvas.drawBitmap(b, 0, 0, null);
                document.finishPage(pages);
            } catch (Exception ignored) {
            }
        }
        try {
            out = new FileOutputStream(file);
            document.writeTo(out);
            document.close();
            out.flush();
        } catch (Exception e) {
            writeFailed = true;
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the progress bar and writes the named PDF through saveInApp on a worker thread. Then
     * it hides the bar and shows the saved banner only if writeFailed stayed false.
     */
    public class saveFileInApp extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @Override
        protected Void doInBackground(String... strings) {
            writeFailed = false;
            saveInApp(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Util.hide_progressbar();
            if (!writeFailed) {
                saveCustomToast();
            }
        }
    }

    /**
     * Hides the second scrim and writes the draft on a worker thread. Then it shows the saved
     * banner and sets draftSaved, so the next back press leaves without asking again.
     */
    private class saveDraftApp extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
            dialog_view2.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(String... strings) {
            saveDraftInApp(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Util.hide_progressbar();
            saveCustomToast();
            draftSaved = true;
        }
    }

    /**
     * Builds a PDF in the public Downloads folder, named "printerapp" plus Util.getPrinterDate,
     * and returns its File. Each page uses the capped size and the bitmap from
     * Util.getCompressedBitmap, with no white fill. An IOException while writing is only logged
     * and the path is still returned; an exception from starting or joining the thread returns
     * null.
     */
    private File makePDF() {
        File path = null;
        try {
            String file_name = "printerapp" + Util.getPrinterDate() + ".pdf";
            final File files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            path = new File(files, file_name);
            final File finalPath = path;
            // The PDF is written on a new thread. This method waits for that thread to finish
            // before it returns the path.
            Thread writer = new Thread(() -> {

                PdfDocument document = new PdfDocument();

                checkList();
                checkListSize();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                for (int i = 0; i < size; i++) {
                    try {
                        int height = pdfToBitmap_List_temp.get(i).getBitmap().getHeight();
                        int width = pdfToBitmap_List_temp.get(i).getBitmap().getWidth();
                        if (height > Util.pageQuality(context)) {
                            width = (width * Util.pageQuality(context)) / height;
                            height = Util.pageQuality(context);
                        }
                        if (width > Util.pageQuality(context)) {
                            height = (height * Util.pageQuality(context)) / width;
                            width = Util.pageQuality(context);
                        }
                        Bitmap compressed = Util.getCompressedBitmap(pdfToBitmap_List_temp.get(i).getBitmap(), height, width);
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                        PdfDocument.Page pages = document.startPage(pageInfo);
                        Canvas canvas = pages.getCanvas();
                        canvas.drawBitmap(compressed, 0, 0, null);
                        document.finishPage(pages);
                    } catch (Exception ignored) {
                    }
                }
                Log.d("plogd", "onCreate: DOne");
                try {
                    FileOutputStream out = new FileOutputStream(finalPath);
                    document.writeTo(out);
                    document.close();
                    out.close();
                } catch (IOException e) {
                    Log.d("testLog", "convert_images_pdf: Exception :" + e.getMessage());
                }

            });
            writer.start();
            // The caller is mkPDF's doInBackground, so this blocking join happens on that worker
            // thread, not the UI thread.
            writer.join();
            Log.d(Util.TAG, "makePDF: "+finalPath.getAbsolutePath());
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates the Downloads PDF in the background. Then, on the UI thread, it wraps the file in a
     * content URI from the app's FileProvider and opens a share chooser that grants read access to
     * the receiving app.
     */
    private class mkPDF extends AsyncTask<Void, Void, Void> {

        File path_ = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            path_ = makePDF();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            final Uri path = FileProvider.getUriForFile(
                    context,
                    "com.rennerel.printerapp",
                    path_);

            Intent shareIntent = ShareCompat.IntentBuilder.from(context)
                    .setType("application/pdf")
                    .setStream(path)
                    .setChooserTitle("Choose bar")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);

        }
    }

    /**
     * Saves each page as a lossless PNG with a random UUID-based name in DCIM/ePrint. On Android
     * 10 (API 29) and later it inserts a MediaStore entry with a relative path; earlier versions
     * write the file directly and create the folder if needed. A failure on one page sets
     * writeFailed, and the loop moves on to the next page.
     */
    private class imageExportClass extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            writeFailed = false;
            try {
                checkList();
                checkListSize();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                for (int i = 0; i < size; i++) {
                    Bitmap bm = pdfToBitmap_List_temp.get(i).getBitmap();
                    String file_name = "ePrint" + UUID.randomUUID().toString() + ".png";

                    OutputStream fos = null;
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            ContentResolver resolver = context.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file_name);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ePrint");
                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            fos = resolver.openOutputStream(imageUri);
                        } else {
                            String imagesDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM).toString() + File.separator + "ePrint";
                            File file = new File(imagesDir);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            File image = new File(imagesDir, file_name);
                            fos = new FileOutputStream(image);
                        }


                        bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } catch (Exception e) {
                        writeFailed = true;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                writeFailed = true;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Util.hide_progressbar();
            if (!writeFailed) {
                saveCustomToast();
            }
        }
    }

    /**
     * Handles results by request code: 4321 gallery picks, 1 an edited page, 2113 a camera photo,
     * 2114 a cropped photo, 31 the purchase screen. Every branch needs RESULT_OK, and any
     * exception is swallowed, so a failed result adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 4321 && resultCode == RESULT_OK) {
                try {
                    Bitmap bitmap = null;
                    // A multi-select pick arrives as ClipData, and only its first 10 items are
                    // read, so picking 14 images adds 10 pages. A single pick comes through
                    // getData instead.
                    if (null != data.getClipData()) {
                        int count = data.getClipData().getItemCount();
                        count = count>10 ? 10 : count;
                        for (int i = 0; i < count; i++) {
                            Uri imageUri = data.getClipData().getItemAt(i).getUri();
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            if (height > Util.pageQuality(context)) {
                                width = (width * Util.pageQuality(context)) / height;
                                height = Util.pageQuality(context);
                            }
                            if (width > Util.pageQuality(context)) {
                                height = (height * Util.pageQuality(context)) / width;
                                width = Util.pageQuality(context);
                            }
                            Bitmap bt = Util.getCompressedBitmap(bitmap, height, width);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bt.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            Bitmap bms = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                            checkList();
                            int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                            pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bms));
                        }
                    } else {
                        Uri imageUri = data.getData();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        if (height > Util.pageQuality(context)) {
                            width = (width * Util.pageQuality(context)) / height;
                            height = Util.pageQuality(context);
                        }
                        if (width > Util.pageQuality(context)) {
                            height = (height * Util.pageQuality(context)) / width;
                            width = Util.pageQuality(context);
                        }
                        Bitmap bt = Util.getCompressedBitmap(bitmap, height, width);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bt.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        Bitmap bms = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                        checkList();
                        int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                        pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bms));
                    }
                    // Keeps the current column mode and rebuilds the adapter over the longer list.
                    // It then shows the main views if the list was empty, refreshes the label, and
                    // scrolls to the new pages after 500 ms, giving the layout time to include
                    // them.
                    if (grid) {
                        gLayoutManager.setSpanCount(2);
                    } else {
                        gLayoutManager.setSpanCount(1);
                    }
                    adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                    recyclerView.setLayoutManager(gLayoutManager);
                    recyclerView.setHasFixedSize(false);
                    adapter.setHasStableIds(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                    closeEmptyAnim();
                    countPageAndAction();
                    new Handler().postDelayed(() -> ns.fullScroll(View.FOCUS_DOWN), 500);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                // Replaces the page at clicked_position in place, after the same cap and JPEG
                // re-encode, and refreshes only that item, passing the new entry as payload.
                Bitmap bt = mApp.getBitmap();
                int height = bt.getHeight();
                int width = bt.getWidth();
                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                Bitmap bd = Util.getCompressedBitmap(bt, height, width);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bd.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Bitmap bas = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                Bitmap_List bb = new Bitmap_List(clicked_position, false, bas);
                pdfToBitmap_List_temp.set(clicked_position, bb);
                adapter.notifyItemChanged(clicked_position, bb);
            }else if (requestCode == 2113 && resultCode == RESULT_OK)
            {
                // Reads the EXIF orientation of the captured file at mImageUri and rotates the
                // decoded bitmap to match. It then sends the bitmap to Crop_Page with the flag
                // "Not"; the crop result returns under 2114.
                ExifInterface ei = null;
                try {
                    ei = new ExifInterface(mImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap rotatedBitmap = null;
                try {
                    rotatedBitmap = BitmapFactory.decodeFile(mImageUri);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                switch (orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateImage(rotatedBitmap, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateImage(rotatedBitmap, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateImage(rotatedBitmap, 270);
                        break;

                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;
                }
                mApp.setBitmap(rotatedBitmap);
                Intent intent = new Intent(context, Crop_Page.class);
                intent.putExtra("flag", "Not");
                startActivityForResult(intent,2114);

            }else if (requestCode == 2114 && resultCode == RESULT_OK)
            {
                // Appends the cropped photo as the new last page, with the same cap and JPEG
                // re-encode as gallery picks.
                Bitmap bt = mApp.getBitmap();
                int height = bt.getHeight();
                int width = bt.getWidth();
                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                Bitmap bt1 = Util.getCompressedBitmap(bt, height, width);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bt1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Bitmap bms = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bms));
                if (grid) {
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                closeEmptyAnim();
                countPageAndAction();
                new Handler().postDelayed(() -> ns.fullScroll(View.FOCUS_DOWN), 500);
            }else if(requestCode ==31 && resultCode == RESULT_OK)
            {
                // A RESULT_OK from the purchase screen continues the print that the purchase
                // screen interrupted.
                convertImagesPdf convertImagesPdf = new convertImagesPdf();
                convertImagesPdf.execute();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Rotates about the origin with a Matrix, and createBitmap computes the new bounds. So 90 or
     * 270 degrees swaps the sides: 3000 x 4000 becomes 4000 x 3000. The final true turns on
     * filtering.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Writes all pages to a PDF in the private "Ptemp" directory, named "printer" plus
     * Util.getPrinterDate. It then starts a system print job for that file through pdfAdapter,
     * with A4 paper and no margins as the starting attributes. Each page is sized with the usual
     * cap and drawn from Util.getCompressedBitmap; a failing page is skipped.
     */
    private void convert_images_pdf() {
        try {
            checkList();
            checkListSize();
            String file_name = "printer" + Util.getPrinterDate() + ".pdf";
            PdfDocument document = new PdfDocument();
            int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
            for (int i = 0; i < size; i++) {
                try {
                    int height = pdfToBitmap_List_temp.get(i).getBitmap().getHeight();
                    int width = pdfToBitmap_List_temp.get(i).getBitmap().getWidth();
                    if (height > Util.pageQuality(context)) {
                        width = (width * Util.pageQuality(context)) / height;
                        height = Util.pageQuality(context);
                    }
                    if (width > Util.pageQuality(context)) {
                        height = (height * Util.pageQuality(context)) / width;
                        width = Util.pageQuality(context);
                    }
                    Bitmap compressed = Util.getCompressedBitmap(pdfToBitmap_List_temp.get(i).getBitmap(), height, width);
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                    PdfDocument.Page pages = document.startPage(pageInfo);
                    Canvas canvas = pages.getCanvas();
                    canvas.drawBitmap(compressed, 0, 0, null);
                    document.finishPage(pages);
                } catch (Exception ignored) {
                }
            }
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("Ptemp", Context.MODE_PRIVATE);
            File file = new File(directory, file_name);
            try {
                FileOutputStream out = new FileOutputStream(file);
                document.writeTo(out);
                document.close();
                out.flush();
                out.close();
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                try {
                    pdfAdapter pdfAdapter =
                            new pdfAdapter(File_Edit.this, file.getName(), file.getPath());
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                    printManager.print("Document", pdfAdapter, builder.build());
                } catch (Exception e) {
                    Log.d("plogd", "convert_images_pdf: " + e.getMessage());
                }
            } catch (IOException e) {
                Log.d("testLog", "convert_images_pdf: Exception :" + e.getMessage());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps convert_images_pdf in a progress bar. The bar is hidden once the file is written and
     * the print call has returned, while the print dialog may still be open.
     */
    private class convertImagesPdf extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            convert_images_pdf();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Util.hide_progressbar();
        }
    }

    /**
     * Shows the loaded interstitial and then attaches the callback. Dismissal or a failure to show
     * loads the next ad, and a shown ad clears the reference. With no ad ready, it only starts a
     * new load.
     */
    private void showAd() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadAd();
        }
    }

    /**
     * Requests review info from the Play review API and, only when that task succeeds, launches
     * the review flow over this activity. The success listener and the flow listeners have empty
     * bodies; failures of the request are logged.
     */
    private void inAppRatingDialog() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnSuccessListener(result -> {

        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
                flow.addOnFailureListener(task1 -> {
                });
            }
        }).addOnFailureListener(e -> Log.d("plogd", "addOnFailureListener: " + e.getMessage()));

    }

    /**
     * Called by My_Adapter for a page tap. In select mode, selected is the count the adapter
     * reports and is shown in the header; the delete button appears when the list holds at least
     * one selected page and shrinks away otherwise. Outside select mode the tap opens that page in
     * Page_Edit under request code 1.
     */
    @Override
    public void onClic(int position, int selected, ImageView s) {
        int delete_page_count = Integer.parseInt(selected_Page_Count());
        if (select) {
            file_label.setText(selected + getString(R.string._selected));
            if (delete_page_count >= 1) {
                delete_card.setVisibility(View.VISIBLE);
                delete_card.animate().setDuration(300).scaleY(1).scaleX(1).setInterpolator(interpolator);
            } else {
                delete_card.animate().setDuration(200).scaleY(0).scaleX(0).setInterpolator(null).withEndAction(() ->
                        delete_card.setVisibility(View.GONE));
            }
        } else {
            Bitmap bp = pdfToBitmap_List_temp.get(position).getBitmap();
            mApp.setBitmap(bp);
            clicked_position = position;
            startActivityForResult(new Intent(this,Page_Edit.class), 1);


        }
    }

    /**
     * Reads the text file line by line and draws it in black on a white 1375 x 1945 bitmap,
     * wrapped at 1375 px. That bitmap is placed at (30, 30) on a white 1443 x 2042 page, leaving
     * 38 px to the right and 67 px below. Only text that fits the 1945 px height appears, so any
     * file becomes one page. The page is appended after a PNG re-encode.
     */
    private void txtToBitmap(Uri parcelableExtra) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(parcelableExtra)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String line = null;
            try {
                line = br.readLine();
                while (line != null) {
                    stringBuilder.append(line).append("\n");
                    line = br.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Bitmap bit_temp = Bitmap.createBitmap(1375, 1945, Bitmap.Config.ARGB_8888);
            Canvas canvas_temp = new Canvas(bit_temp);
            canvas_temp.drawColor(Color.WHITE);
            // Text is size 25 and is laid out with a spacing multiplier of 1, 2 px extra per line
            // and includePad on.
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(25);
            // The text is drawn on every Android version.
            StaticLayout myStaticLayout = new StaticLayout(stringBuilder, textPaint, 1375, Layout.Alignment.ALIGN_NORMAL, 1, 2, true);
            myStaticLayout.draw(canvas_temp);
            Bitmap bitmap = Bitmap.createBitmap(1443, 2042, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            canvas1.drawColor(Color.WHITE);
            canvas1.drawBitmap(bit_temp, 30, 30, new Paint(Paint.FILTER_BITMAP_FLAG));
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
            } catch (Exception ignored) {
            }
            checkList();
            int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
            pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bitmap));
        } catch (Exception ignored) {
        }
    }

    /**
     * Renders every page of the PDF into its own bitmap, timed by a Firebase Performance trace
     * named "pdfToBitmapFun". Any failure to open or render calls finish() and returns the pages
     * made so far. The finally block closes the page, the renderer and the descriptor, each in its
     * own try, so one failing close does not skip the others.
     */
    private ArrayList<Bitmap_List> pdfToBitmap(Uri filePath) {
        Trace myTrace = FirebasePerformance.startTrace("pdfToBitmapFun");
        ParcelFileDescriptor mFileDescriptor = null;
        PdfRenderer mPdfRenderer = null;
        PdfRenderer.Page mCurrentPage = null;
        ArrayList<Bitmap_List> bitmaps = new ArrayList<>();
        try {
            mFileDescriptor = context.getContentResolver().openFileDescriptor(filePath, "r");
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
            int pageCount = mPdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                mCurrentPage = mPdfRenderer.openPage(i);
                // densityDpi / 72 is integer division from PDF points to pixels. At 420 dpi the
                // factor is 5, so a 595 x 842 point page becomes 2975 x 4210 before the cap.
                int width = context.getResources().getDisplayMetrics().densityDpi / 72 * mCurrentPage.getWidth();
                int height = context.getResources().getDisplayMetrics().densityDpi / 72 * mCurrentPage.getHeight();
                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                // Gives each page a white background: the bitmap is filled white and re-encoded as
                // PNG, and the PDF page is rendered onto the decoded copy, which is what gets
                // stored.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint p = new Paint();
                p.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(p);
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
                } catch (Exception ignored) {
                }
                canvas.drawBitmap(bitmap, 0, 0, null);
                mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(new Bitmap_List(i, false, bitmap));
                mCurrentPage.close();
            }
            mPdfRenderer.close();
        } catch (Exception ignored) {
            finish();
        } finally {
            try {
                if (mCurrentPage != null) {
                    mCurrentPage.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (mPdfRenderer != null) {
                    mPdfRenderer.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (mFileDescriptor != null) {
                    mFileDescriptor.close();
                }
            } catch (Exception ignored) {
            }
        }
        myTrace.stop();
        return bitmaps;
    }

    /**
     * Removes every selected page. After each removal it calls itself, which starts the scan again
     * from index 0, so shifting indices never skip a page; the recursion goes as deep as the
     * number of selected pages. For pages A, B, C, D with B and D selected, B goes at index 1, the
     * nested call removes D at index 2, and A and C remain.
     */
    private void deleteItemsMethod() {
        for (int i = 0; i < pdfToBitmap_List_temp.size(); i++) {
            if (pdfToBitmap_List_temp.get(i).isSelect()) {
                pdfToBitmap_List_temp.remove(i);
                adapter.notifyItemRemoved(i);
                deleteItemsMethod();
            }
        }

    }

    /**
     * Leaves select mode without deleting. It restores the icons and title, shows the page count,
     * and grows the add button back once the delete button has shrunk. It also gives the adapter,
     * through update_list, the positions still marked selected.
     */
    private void Select_Cancel() {
        try {
            checkList();
            int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
            select = false;
            select_button.setImageResource(R.drawable.select_ic);
            back_button.setImageResource(R.drawable.back_ic);
            page_title.setText(getString(R.string.documents));
            file_label.setText(size + getString(R.string._pages));
            ViewCompat.animate(back_button).rotation((float) 0.0).withLayer().setDuration(700).setInterpolator(interpolator).start();
            add_card.setVisibility(View.VISIBLE);
            // With pages selected, the add button is first flattened to zero height, so it grows
            // back after the delete button's shrink ends.
            if (Integer.parseInt(selected_Page_Count()) > 0) {
                add_card.animate().setDuration(0).scaleX(1).scaleY(0);
            }
            delete_card.animate().setDuration(100).scaleY(0).setInterpolator(null).withEndAction(() -> {
                add_card.animate().setDuration(100).scaleY(1).scaleX(1).setInterpolator(null);
                delete_card.animate().setDuration(0).scaleX(0).scaleY(0);
                delete_card.setVisibility(View.GONE);
            });
            selectedItemPosition.clear();
            for (int i = 0; i < size; i++) {
                if (pdfToBitmap_List_temp.get(i).isSelect()) {
                    selectedItemPosition.add(i);
                }
            }
            adapter.selectItemFlag(false);
            adapter.update_list(selectedItemPosition);
        } catch (Exception e) {
            Log.d("test_log", "Select_Cancel: Exception :" + e.getMessage());
        }
    }

    /**
     * Same UI reset as Select_Cancel, but run after the yes button in the delete sheet. Any page
     * still marked selected is removed here, and its position is passed to the adapter's
     * remove_item.
     */
    private void Select_Cancel_For_Delete() {
        try {
            checkList();
            int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
            select = false;
            select_button.setImageResource(R.drawable.select_ic);
            back_button.setImageResource(R.drawable.back_ic);
            page_title.setText(getString(R.string.documents));
            file_label.setText(size + getString(R.string._pages));
            ViewCompat.animate(back_button).rotation((float) 0.0).withLayer().setDuration(700).setInterpolator(interpolator).start();
            add_card.setVisibility(View.VISIBLE);
            if (Integer.parseInt(selected_Page_Count()) > 0) {
                add_card.animate().setDuration(0).scaleX(1).scaleY(0);
            }
            delete_card.animate().setDuration(100).scaleY(0).setInterpolator(null).withEndAction(() -> {
                add_card.animate().setDuration(100).scaleY(1).scaleX(1).setInterpolator(null);
                delete_card.animate().setDuration(0).scaleX(0).scaleY(0);
                delete_card.setVisibility(View.GONE);
            });
            selectedItemPosition.clear();
            for (int i = 0; i < size; i++) {
                if (pdfToBitmap_List_temp.get(i).isSelect()) {
                    pdfToBitmap_List_temp.remove(i);
                    selectedItemPosition.add(i);
                }
            }
            adapter.selectItemFlag(false);
            adapter.remove_item(selectedItemPosition);
        } catch (Exception e) {
            Log.d("test_log", "Select_Cancel: Exception :" + e.getMessage());
        }
    }

    /**
     * Counts pages whose isSelect flag is set and returns the count as a String. Callers either
     * append it to a label or parse it back with Integer.parseInt.
     */
    private String selected_Page_Count() {
        checkList();
        int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
        int selected = 0;
        for (int i = 0; i < size; i++) {
            if (pdfToBitmap_List_temp.get(i).isSelect()) {
                selected++;
            }
        }
        return String.valueOf(selected);
    }

    /**
     * Reverses the opening animation of add_card. The icon turns back, the button gets its blue
     * tint again, the print and more buttons slide back, the popup moves 800 px down and the scrim
     * disappears at once.
     */
    private void add_card_close() {
        add_item = false;
        ViewCompat.animate(add_image).rotation((float) 0.0).withLayer().setDuration(900).setInterpolator(interpolator).start();
        add_card.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(15, 75, 136)));
        print_image.animate().setDuration(200).translationY(0);
        more_image.animate().setDuration(200).translationY(0);
        add_page_popup.animate().setDuration(500).translationY(800);
        dialog_view.setVisibility(View.GONE);

    }

    /**
     * Reads the selection count before the sheet moves, so the end action brings back the delete
     * button when pages are selected and otherwise the add button, but only outside select mode.
     * The more, print and navigation views become visible at once, while their scale and alpha
     * animate only after the sheet has slid 1500 px down.
     */
    private void more_popup_close() {
        int delete_page_count = Integer.parseInt(selected_Page_Count());
        more_option_flag = false;
        dialog_view.setVisibility(View.GONE);
        more_popup.animate().translationY(1500).setDuration(300).withEndAction(() -> {
            navigation_bar.animate().alpha(1).setDuration(300);
            if (delete_page_count > 0) {
                delete_card.setVisibility(View.VISIBLE);
                delete_card.animate().setDuration(300).scaleX(1).scaleY(1);
            } else {
                if (!select) {
                    add_card.setVisibility(View.VISIBLE);
                    add_card.animate().setDuration(300).scaleX(1).scaleY(1);

                }
            }
            more_image.animate().setDuration(300).scaleX(1).scaleY(1);
            print_image.animate().setDuration(300).scaleX(1).scaleY(1);
        });
        more_image.setVisibility(View.VISIBLE);
        print_image.setVisibility(View.VISIBLE);
        navigation_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the topmost overlay first, in this order: add popup, options sheet, delete
     * sheet. After that it finishes if a draft was just saved or if there are no pages, and
     * otherwise asks whether to keep a draft.
     */
    @Override
    public void onBackPressed() {
        if (add_item) {
            add_card_close();
        } else if (more_option_flag) {
            more_popup_close();
        } else if (delete_dialog_flag){
            deleteDialogNoButton();
        } else if (draftSaved) {
            finish();
        } else if (pdfToBitmap_List_temp != null) {
            checkList();
            checkListSize();
            if (pdfToBitmap_List_temp.size() <= 0) {
                this.finish();
            }
            else {
                openDraftDialog();
            }

        } else {
            this.finish();
        }
    }

    /**
     * Shows a full-width dialog at the bottom of the screen that asks whether to save the pages as
     * a draft; No leaves the screen without saving.
     */
    private void openDraftDialog() {

        final Dialog internetDialog = new Dialog(context);
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setCancelable(true);
        internetDialog.setContentView(R.layout.draft_dialog_layout);
        internetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        internetDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(internetDialog.getWindow().getAttributes());
        lWindowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.BOTTOM;
        lWindowParams.windowAnimations = R.style.DialogAnimation_sec;
        internetDialog.getWindow().setAttributes(lWindowParams);

        Button draft_yes_button = internetDialog.findViewById(R.id.draft_yes_button);
        Button draft_no_button = internetDialog.findViewById(R.id.draft_no_button);

        draft_yes_button.setOnClickListener(view -> {
            Util.analytics(context,"SaveDraft_yes");
            // draftAd counts Yes taps. At 0 and 1 the tap only raises the counter and saves. At 2,
            // the third tap, the counter resets to 0 and a non-premium user sees the interstitial
            // first. The draft is saved once the ad is dismissed or fails to show, or straight
            // away when no ad is loaded.
            int adCount=Pref.getintkeyvalue("draftAd");
            if (adCount>=2)
            { Pref.setintkeyvalue("draftAd",0);
                if (!Util.isPremium(context)){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(File_Edit.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                loadAd();
                                internetDialog.dismiss();
                                saveDraft();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                loadAd();
                                internetDialog.dismiss();
                                saveDraft();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        loadAd();
                        internetDialog.dismiss();
                        saveDraft();
                    }
                }
                else {
                    internetDialog.dismiss();
                    saveDraft();
                }
            }else {
                Pref.setintkeyvalue("draftAd",adCount+1);
                internetDialog.dismiss();
                saveDraft();
            }
            });
        draft_no_button.setOnClickListener(view -> {
            Util.analytics(context,"SaveDraft_no");
            internetDialog.dismiss();
            finish();
        });
        internetDialog.show();
    }

    /**
     * Wires the add-page popup: a blank page, gallery import, camera scan, and a button for adding
     * files that only shows a toast.
     */
    private void addPageClickEvents() {
        add_blank_page.setOnClickListener(view -> {
            Util.analytics(context,"Document_addBlank");
            try {
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                // The blank page takes its size from the blank_img drawable, capped like other
                // pages, and is filled white; the drawable's own pixels are not drawn.
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.blank_img);
                int bitmap1_width = bitmap1.getWidth();
                int bitmap1_height = bitmap1.getHeight();
                if (bitmap1_height > Util.pageQuality(context)) {
                    bitmap1_width = (bitmap1_width * Util.pageQuality(context)) / bitmap1_height;
                    bitmap1_height = Util.pageQuality(context);
                }
                if (bitmap1_width > Util.pageQuality(context)) {
                    bitmap1_height = (bitmap1_height * Util.pageQuality(context)) / bitmap1_width;
                    bitmap1_width = Util.pageQuality(context);
                }
                Bitmap bitmap_ = Bitmap.createBitmap(bitmap1_width, bitmap1_height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap_);
                Paint p = new Paint();
                p.setColor(Color.parseColor("#FFFFFF"));
                c.drawPaint(p);
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap_.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    bitmap_ = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
                } catch (Exception ignored) {
                }
                c.drawBitmap(bitmap_, 0, 0, null);
                pdfToBitmap_List_temp.add(new Bitmap_List(size, false, bitmap_));
                if (grid) {
                    gLayoutManager.setSpanCount(2);
                } else {
                    gLayoutManager.setSpanCount(1);
                }
                adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, this);
                recyclerView.setLayoutManager(gLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.setHasStableIds(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                closeEmptyAnim();
                countPageAndAction();
                // The 2-second delay before scrolling gives the new adapter time to lay out the
                // added page.
                new Handler().postDelayed(() -> ns.fullScroll(View.FOCUS_DOWN), 2000);
                add_card_close();
            } catch (Exception ignored) {
            }
        });
        import_image.setOnClickListener(view -> {
            Util.analytics(context,"Document_addImage");
            // Uses ACTION_PICK with EXTRA_ALLOW_MULTIPLE. Results come back under 4321, where more
            // than 10 picks are cut to 10.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_image_title)), 4321);
            add_card_close();

        });
        scan_doc.setOnClickListener(view -> {
            Util.analytics(context,"Document_addScan");
            add_card_close();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photo = createImageFile();
            try {
                // createTempFile makes an empty file; deleting it leaves a unique path for the
                // camera to write to. If permission was missing, photo is null, the call throws
                // inside this try, and only a log line results.
                photo.delete();
                Uri imageUri = FileProvider.getUriForFile(context,
                        "com.rennerel.printerapp",
                        photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 2113);
            }catch (Exception e)
            {
                Log.d(Util.TAG, "addPageClickEvents: "+e.getMessage());
            }
        });
        add_file.setOnClickListener(v->{
            Toast.makeText(context,"New Feature Coming Soon!",Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Makes a uniquely named .jpg path in the public Pictures folder and saves its absolute path
     * in mImageUri for the 2113 result.
     */
    private File createImageFile() {
        try {
            // Both storage permissions must already be granted. Otherwise the storage permissions
            // are requested with code 2 and null is returned.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                String imageFileName = UUID.randomUUID().toString();
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File image = null;
                try {
                    image = File.createTempFile(
                            imageFileName,  /* prefix */
                            ".jpg",         /* suffix */
                            storageDir      /* directory */
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mImageUri = image.getAbsolutePath();

                return image;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Switches from the empty-list layout to the page views once at least one page exists; with an
     * empty list it changes nothing.
     */
    private void closeEmptyAnim() {
        checkList();
        if (pdfToBitmap_List_temp.size() > 0) {
            floating_lebal.setVisibility(View.VISIBLE);
            page_title.setVisibility(View.VISIBLE);
            pagerange_button.setVisibility(View.VISIBLE);
            select_button.setVisibility(View.VISIBLE);
            ns.setVisibility(View.VISIBLE);
            navigation_bar.setVisibility(View.VISIBLE);
            empty_list_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Yes deletes the selected pages, leaves select mode and slides the sheet 700 px down. It then
     * shows either the empty layout or the page views, depending on what remains. No and a tap on
     * the scrim only close the sheet.
     */
    private void deleteDialogClickEvent() {
        yes_button.setOnClickListener(view -> {
            delete_dialog_flag = false;
            deleteItemsMethod();
            Select_Cancel_For_Delete();
            delete_dialog.animate().setDuration(300).translationY(700);
            dialog_view2.setVisibility(View.GONE);
            checkList();
            if (pdfToBitmap_List_temp.size() < 1) {
                floating_lebal.setVisibility(View.GONE);
                page_title.setVisibility(View.GONE);
                pagerange_button.setVisibility(View.GONE);
                select_button.setVisibility(View.GONE);
                ns.setVisibility(View.GONE);
                actionBar.setCardElevation(0);
                navigation_bar.setVisibility(View.GONE);
                empty_list_layout.setVisibility(View.VISIBLE);
            } else {
                main_layout.setVisibility(View.VISIBLE);
                navigation_bar.setVisibility(View.VISIBLE);
                empty_list_layout.setVisibility(View.GONE);
            }
            countPageAndAction();
        });
        no_button.setOnClickListener(view -> {
            deleteDialogNoButton();
        });
        dialog_view2.setOnClickListener(view -> {
            deleteDialogNoButton();
        });
    }

    /**
     * Clears the flag before animating, so a back press during the slide goes on to the next check
     * in onBackPressed.
     */
    private void deleteDialogNoButton() {
        delete_dialog_flag = false;
        delete_dialog.animate().setDuration(300).translationY(700);
        dialog_view2.setVisibility(View.GONE);
    }

    /**
     * Loads up to the first 10 shared image URIs from the App object in the background, each
     * capped and JPEG re-encoded like gallery picks. A URI that fails is skipped. Because the
     * entry index is the loop counter, the indices can have gaps: 0, 2, 3 when the second image
     * fails. onPostExecute builds the adapter and picks one or two columns by page count.
     */
    public class getSharedImage extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                Util.show_progressbar(context);
            }catch (Exception ignored)
            {}
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<Uri> uriArrayList =mApp.getUriArrayList();
            int uriSize = uriArrayList.size();
            uriSize = uriSize>10 ? 10 : uriSize;
            for (int i =0;i<uriSize;i++)
            {
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uriArrayList.get(i));
                    int height = bm.getHeight();
                    int width = bm.getWidth();
                    if (height > Util.pageQuality(context)) {
                        width = (width * Util.pageQuality(context)) / height;
                        height = Util.pageQuality(context);
                    }
                    if (width > Util.pageQuality(context)) {
                        height = (height * Util.pageQuality(context)) / width;
                        width = Util.pageQuality(context);
                    }
                    Bitmap bt = Util.getCompressedBitmap(bm, height, width);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bt.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Bitmap bitmaps = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                    pdfToBitmap_List_temp.add(new Bitmap_List(i, false, bitmaps));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Util.hide_progressbar();
            adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, File_Edit.this);
            int size = countPageAndAction();

            if (size > 1) {
                grid = true;
                gLayoutManager.setSpanCount(2);
            } else {
                gLayoutManager.setSpanCount(1);
            }

            recyclerView.setLayoutManager(gLayoutManager);
            recyclerView.setHasFixedSize(false);
            adapter.setHasStableIds(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Replaces the page list with the rendered pages of the PDF. If no pages result, it shows the
     * empty layout with the text_file_empty message. Otherwise the main views come back and the
     * adapter is built, with two columns for more than one page.
     */
    public class convert_pdf extends AsyncTask<Uri, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {

                Util.show_progressbar(context);
            }catch (Exception ignored)
            {
            }
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Uri... image_uris) {
            try {

                pdfToBitmap_List_temp = pdfToBitmap(image_uris[0]);
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            runOnUiThread(() -> {

                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                if (size < 1) {
                    floating_lebal.setVisibility(View.GONE);
                    page_title.setVisibility(View.GONE);
                    pagerange_button.setVisibility(View.GONE);
                    select_button.setVisibility(View.GONE);
                    ns.setVisibility(View.GONE);
                    actionBar.setCardElevation(0);
                    navigation_bar.setVisibility(View.GONE);
                    empty_list_layout.setVisibility(View.VISIBLE);
                    Toast.makeText(context, R.string.text_file_empty, Toast.LENGTH_SHORT).show();

                } else {
                    main_layout.setVisibility(View.VISIBLE);
                    navigation_bar.setVisibility(View.VISIBLE);
                    empty_list_layout.setVisibility(View.GONE);

                    adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, File_Edit.this);
                    int sizee = countPageAndAction();

                    if (sizee > 1) {
                        grid = true;
                        gLayoutManager.setSpanCount(2);
                    } else {
                        gLayoutManager.setSpanCount(1);
                    }

                    recyclerView.setLayoutManager(gLayoutManager);
                    recyclerView.setHasFixedSize(false);
                    adapter.setHasStableIds(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                }
            });
        }
    }

    /**
     * Feeds a PDF file that is already written to the print framework. onLayout reports a document
     * with an unknown page count, onWrite copies the file's bytes, and onFinish handles the ad and
     * the print counter.
     */
    public class pdfAdapter extends PrintDocumentAdapter {
        Context context;
        String pathName, filePath;
        PrintedPdfDocument pdfDocument;

        public pdfAdapter(Context c, String pathName, String filePath) {
            this.context = c;
            this.pathName = pathName;
            this.filePath = filePath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            pdfDocument = new PrintedPdfDocument(File_Edit.this, newAttributes);
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
            } else {
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(pathName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build();
                // Passing true tells the framework the layout changed, so it asks for the content
                // again.
                callback.onLayoutFinished(info, true);
            }
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {

            InputStream in = null;
            OutputStream out = null;
            try {
                File Inputfile = new File(filePath);
                in = new FileInputStream(Inputfile);
                out = new FileOutputStream(destination.getFileDescriptor());

                // Copies in 16 KB chunks and checks the cancellation signal before each write. A
                // cancelled job reports onWriteCancelled; any exception reports onWriteFailed with
                // its message.
                byte[] buf = new byte[16384];
                int size;
                while ((size = in.read(buf)) >= 0
                        && !cancellationSignal.isCanceled()) {
                    out.write(buf, 0, size);
                }

                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();

                } else {
                    writeResultCallback.onWriteFinished(new PageRange[]{
                            PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                writeResultCallback.onWriteFailed(e.getMessage());
            } finally {
                if (in != null && out != null) {
                    try {
                        in.close();
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (!Util.isPremium(context)) {
                showAd();
            }
            Log.d("plogd", "onFinish: finished");
            // print_count moves one step per finished print job. 0 goes to 1, and the rating flow
            // opens if "ratingFirstprint" is "1". 1 goes to 2 unless "sharing" is "1", and 2 goes
            // to 3 unless "review" is "1"; when those keys are "1", the count stays put. Pref here
            // is the activity's field.
            int count = Pref.getintkeyvalue("print_count");

            if (count < 1) {

                Log.d("plogd", "Print Successfully 1"+Pref.getkeyvalue("ratingFirstprint"));

                if (Pref.getkeyvalue("ratingFirstprint").equals("1")) {
                    Pref.setintkeyvalue("print_count", 1);
                    inAppRatingDialog();
                } else {
                    Pref.setintkeyvalue("print_count", 1);
                }
            } else if (count == 1) {
                Log.d("plogd", "Print Successfully 2");
                if (!Pref.getkeyvalue("sharing").equals("1")) {
                    Pref.setintkeyvalue("print_count", 2);
                }
            } else if (count == 2) {
                Log.d("plogd", "Print Successfully 3");
                if (!Pref.getkeyvalue("review").equals("1")) {
                    Pref.setintkeyvalue("print_count", 3);
                }
            }
        }
    }

    /**
     * Turns a null page list into an empty one; most methods call it first so later size and add
     * calls never meet null.
     */
    private void checkList() {
        if (pdfToBitmap_List_temp == null) {
            pdfToBitmap_List_temp = new ArrayList<>();
        }
    }

    /**
     * Calls finish when there are no pages. finish only asks for the activity to close, so the
     * caller's code still runs to its end.
     */
    private void checkListSize() {
        if (pdfToBitmap_List_temp.size() < 1) {
            finish();
        }
    }

    /**
     * Turns a text file into one page in the background. Then it shows either the empty layout
     * with a message or the page views with a new adapter, and hides the progress bar.
     */
    public class convert_txt extends AsyncTask<Uri, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Uri... uris) {
            txtToBitmap(uris[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            runOnUiThread(() -> {
                checkList();
                int size = pdfToBitmap_List_temp != null ? pdfToBitmap_List_temp.size() : 0;
                if (size < 1) {
                    floating_lebal.setVisibility(View.GONE);
                    page_title.setVisibility(View.GONE);
                    pagerange_button.setVisibility(View.GONE);
                    select_button.setVisibility(View.GONE);
                    ns.setVisibility(View.GONE);
                    actionBar.setCardElevation(0);
                    navigation_bar.setVisibility(View.GONE);
                    empty_list_layout.setVisibility(View.VISIBLE);

                    Toast.makeText(context, R.string.text_file_empty, Toast.LENGTH_SHORT).show();
                } else {

                    main_layout.setVisibility(View.VISIBLE);
                    navigation_bar.setVisibility(View.VISIBLE);
                    empty_list_layout.setVisibility(View.GONE);

                    adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, File_Edit.this);
                    int sizee = countPageAndAction();
                    if (sizee > 1) {
                        grid = true;
                        gLayoutManager.setSpanCount(2);
                    } else {
                        gLayoutManager.setSpanCount(1);
                    }
                    recyclerView.setLayoutManager(gLayoutManager);
                    recyclerView.setHasFixedSize(false);
                    adapter.setHasStableIds(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                }
            });
            Util.hide_progressbar();
        }
    }

    /**
     * Runs makeList on a worker thread without a progress bar. Then it builds the adapter on the
     * UI thread and picks two columns when the split gives more than one page.
     */
    public class splitImg extends AsyncTask<Bitmap, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Bitmap... bitmaps) {
            makeList(bitmaps[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter = new My_Adapter(context, pdfToBitmap_List_temp, gLayoutManager, File_Edit.this);
            int size = countPageAndAction();

            if (size > 1) {
                grid = true;
                gLayoutManager.setSpanCount(2);
            } else {
                gLayoutManager.setSpanCount(1);
            }

            recyclerView.setLayoutManager(gLayoutManager);
            recyclerView.setHasFixedSize(false);
            adapter.setHasStableIds(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Shows the progress bar and passes the first URI to docToBitmap on a worker thread.
     */
    private class convert_doc extends AsyncTask<Uri, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Uri... uris) {
            docToBitmap(uris[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private void docToBitmap(Uri uris) {

    }
}

/*
 * Holds a document as a list of page bitmaps, shows it in a grid, and lets the user add, replace,
 * print, export or save pages. onCreate picks the starting pages from intent extras and from lists
 * and bitmaps kept on the App object, either directly or through AsyncTask subclasses that decode
 * a PDF, render a text file, load shared images or cut a tall bitmap into page-sized slices. The
 * shared pages list is the working state: loaders append to it or replace it, and most paths then
 * build a new PageAdapter over it and set up the grid again. The export tasks walk the same list
 * to write PDFs or PNG files, and PrintAdapter streams a written PDF to the print framework, then
 * uses a stored print counter to decide which prompt to show.
 */
package com.rennerel.printerapp.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.w0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.R;

import adapters.PageAdapter;
import model.RenderedPage;
import utils.AppUtils;
import utils.PrefsManager;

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
import java.util.List;
import java.util.UUID;

import m0.e0_2;

import xb.a0_2;
import xb.b0_2;
import xb.c0_2;
import xb.d0_2;
import xb.f0_2;
import xb.k1_2;
import xb.p_2;
import xb.q_2;
import xb.s_2;
import xb.u_2;
import xb.v_2;
import xb.w_2;
import xb.y_2;
import xb.z;

/**
 * Implements PageAdapter.CounterClickListener2 so that every PageAdapter built here can be given
 * this activity as its listener.
 */
public class File_Edit extends f.h_2 implements PageAdapter.CounterClickListener2 {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Pages of the document in display order. The same list object is passed to each PageAdapter,
     * so the adapter sees every change made to it. Background tasks add to it off the UI thread,
     * and the grid is set up again once they finish.
     */
    public ArrayList<RenderedPage> pages;
    public PageAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Value of the file_uri extra. Any non-null value makes onCreate reuse app.pageList, and the
     * exact value Done also triggers the one-time forms rating prompt.
     */
    public String fileUri;
    public GridLayoutManager gridLayoutManager;
    /**
     * Set to true once a load yields more than one page. The image-adding branches of
     * onActivityResult read this flag to pick the grid setup instead of counting the pages again.
     */
    public boolean twoColumns = false;
    public App app;
    public PrefsManager prefsHelper;
    public TextView fileLabel, deleteDialogTitle;
    /**
     * Value of the images extra. When it equals images, app.pageList becomes the page source and
     * the one-time gallery rating prompt is checked.
     */
    public String sourceType;
    public ImageView selectButton,pageRangeButton,addImage,moreImage,printImage,importImage,scanDoc,addBlankPage,addFile;
    public ImageButton backButton;
    public TextView pageTitle;
    public NestedScrollView scrollView;
    /**
     * Indices of pages whose selected flag is set. cancelSelection rebuilds it and hands it to the
     * adapter.
     */
    public ArrayList<Integer> selectedPositions;
    public boolean inSelectMode=false;
    public CardView actionBar,addCard,deleteCard,addPagePopup,morePopup,navigationBar,imageSaveToast;
    public RelativeLayout expPdfLayout,expImageLayout,saveAppLayout,pdfEditLayout;
    /**
     * Open or closed state of the add popup, the more menu and the delete dialog. onBackPressed
     * reads these in that order and closes only the first one that is open.
     */
    public boolean addPopupVisible=false;
    public boolean moreMenuOpen=false;
    /**
     * Cleared on every onResume.
     */
    public boolean resumePending =false;
    public View dialogView,dialogView2;
    public Activity activity;
    public LottieAnimationView toastAnimation;
    public final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    public ConstraintLayout floatingLabel,emptyListLayout,mainLayout,deleteDialog;
    /**
     * File that is decoded when request 2113 returns. It has to be set before that result arrives,
     * because both ExifInterface and decodeFile read it.
     */
    public String cameraImagePath;
    /**
     * Position of the page that is replaced when request 1 returns. It must be a valid index into
     * pages; otherwise pages.set throws and the outer catch in onActivityResult discards the
     * result.
     */
    public int pageIndex;
    public Button yesButton,noButton;
    public androidx.recyclerview.widget.n_2.g_2 touchCallback =
            new androidx.recyclerview.widget.n_2.g_2(15,0) {
            };
    /**
     * Loaded interstitial ad. It is null until the load callback fires and again after a load
     * failure; PrintAdapter.onFinish shows it only when it is non-null.
     */
    public z4.a_2 interstitialAd;
    /**
     * Becomes true when SaveDraftTask finishes. From then on, onBackPressed finishes directly
     * instead of offering the draft dialog.
     */
    public boolean draftSaved=false;
    /**
     * True while the delete dialog is showing. hideDeleteDialog clears it.
     */
    public Boolean deleteShown = Boolean.FALSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyWindowStyle(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_file_edit);
        activity =this;
        recyclerView = findViewById(R.id.recyclerView);
        actionBar = findViewById(R.id.actionbar);
        floatingLabel = findViewById(R.id.floating_lebal);
        prefsHelper = new PrefsManager(activity);
        pages = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        // The application object is cast to App, which carries the page list, the pending bitmap
        // and the pending URIs used by the branches below.
        app = (App) getApplicationContext();
        fileLabel = findViewById(R.id.file_label);
        selectButton = findViewById(R.id.select_button);
        pageRangeButton = findViewById(R.id.pagerange_button);
        backButton = findViewById(R.id.back_button);
        pageTitle = findViewById(R.id.page_title);
        scrollView = findViewById(R.id.ns);
        addCard = findViewById(R.id.add_card);
        addImage = findViewById(R.id.add_image);
        moreImage = findViewById(R.id.more_image);
        printImage = findViewById(R.id.print_image);
        deleteCard = findViewById(R.id.delete_card);
        addPagePopup = findViewById(R.id.add_page_popup);
        dialogView = findViewById(R.id.dialog_view);
        morePopup = findViewById(R.id.more_popup);
        navigationBar = findViewById(R.id.navigation_bar);
        addBlankPage = findViewById(R.id.add_blank_page);
        dialogView2 = findViewById(R.id.dialog_view2);
        importImage = findViewById(R.id.import_image);
        scanDoc = findViewById(R.id.scan_doc);
        expPdfLayout = findViewById(R.id.exp_pdf_layout);
        expImageLayout = findViewById(R.id.exp_image_layout);
        addFile = findViewById(R.id.add_file);
        saveAppLayout = findViewById(R.id.save_app_layout);
        pdfEditLayout = findViewById(R.id.pdf_edit_layout);
        imageSaveToast = findViewById(R.id.imagesave_toast);
        toastAnimation = findViewById(R.id.lottie_anim_toast);
        emptyListLayout = findViewById(R.id.empty_list_layout);
        mainLayout = findViewById(R.id.main_layout);
        ConstraintLayout viewGroup = findViewById(R.id.viewgroup);

        // The grid starts with two as its constructor argument; each load path below replaces that
        // setting based on the page count.
        gridLayoutManager = new GridLayoutManager(activity,2);
        getSharedPreferences("application", MODE_PRIVATE);
        androidx.recyclerview.widget.n_2 itemTouchHelper = new androidx.recyclerview.widget.n_2(touchCallback);

        // Attach the touch helper to the page list, detaching it from any previous list first
        RecyclerView target = recyclerView;
        RecyclerView current = itemTouchHelper.r;
        // When the helper already refers to this list, nothing is done. Otherwise all state tied
        // to the previous list is torn down first, then the new list is stored and the helper is
        // registered on it.
        if (current != target) {
            if (current != null) {
                current.a0(itemTouchHelper);
                RecyclerView attached = itemTouchHelper.r;
                RecyclerView.q_2 touchListener = itemTouchHelper.z;
                attached.H.remove(touchListener);
                if (attached.I == touchListener) {
                    attached.I = null;
                }
                List<RecyclerView.o> attachListeners = itemTouchHelper.r.T;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                int size = itemTouchHelper.p.size();
                // The loop runs once for each entry present at the start and always reads index 0;
                // the clear() after it empties the list whatever the loop did.
                while (--size >= 0) {
                    androidx.recyclerview.widget.n_2.f_2 recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                // The tracker is recycled and the field set to null, so the stale tracker is not
                // used again after it has gone back to the pool.
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                androidx.recyclerview.widget.n_2.e gestureListener = itemTouchHelper.y;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            itemTouchHelper.r = target;
            if (target != null) {
                // The swipe velocity thresholds come from the new list's dimension resources and
                // the touch slop from its context, so both match that list's display density.
                Resources resources = target.getResources();
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.g(itemTouchHelper);
                itemTouchHelper.r.H.add(itemTouchHelper.z);
                RecyclerView attached = itemTouchHelper.r;
                if (attached.T == null) {
                    attached.T = new ArrayList<>();
                }
                attached.T.add(itemTouchHelper);
                itemTouchHelper.y = itemTouchHelper.new e();
                itemTouchHelper.x = new m0.e(itemTouchHelper.r.getContext(), itemTouchHelper.y);
            }
        }

        AppUtils.logEvent(getApplicationContext(),"Document_view");
        yesButton = findViewById(R.id.yes_button);
        noButton = findViewById(R.id.no_button);
        deleteDialog = findViewById(R.id.delete_dialog);
        deleteDialogTitle  = findViewById(R.id.delete_dialog_title);

        // Any exception while reading the extras or building the first adapter is swallowed. The
        // screen then keeps whatever state was set before the throw.
        try {
            Uri path = getIntent().getParcelableExtra("Bitmap_List");
            fileUri = getIntent().getStringExtra("file_uri");
            Log.d("plogd", "Get_Bitmap: "+fileUri);
            Uri filepath = getIntent().getParcelableExtra("bitmap_uri");
            sourceType = getIntent().getStringExtra("images");
            String frm_scan_doc = getIntent().getStringExtra("scan");
            String frm_share = getIntent().getStringExtra("shared");

            // The first matching branch wins. A Bitmap_List Uri comes first, then file_uri, then
            // bitmap_uri, then a non-null app.pageList with no images extra (split or appended
            // depending on the scan extra), then images equal to images, then shared equal to
            // true; otherwise app.pendingBitmap becomes one appended page.
            ArrayList<RenderedPage> list = app.pageList;
            if (path != null) {
                loadFromUri(path);
            }
            else if(fileUri != null) {
                // pages now refers to the very list held in app.pageList, so later edits here also
                // change the App-held list.
                pages =list;
                adapter = new PageAdapter(activity,list,gridLayoutManager,this);
                // updatePageCount refreshes the count label and returns the page count. More than
                // one page picks the two-column setup and records that in twoColumns, while zero
                // or one page picks the single setup.
                if(updatePageCount()>1){
                    twoColumns=true;
                    gridLayoutManager.C1(2);
                }
                else
                {
                    gridLayoutManager.C1(1);
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.g(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);

            }
            else if(filepath !=null) {
                // The page bitmap comes from app.pendingBitmap. The bitmap_uri extra only selects
                // this branch and is not decoded.
                Bitmap bitmap = app.pendingBitmap;
                ensurePages();
                // pages is non-null after ensurePages, so the index is the current size; for an
                // empty list the new page gets index 0.
                int index = (pages ==null? 0 : pages.size());
                pages.add(new RenderedPage(index, false, bitmap));
                adapter = new PageAdapter(activity,pages,gridLayoutManager,this);
                if(updatePageCount()>1){
                    twoColumns=true;
                    gridLayoutManager.C1(2);
                }
                else
                {
                    gridLayoutManager.C1(1);
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.g(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);

            }

            else if(list != null && sourceType ==null &&  frm_scan_doc == null){
                // The split runs in the background into the empty pages list created above. No
                // adapter is attached until SplitBitmapTask.onPostExecute builds one.
                new SplitBitmapTask().execute(app.pendingBitmap);
            }
            else if(list != null && sourceType ==null &&  frm_scan_doc != null){
                // A non-null scan extra takes the same single-page path as bitmap_uri, appending
                // app.pendingBitmap.
                Bitmap bitmap = app.pendingBitmap;
                ensurePages();

                int index = (pages ==null? 0 : pages.size());
                pages.add(new RenderedPage(index, false, bitmap));
                adapter = new PageAdapter(activity,pages,gridLayoutManager,this);
                if(updatePageCount()>1){
                    twoColumns=true;
                    gridLayoutManager.C1(2);
                }
                else
                {
                    gridLayoutManager.C1(1);
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.g(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            }
            else if(sourceType !=null && sourceType.equals("images")){
                    // Reached only when sourceType is non-null, because the two earlier list
                    // branches already take every null sourceType when app.pageList exists.
                    pages = app.pageList;
                    adapter = new PageAdapter(activity,pages,gridLayoutManager,this);
                    if(updatePageCount()>1){
                        twoColumns=true;
                        gridLayoutManager.C1(2);
                    }
                    else
                    {
                        gridLayoutManager.C1(1);
                    }
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setHasFixedSize(false);
                adapter.g(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                }
            else if(frm_share !=null && frm_share.equals("true")) {
                // More than ten shared URIs only shows a notice. LoadGalleryTask still runs and
                // stops after the first ten by itself.
                if (app.pendingUris.size() > 10) {
                    Toast.makeText(activity, getString(R.string.select_onlyten), Toast.LENGTH_SHORT).show();
                }
                new LoadGalleryTask().execute();
            }
            else {

                    // Fallback when no other extra matched: the pending bitmap becomes one more
                    // page.
                    ensurePages();
                    int index = (pages ==null? 0 : pages.size());
                    Bitmap bitmap = app.pendingBitmap;
                    pages.add(new RenderedPage(index, false, bitmap));
                    adapter = new PageAdapter(activity,pages,gridLayoutManager,this);
                    if(updatePageCount()>1){
                        twoColumns=true;
                        gridLayoutManager.C1(2);
                    }
                    else
                    {
                        gridLayoutManager.C1(1);
                    }
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setHasFixedSize(false);
                adapter.g(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                }
            }catch (Exception e){
        }

        // The gallery flag is written before CustomRatingTest is checked. After the first visit
        // with images the flag stays at 1, so later visits skip the prompt even if the test value
        // changes.
        if(sourceType !=null && sourceType.equals("images")){
            if (prefsHelper.prefs.getInt("CustomRatingTestgallery", 0) == 0) {
                prefsHelper.editor.putInt("CustomRatingTestgallery",1);
                prefsHelper.editor.commit();
                if (prefsHelper.prefs.getString("CustomRatingTest","").equals("1")){
                        AppUtils.showRatingDialog(this);
                }
            }
        }
        // Same one-time pattern with its own flag, applied when file_uri is exactly Done.
        if(fileUri !=null && fileUri.equals("Done")) {
            if (prefsHelper.prefs.getInt("CustomRatingTestforms", 0) == 0) {
                prefsHelper.editor.putInt("CustomRatingTestforms",1);
                prefsHelper.editor.commit();
                if (prefsHelper.prefs.getString("CustomRatingTest","").equals("1")){
                    AppUtils.showRatingDialog(this);
                }
            }
        }

        // Ads are initialized only for non-premium users. An interstitial is requested once
        // initialization reports back, so it may be ready by the time a print finishes.
        if (!AppUtils.isPremium(activity)) {

            q4.m_2.a(activity, new v4.b_2() {
                @Override
                public void a(v4.a_2 status) {
                    AppUtils.onAdsInitialized();
                    loadInterstitialAd();
                }
            });
        }
        // Puts the floating label in its resting position at once, with no animation.
        floatingLabel.animate().translationY(0).setDuration(0);

        selectButton.setOnClickListener(new b0_2(this, 0));
        pageRangeButton.setOnClickListener(new y_2(this, 0));
        // The listener works on y, the new vertical scroll offset. Within 50 px of the top, the
        // label slides back over 300 ms and the action bar loses its elevation. Further down, the
        // label jumps 500 px up at once and the bar gets elevation 50.
        scrollView.setOnScrollChangeListener(new NestedScrollView.c_2() {
            public int scrollY = 0;
            @Override
            public void a(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                scrollY += y;
                if (y <= 50) {
                    floatingLabel.animate().translationY(0).setDuration(300);
                    actionBar.setCardElevation(0);
                } else {
                    floatingLabel.animate().translationY(-500).setDuration(0);
                    actionBar.setCardElevation(50);
                    actionBar.setPreventCornerOverlap(true);
                }
            }
        });

        backButton.setOnClickListener(new xb.x(this, 0));

        addCard.setOnClickListener(new z(this, 0));
        moreImage.setOnClickListener(new a0_2(this, 0));
        dialogView.setOnClickListener(new w_2(this, 0));

        deleteCard.setOnClickListener(new q7.z(this, 2));

        printImage.setOnClickListener(new c0_2(this, 0));
        expPdfLayout.setOnClickListener(new xb.x(this,2));
        expImageLayout.setOnClickListener(new z(this,2));
        saveAppLayout.setOnClickListener(new a0_2(this,1));
        pdfEditLayout.setOnClickListener(new w_2(this,1));
        addBlankPage.setOnClickListener(new b0_2(this,1));
        importImage.setOnClickListener(new y_2(this,1));
        scanDoc.setOnClickListener(new xb.x(this,1));
        addFile.setOnClickListener(new z(this,1));
        yesButton.setOnClickListener(new d0_2(this, 0));
        noButton.setOnClickListener(new b0_2(this,2));
        dialogView2.setOnClickListener(new y_2(this,2));
    }

    /**
     * Builds a default ad request. The load callback stores the ad and the failure callback logs
     * the error text and clears the field, so a stale ad is not kept. Exceptions thrown while
     * starting the request are swallowed.
     */
    public final void loadInterstitialAd() {
        try {
            q4.f_2.a_2 requestBuilder = new q4.f_2.a_2();
            q4.f_2 request = new q4.f_2(requestBuilder);

            z4.a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", request, new z4.b_2() {
                @Override
                public void d(Object o) {
                    z4.a_2 inter = (z4.a_2) o;
                    interstitialAd = inter;
                    Log.i("plogd", "onAdLoaded");
                }

                @Override
                public void b(q4.k_2 adError) {
                    Log.i("plogd", adError.b);
                    interstitialAd = null;
                }
            });
        }catch (Exception e){}
    }

    /**
     * Returns a new bitmap turned by the given number of degrees, with filtering enabled, and
     * leaves the input unchanged. For 90 or 270 degrees the sides swap: a 400x300 bitmap comes
     * back as 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngleDegree);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Picks a loader from the MIME type the content resolver reports, mapped to a file extension:
     * pdf runs PdfLoadTask and txt runs TextLoadTask. Any other type, or a type with no known
     * extension, loads nothing and leaves pages empty.
     */
    public final void loadFromUri(Uri uri) {
        ContentResolver contentResolver = activity.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String extension = mime.getExtensionFromMimeType(contentResolver.getType(uri));

        if (extension != null) {
            if (extension.equals("pdf")) {
                new PdfLoadTask().execute(uri);
            } else if (extension.equals("txt")) {
                new TextLoadTask().execute(uri);
            }
        }
    }

    /** Shows the views that are hidden when there are no pages. */
    public final void showPageViews() {
        // With an empty list nothing changes; this method only reveals views and never hides them.
        ensurePages();
        if (pages.size() > 0) {
            floatingLabel.setVisibility(View.VISIBLE);
            pageTitle.setVisibility(View.VISIBLE);
            pageRangeButton.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            navigationBar.setVisibility(View.VISIBLE);
            emptyListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the count followed by the _pages string and shows pdfEditLayout only when there is
     * exactly one page. ensurePages has just run, so the returned value is the list size.
     */
    public final int updatePageCount() {
        ensurePages();
        int page=0;
        if (pages != null) {
            page = pages.size();
            fileLabel.setText(page +(getString(R.string._pages)));
            if (page==1){
                pdfEditLayout.setVisibility(View.VISIBLE);
            }
            else pdfEditLayout.setVisibility(View.GONE);
        }
        return page;
    }

    /**
     * The selected count is read before anything is hidden and is handed to the end action that
     * runs when the 300 ms slide of 1500 px finishes. The print, more and navigation views become
     * visible right away rather than after the slide.
     */
    public final void closeMorePopup(){
        int count = Integer.parseInt(countSelected());
        moreMenuOpen =false;
        dialogView.setVisibility(View.GONE);
        morePopup.animate().translationY(1500).setDuration(300).withEndAction(new v_2(this, count, 0));
        moreImage.setVisibility(View.VISIBLE);
        printImage.setVisibility(View.VISIBLE);
        navigationBar.setVisibility(View.VISIBLE);

    }

    /**
     * Closes the add popup. It clears the flag, restores the add button tint to rgb(15, 75, 136),
     * moves the print and more icons back to their rest position over 200 ms, slides the popup 800
     * px down over 500 ms and hides dialogView.
     */
    public final void hideAddPopup(){
        addPopupVisible =false;
        m0.e0_2 anim2 = m0.y_2.b(addImage);
        anim2.c(0f);
        anim2.k();
        anim2.d(900);
        anim2.e(overshootInterpolator);
        anim2.i();
        addCard.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(15, 75, 136)));
        printImage.animate().setDuration(200).translationY(0);
        moreImage.animate().setDuration(200).translationY(0);
        addPagePopup.animate().setDuration(500).translationY(800f);
       dialogView.setVisibility(View.GONE);
    }

    /**
     * Slides the delete dialog 700 px down over 300 ms and hides dialogView2 at once, so touches
     * reach the page grid again.
     */
    public final void hideDeleteDialog(){
        deleteShown = false;
        deleteDialog.animate().setDuration(300).translationY(700);
        dialogView2.setVisibility(View.GONE);
    }

    /**
     * Creates the list only when it is missing. Most methods call this first so that the size and
     * add calls that follow always have a list to work on.
     */
    public final void ensurePages() {
        if (pages == null) {
            pages = new ArrayList<>();
        }
    }

    /**
     * Decodes every page of a PDF in the background and replaces pages with the result. The loader
     * is shown before the work starts, and a runnable is posted to the UI thread when it ends.
     */
    public class PdfLoadTask extends AsyncTask<Uri, Void, Void> {


        @Override
        public Void doInBackground(Uri... uri) {
            try {
                // pages is assigned only after loadPdfPages returns. If anything throws here, the
                // previous contents stay in place.
                pages = loadPdfPages(File_Edit.this,uri[0]);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                AppUtils.showLoader(activity);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            runOnUiThread(new androidx.emoji2.text.m_2(this,4));
        }
    }

    /**
     * Renders each page at a size derived from the screen density and returns the pages in order
     * with indices 0 to n-1. Any failure stops the loop and returns the pages rendered so far. The
     * finally block closes whichever of the page, the renderer and the descriptor are still open.
     */
    public static ArrayList<RenderedPage> loadPdfPages(File_Edit mainActivity,Uri uri) {
        ArrayList<RenderedPage> pages = new ArrayList<>();

        ParcelFileDescriptor pfd = null;
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page = null;
        try {
                pfd = mainActivity.activity.getContentResolver().openFileDescriptor(uri,"r");
                pdfRenderer = new PdfRenderer(pfd);
                Bitmap bmp=null;
                int pageCount = pdfRenderer.getPageCount();

                for (int i = 0 ; i < pageCount ; i ++){
                    page= pdfRenderer.openPage(i);
                    int width = page.getWidth();
                    int height = page.getHeight();
                    // The scale factor is densityDpi divided by 72 in integer arithmetic, and
                    // PdfRenderer page sizes are in points, 72 per inch. For example, 480 gives 6
                    // and 420 gives 5. A density below 72 gives 0, and the zero-size bitmap that
                    // follows throws, which ends the load.
                    int densityff = mainActivity.activity.getResources().getDisplayMetrics().densityDpi / 72;
                    width = densityff * width;
                    height = densityff * height;

                    // Height is capped first, then width, each keeping the aspect ratio. If
                    // getMaxSize returned 2000, a 612x792 point page at factor 6 becomes
                    // 3672x4752; the height step turns it into 1545x2000, and the width step
                    // leaves that as it is.
                    if(height > AppUtils.getMaxSize(mainActivity.activity)){
                        width = (width * AppUtils.getMaxSize(mainActivity.activity))/ height ;
                        height = AppUtils.getMaxSize(mainActivity.activity);
                    }
                    if (width> AppUtils.getMaxSize(mainActivity.activity)){
                        height =  (height * AppUtils.getMaxSize(mainActivity.activity))/ width  ;
                        width =  AppUtils.getMaxSize(mainActivity.activity);
                    }
                    // The bitmap is filled white and copied through a PNG round trip. The page is
                    // then rendered into that copy, so its content lands on a white background.
                    bmp = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#FFFFFF"));
                    canvas.drawPaint(paint);

                    try {
                        ByteArrayOutputStream out=new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                        Bitmap bmp1 = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                        bmp = bmp1;
                    }catch (Exception e){

                    }
                    canvas.drawBitmap(bmp, 0, 0, null);

                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    pages.add(new RenderedPage(i, false, bmp));

                    // Each page is closed and its reference set to null before the next openPage.
                    // The renderer allows only one open page at a time, and the finally block must
                    // not close the same page again.
                    page.close();
                    page = null;

                }
                // Set to null after closing so that the finally block does not close the renderer
                // a second time.
                pdfRenderer.close();
                pdfRenderer = null;

        } catch (Exception e) {
        } finally {
            try {
                if (page != null) page.close();
                if (pdfRenderer != null) pdfRenderer.close();
                if (pfd != null) pfd.close();
            } catch (Exception e) {
            }
        }

        return pages;
    }


    /**
     * Reads the whole text file, draws it as one page image and appends that image to pages. Only
     * one page is produced, so text taller than the 1375x1945 drawing area is cut off at the
     * bottom.
     */
    public class TextLoadTask extends AsyncTask<Uri, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showLoader(activity);
        }

        @Override
        public Void doInBackground(Uri... uri) {
            try {
                StringBuilder sb = new StringBuilder();
                InputStreamReader inputStreamReader = null;
                try {
                    // When the file cannot be opened, the reader stays null. Building the
                    // BufferedReader then throws, and the outer catch ends the task with no page
                    // added.
                    inputStreamReader = new InputStreamReader(getContentResolver().openInputStream(uri[0]));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line = null;
                try {
                // A newline is appended after each line read, so a two-line file gives two lines
                // with a trailing newline. A read error ends the loop and keeps the text read so
                // far.
                while (true) {
                    try {
                        if (!((line = reader.readLine()) != null)) break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    sb.append(line).append("\n");
                }
                } finally {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                int width = 1375;
                int height = 1945;

                Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                canvas.drawColor(Color.WHITE);

                // Black 25 px text is wrapped at the full 1375 px width, with a spacing multiplier
                // of 1.0 plus 2 px of extra space per line.
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(25);

                int textWidth = (int) width;
                // The StaticLayout is drawn on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    StaticLayout myStaticLayout = new StaticLayout(sb, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 2.0f, true);

                    myStaticLayout.draw(canvas);
                } else {
                    new StaticLayout(sb, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 2.0f, true).draw(canvas);
                }

                // The text image is drawn 30 px from the left and top edges of a larger white
                // 1443x2042 page, which leaves a white border.
                int margin = 30;//in pixel

                Bitmap newBitmap = Bitmap.createBitmap(1443, 2042, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(newBitmap);

                canvas.drawColor(Color.WHITE);

                canvas.drawBitmap(bitmap, margin, margin, new Paint(Paint.FILTER_BITMAP_FLAG));

                // The PNG round trip replaces the page with a freshly decoded copy. If it throws,
                // the bitmap as drawn is kept instead.
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Bitmap bmp1 = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                    newBitmap = bmp1;
                } catch (Exception e) {
                }
                ensurePages();

                int index = (pages ==null? 0 : pages.size());
                pages.add(new RenderedPage(index, false, newBitmap));
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The UI work is posted as a runnable and the loader is hidden right after posting.
            runOnUiThread(new androidx.activity.f_2(this, 7));
            AppUtils.hideLoader();

        }
    }

    /**
     * Cuts one tall bitmap into slices whose height is the width times 2526 divided by 1785, and
     * appends each slice as a page with its slice number as index.
     */
    public class SplitBitmapTask extends AsyncTask<Bitmap, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Bitmap... bitmapArray) {
            try {
                Bitmap bitmapMain = bitmapArray[0];
                int width = bitmapMain.getWidth();
                int height = bitmapMain.getHeight();
                // Worked example: width 1000 gives a slice height of 1415 in integer math. A
                // height of 3000 divided by 1415 is about 2.12, so there are three slices, and the
                // last one is 3000 minus 2 times 1415, which is 170 px tall.
                int reqsselectedheight = (width * 2526) / 1785;
                float reqsheightf = (float) bitmapMain.getHeight() / (float) reqsselectedheight;
                int reqsheight = (int) reqsheightf;
                boolean hasextra = false;
                if (reqsheightf > reqsheight) {
                    reqsheight = reqsheight + 1;
                    hasextra = true;
                }
                int yposwith = 0;
                for (int i = 0; i < reqsheight; i++) {
                    int xpos = 0;
                    int w = width;
                    int h = reqsselectedheight;
                    if (hasextra && i == (reqsheight - 1)) {
                        h = height - ((reqsheight - 1) * reqsselectedheight);
                    }
                    // If createBitmap throws, the whole source bitmap is added as that page and
                    // the y offset does not advance.
                    Bitmap dstbmp = bitmapMain;
                    try {
                        dstbmp = Bitmap.createBitmap(bitmapMain, xpos, yposwith, w, h);
                        yposwith = yposwith + reqsselectedheight;
                    } catch (Exception e) {
                    }
                    pages.add(new RenderedPage(i, false, dstbmp));

                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is built here on the UI thread, after all slices exist, with the same
            // column rule as onCreate.
            adapter = new PageAdapter(activity,pages,gridLayoutManager,File_Edit.this);
            if(updatePageCount()>1){
                twoColumns=true;
                gridLayoutManager.C1(2);
            }
            else
            {
                gridLayoutManager.C1(1);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            adapter.g(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Counts pages with the selected flag and returns the count as a decimal string, which callers
     * turn back into a number with Integer.parseInt. An empty list gives 0.
     */
    public final String countSelected(){
        ensurePages();
        int count = 0;
        int selcount = 0;
        if(pages !=null) {
            count = pages.size();
        }
        for (int i=0; i<count; i++) {
            if (pages.get(i).selected){
                selcount+=1;
            }
        }
        return String.valueOf(selcount);
    }


    /**
     * Leaves select mode. It restores the select and back icons, the title and the count label,
     * shows the add button and shrinks the delete button to zero height over 100 ms. It then
     * collects the pages whose flag is still set and passes them to the adapter. Any exception is
     * logged under test_kai.
     */
    public final void cancelSelection() {
        try {
            ensurePages();
            int total = 0;
            if(pages !=null) {
                total = pages.size();
            }

            inSelectMode=false;
            selectButton.setImageResource(R.drawable.select_ic);
            backButton.setImageResource(R.drawable.back_ic);
            pageTitle.setText(getString(R.string.documents));
            fileLabel.setText(total + getString(R.string._pages));
            m0.e0_2 anim = m0.y_2.b(backButton);
            anim.c(0f);
            anim.k();
            anim.d(700);
            anim.e(overshootInterpolator);
            anim.i();
            addCard.setVisibility(View.VISIBLE);
            // addCard was just made visible. While any page is still selected, its vertical scale
            // is set to 0 at once.
            if(Integer.parseInt(countSelected())>0) {
                addCard.animate().setDuration(0).scaleX(1f).scaleY(0);
            }
            deleteCard.animate().setDuration(100).scaleY(0).setInterpolator(null).withEndAction(new e1_2(this, 3));
            selectedPositions.clear();

            // The selected flags on the pages are not cleared here. The adapter leaves select mode
            // first and then receives the positions that were selected.
            for (int i=0; i<total; i++) {
                if (pages.get(i).selected ){
                    selectedPositions.add(i);
                }
            }

            try {
                adapter.selectMode = false;
            } catch (Exception e) {
            }
            adapter.notifySelection(selectedPositions);
        } catch (Exception e) {
            Log.d("test_kai", "Select_Cancel: Exception :" + e.getMessage());
        }

    }

    /**
     * Each request code has its own branch. 4321 appends picked images, 1 replaces the page at
     * pageIndex, 2113 rotates a camera photo and sends it to cropping, 2114 appends the cropped
     * result and 31 prints all pages. Any exception in a branch drops the result without notice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if(requestCode==4321 && resultCode==RESULT_OK)
            {
                Bitmap bitmap;
                try {

                    // Multiple picks arrive as ClipData and a single pick through getData. Only
                    // the first ten clip items are used.
                    if (intent.getClipData() != null) {
                        int count = intent.getClipData().getItemCount();
                        if (count > 10) {
                            count = 10;
                        }
                        for (int a = 0; a < count; a++) {
                            Uri imageUri = intent.getClipData().getItemAt(a).getUri();
                            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),imageUri);
                            // Both sides are scaled down to fit getMaxSize while keeping their
                            // ratio. The image is then resized, encoded as JPEG at quality 100 and
                            // decoded again before being appended.
                            int width = bitmap.getHeight();
                            int height = bitmap.getWidth();
                            if(width > AppUtils.getMaxSize(activity)){
                                height = (height * AppUtils.getMaxSize(activity))/ width ;
                                width = AppUtils.getMaxSize(activity);
                            }
                            if (height> AppUtils.getMaxSize(activity)){
                                width =  (width * AppUtils.getMaxSize(activity))/ height  ;
                                height =  AppUtils.getMaxSize(activity);
                            }
                            bitmap = AppUtils.resizeBitmap(bitmap, width, height);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                            ensurePages();
                            int index = (pages ==null? 0 : pages.size());
                            pages.add(new RenderedPage(index, false, bitmap));
                        }
                    } else {
                        Uri imageUri1 = intent.getData();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),imageUri1);
                        int width = bitmap.getHeight();
                        int height = bitmap.getWidth();
                        if(width > AppUtils.getMaxSize(activity)){
                            height = (height * AppUtils.getMaxSize(activity))/ width ;
                            width = AppUtils.getMaxSize(activity);
                        }
                        if (height> AppUtils.getMaxSize(activity)){
                            width =  (width * AppUtils.getMaxSize(activity))/ height  ;
                            height =  AppUtils.getMaxSize(activity);
                        }
                        bitmap = AppUtils.resizeBitmap(bitmap, width, height);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));

                        ensurePages();
                        int index = (pages ==null? 0 : pages.size());
                        pages.add(new RenderedPage(index, false, bitmap));
                    }
                    // The column choice reuses twoColumns instead of the new count, so going from
                    // one page to two keeps the single setup until another load sets the flag.
                    if(twoColumns){
                        gridLayoutManager.C1(2);
                    }
                    else
                    {
                        gridLayoutManager.C1(1);
                    }
                    adapter = new PageAdapter(activity,pages,gridLayoutManager,File_Edit.this);

                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setHasFixedSize(false);
                    adapter.g(false);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                    showPageViews();
                    updatePageCount();
                    // After the grid, the views and the count label are refreshed, a runnable is
                    // posted to run 500 ms later.
                    new Handler().postDelayed(new q7.e(this,3), 500);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else if(requestCode==1 && resultCode==RESULT_OK){
                // The replacement comes from app.pendingBitmap and is scaled and re-encoded the
                // same way as picked images. It keeps pageIndex as its index, and the adapter is
                // told about one item at that position instead of being rebuilt.
                Bitmap bitmap2 = app.pendingBitmap;
                int width = bitmap2.getHeight();
                int height = bitmap2.getWidth();
                if(width > AppUtils.getMaxSize(activity)){
                    height = (height * AppUtils.getMaxSize(activity))/ width ;
                    width = AppUtils.getMaxSize(activity);
                }
                if (height> AppUtils.getMaxSize(activity)){
                    width =  (width * AppUtils.getMaxSize(activity))/ height  ;
                    height =  AppUtils.getMaxSize(activity);
                }
                Bitmap bitmap = AppUtils.resizeBitmap(bitmap2, width, height);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                RenderedPage page = new RenderedPage(pageIndex, false, bitmap);
                pages.set(pageIndex, page);

                adapter.s.d(pageIndex, 1, page);
            }
            else if(requestCode==2113 && resultCode==RESULT_OK){
                ExifInterface ei = null;
                try {
                    ei = new ExifInterface(cameraImagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the EXIF data cannot be read, the orientation counts as undefined and no
                // rotation is applied.
                int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap btmp = null;
                try {
                    btmp = BitmapFactory.decodeFile(cameraImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the 90, 180 and 270 degree tags rotate the image; normal, undefined and
                // mirrored orientations pass through unchanged.
                switch(orientation){
                    case  ExifInterface.ORIENTATION_ROTATE_90:
                        btmp= rotateBitmap(btmp,90);
                        break;
                    case  ExifInterface.ORIENTATION_ROTATE_180:
                        btmp = rotateBitmap(btmp,180);
                        break;
                    case  ExifInterface.ORIENTATION_ROTATE_270:
                        btmp = rotateBitmap(btmp,270);
                        break;
                }
                app.pendingBitmap = btmp;
                // The rotated photo is handed over through app.pendingBitmap. Crop_Page is
                // expected to return 2114, whose branch appends whatever pendingBitmap holds at
                // that point.
                Intent in = new Intent(activity, Crop_Page.class);
                in.putExtra("flag","Not");
                startActivityForResult(in, 2114);
            }
            else if(requestCode==2114 && resultCode==RESULT_OK) {
                // Appends the cropped image after the same scaling and JPEG round trip as picked
                // images, then sets up the grid again as in the 4321 branch.
                Bitmap bitmap2 = app.pendingBitmap;
                int width = bitmap2.getHeight();
                int height = bitmap2.getWidth();
                if(width > AppUtils.getMaxSize(activity)){
                    height = (height * AppUtils.getMaxSize(activity))/ width ;
                    width = AppUtils.getMaxSize(activity);
                }
                if (height> AppUtils.getMaxSize(activity)){
                    width =  (width * AppUtils.getMaxSize(activity))/ height  ;
                    height =  AppUtils.getMaxSize(activity);
                }
                Bitmap bitmap = AppUtils.resizeBitmap(bitmap2, width, height);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                ensurePages();
                int index = (pages ==null? 0 : pages.size());
                pages.add(new RenderedPage(index, false, bitmap));
                if(twoColumns){
                    gridLayoutManager.C1(2);
                }
                else
                {
                    gridLayoutManager.C1(1);
                }
                adapter = new PageAdapter(activity,pages,gridLayoutManager,File_Edit.this);

                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setHasFixedSize(false);
                adapter.g(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                showPageViews();
                updatePageCount();
                new Handler().postDelayed(new u_2(this, 0), 500);
            }
            else if (requestCode == 31 && resultCode == -1) {
                new ConvertImagesPdfTask().execute();
            }
        }catch (Exception e){}
    }

    /**
     * Writes every page into a timestamped PDF in the private Ptemp directory, then opens the
     * system print dialog for that file on ISO A4 paper with no margins.
     */
    public class ConvertImagesPdfTask extends AsyncTask<Void,Void,Void>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showLoader(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                File dir = contextWrapper.getDir("Ptemp", Context.MODE_PRIVATE);
                String img_name = "printer" +AppUtils.getTimeStamp()+".pdf";

                PdfDocument pdfDocument = new PdfDocument();

                ensurePages();
                // finishIfEmpty does not stop this method. With no pages, the activity is asked to
                // finish, the loop runs zero times and an empty document is still written.
                finishIfEmpty();
                int count = (pages ==null? 0 : pages.size());
                for (int i=0; i<count; i++) {
                    try {
                        // Each page is capped at getMaxSize and drawn at the origin of a PDF page
                        // whose size in points equals the capped pixel size. A page that throws is
                        // skipped and the rest continue.
                        int height = pages.get(i).bitmap.getHeight();
                        int width = pages.get(i).bitmap.getWidth();

                        if (height> AppUtils.getMaxSize(activity)){
                            width =  (width * AppUtils.getMaxSize(activity))/ height  ;
                            height =  AppUtils.getMaxSize(activity);
                        }
                        if(width > AppUtils.getMaxSize(activity)){
                            height = (height * AppUtils.getMaxSize(activity))/ width ;
                            width = AppUtils.getMaxSize(activity);
                        }

                        Bitmap bmp =  AppUtils.resizeBitmap(pages.get(i).bitmap, height, width);

                        PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                        PdfDocument.Page page1 = pdfDocument.startPage(pi);
                        Canvas canvas1 = page1.getCanvas();
                        canvas1.drawBitmap(bmp,0f, 0f, null);
                        pdfDocument.finishPage(page1);
                    }catch (Exception e){
                    }
                }

                File mypath=new File(dir,img_name);
                FileOutputStream fos=null;
                try {
                    fos=new FileOutputStream(mypath);
                    pdfDocument.writeTo(fos);
                    pdfDocument.close();
                    fos.flush();
                    fos.close();

                    PrintManager printManager=(PrintManager) File_Edit.this.getSystemService(Context.PRINT_SERVICE);
                    try {
                        // PrintAdapter streams the file written above. The print manager drives
                        // its onLayout, onWrite and onFinish calls from here on.
                        PrintAdapter printAdapter = new PrintAdapter(File_Edit.this, mypath.getName(),mypath.getPath());
                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);

                        printManager.print("Document",printAdapter,builder.build());

                    }catch (Exception e){
                        Log.d("plogd", "convert_images_pdf: "+e.getMessage());
                    }

                } catch (IOException e) {
                    Log.d("testMilo", "convert_images_pdf: Exception :"+e.getMessage());
                } finally {
                    pdfDocument.close();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }catch (Exception e)
            {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppUtils.hideLoader();

        }
    }

    /**
     * Calls finish when the list is empty. Execution still continues in the caller afterwards, so
     * callers must cope with an empty list themselves.
     */
    public final void finishIfEmpty() {
        if (pages.size() < 1) {
            finish();
        }
    }

    /**
     * Removes the first selected page it finds, passes that index to the adapter and recurses, so
     * every call starts scanning from index 0 again. For pages A (selected), B and C (selected),
     * the first call removes A and the nested call removes C, which leaves B. The recursion depth
     * equals the number of selected pages.
     */
    public final void removeSelected() {
        for (int i = 0; i < pages.size(); i++) {
            if(pages.get(i).selected){
                pages.remove(i);
                adapter.d(i);
                removeSelected();
            }
        }
    }

    /**
     * Feeds an already written PDF file to the print framework. It reports an unknown page count,
     * copies the file bytes unchanged in onWrite and, in onFinish, decides between showing an ad
     * and one of several prompts.
     */
    public class PrintAdapter extends PrintDocumentAdapter {

        public Context context;
        public String fileName="";
        public String filePath="";

        public PrintAdapter(Context context, String name, String path){
            this.context=context;
            this.fileName = name;
            this.filePath = path;
        }

        @Override
        public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
            PrintedPdfDocument pdfDocument = new PrintedPdfDocument(File_Edit.this,printAttributes1);
            // A cancelled layout is reported before any document information is built.
            if(cancellationSignal.isCanceled()){
                layoutResultCallback.onLayoutCancelled();
                return;
            }
            // The page count is reported as unknown because the file is passed through without
            // being parsed. The true flag tells the framework that the layout changed, so it goes
            // on to request a write.
            PrintDocumentInfo printDocumentInfo = new PrintDocumentInfo.Builder(fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            layoutResultCallback.onLayoutFinished(printDocumentInfo,true);
        }

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
            InputStream input = null;
            OutputStream output = null;
            try {
                File file = new File(filePath);
                input = new FileInputStream(file);
                output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                // The file is copied in 16 KiB chunks and cancellation is checked before each
                // write. Once cancelled, the copy stops and only the cancel callback is sent.
                byte[] buff = new byte[16*1024];
                int byteRead;
                while ((byteRead = input.read(buff)) >= 0){
                    if(cancellationSignal.isCanceled())
                        break;
                    output.write(buff,0,byteRead);

                }
                if(cancellationSignal.isCanceled()){
                    writeResultCallback.onWriteCancelled();
                    return;
                }
                // All pages are reported as written, whatever ranges were requested, because the
                // whole file was copied.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

            } catch (Exception e){
                writeResultCallback.onWriteFailed(e.getMessage());
            }finally {
                if(input != null && output != null){
                    try {
                        input.close();
                        output.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        /**
         * Runs when the print job's adapter work ends. Non-premium users see the loaded ad, or a
         * new ad request starts if none is ready. The stored print_count then selects one prompt
         * step for this print.
         */
        @Override
        public void onFinish() {
            super.onFinish();

            if (!AppUtils.isPremium(context)) {
                if (interstitialAd != null) {
                    interstitialAd.d(File_Edit.this);
                    interstitialAd.b(new f0_2(File_Edit.this));
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    loadInterstitialAd();
                }
            }


            Log.d("plogd", "onFinish: finished");
            // The counter moves up one step per print. From 0 it is set to 1, with a follow-up
            // request started only when ratingFirstprint is 1. From 2, it moves to 3 only when no
            // dialog is shown.
            int print_count = prefsHelper.prefs.getInt("print_count", 0);
            if (print_count<1){
                Log.d("plogd", "Print Successfully 1"+prefsHelper.prefs.getString("ratingFirstprint",""));
                if (prefsHelper.prefs.getString("ratingFirstprint","").equals("1")) {
                    prefsHelper.editor.putInt("print_count",1);
                    prefsHelper.editor.commit();
                    f4.l_2 reviewManager = l8.a_2.g(File_Edit.this);
                    f8.n_2 reviewRequest = reviewManager.c();
                    reviewRequest.d(f8.e.a, e9.a_2.v);
                    reviewRequest.b(new s_2(File_Edit.this,reviewManager));
                    reviewRequest.c(f8.e.a, l8.f_2.x);
                }
                else{
                    prefsHelper.editor.putInt("print_count",1);
                    prefsHelper.editor.commit(); }
            }
            else if (print_count==1){
                Log.d("plogd", "Print Successfully 2");
                // When the sharing preference is 1, a non-cancelable dialog_rating dialog is
                // shown. This branch does not write print_count, so the next print arrives here
                // again with the count still at 1.
                if (prefsHelper.prefs.getString("sharing","").equals("1")){
                    try {
                        Context context1 = context;
                        PrefsManager prefs = new PrefsManager(context1);
                        Dialog dialog = new Dialog(context1);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_rating);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCanceledOnTouchOutside(false);
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        dialog.getWindow().setAttributes(layoutParams);
                        AppUtils.logEvent(context1,"Customshare_view");
                        Button update2 = (Button) dialog.findViewById(R.id.tv_update);
                        TextView dessc = (TextView) dialog.findViewById(R.id.dialog_desc);

                        update2.setOnClickListener(new hc.f_2(dialog,context1,prefs));
                        dialog.show();
                    } catch (Exception e) {
                        Log.d("plogd", "open_updateDialog: Exception : "+e.getMessage());
                    }
                }else{
                    prefsHelper.editor.putInt("print_count",2);
                    prefsHelper.editor.commit();}
            }
            else if (print_count==2){
                Log.d("plogd", "Print Successfully 3");
                // This step works like the one above, using the rating_dialog_custom layout
                // stretched to full width. A yes and a no card each close or follow up through
                // their own listener.
                if (prefsHelper.prefs.getString("review","").equals("1")){
                    try {
                        Context context1 = context;
                        PrefsManager prefs = new PrefsManager(context1);
                        Dialog dialog = new Dialog(context1);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.rating_dialog_custom);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCanceledOnTouchOutside(false);
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);
                        AppUtils.logEvent(context1,"Customreview_view");
                        MaterialCardView yes = (MaterialCardView) dialog.findViewById(R.id.yes);
                        MaterialCardView no = (MaterialCardView) dialog.findViewById(R.id.no);
                        no.setOnClickListener(new k1_2(dialog,prefs,1));
                        yes.setOnClickListener(new hc.g_2(dialog,context1,prefs));
                        dialog.show();
                    } catch (Exception e) {
                        Log.d("plogd", "open_updateDialog: Exception : "+e.getMessage());
                    }
                }else{
                    prefsHelper.editor.putInt("print_count",3);
                    prefsHelper.editor.commit();}
            }
        }
    }

    /**
     * Loads up to ten images from app.pendingUris in the background. Each one is scaled to fit
     * getMaxSize, re-encoded as JPEG and appended to pages.
     */
    public class LoadGalleryTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                AppUtils.showLoader(activity);
            } catch (Exception e) {
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<Uri> uriArrayList = app.pendingUris;
            int count = uriArrayList.size();
            if (count > 10) {
                count = 10;
            }
            for (int a = 0; a < count; a++) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uriArrayList.get(a));
                    int width = bitmap.getHeight();
                    int height = bitmap.getWidth();
                    if (width > AppUtils.getMaxSize(activity)) {
                        height = (height * AppUtils.getMaxSize(activity)) / width;
                        width = AppUtils.getMaxSize(activity);
                    }
                    if (height > AppUtils.getMaxSize(activity)) {
                        width = (width * AppUtils.getMaxSize(activity)) / height;
                        height = AppUtils.getMaxSize(activity);
                    }
                    bitmap = AppUtils.resizeBitmap(bitmap, width, height);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                    // The index is the image's position in the URI list, not in pages. If the
                    // second of three images fails, the pages that remain carry indices 0 and 2.
                    pages.add(new RenderedPage(a, false, bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppUtils.hideLoader();
            // The adapter is built after the loader is hidden, with the same column rule as
            // onCreate.
            adapter = new PageAdapter(activity,pages,gridLayoutManager,File_Edit.this);
            if(updatePageCount()>1){
                twoColumns=true;
                gridLayoutManager.C1(2);
            }
            else
            {
                gridLayoutManager.C1(1);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            adapter.g(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePending =false;
        // A more menu left open when the screen went to the background is closed on return.
        if(moreMenuOpen){
            closeMorePopup();
        }
    }

    /**
     * The back key closes the topmost overlay first, in this order: add popup, more menu, delete
     * dialog. Only when none of these is open does it leave the screen or offer to save a draft.
     */
    @Override
    public void onBackPressed() {
        if(addPopupVisible){
            hideAddPopup();
        }
        else if(moreMenuOpen){
            closeMorePopup();
        }
        else if(deleteShown){
            hideDeleteDialog();
        }
        else {
            // The draft dialog appears only while no draft has been saved and pages exist.
            // finishIfEmpty finishes an empty document, and the size check after it then skips the
            // dialog.
            if (!draftSaved && pages != null) {
                ensurePages();
                finishIfEmpty();
                if (pages.size() > 0) {
                    Dialog dialog = new Dialog(activity);
                    w0_2.j(dialog, Window.FEATURE_NO_TITLE,true,R.layout.draft_dialog_layout,android.R.color.transparent);
                    WindowManager.LayoutParams layoutParams = android.support.v4.media.d_2.c(dialog,true);
                    ae.b_2.h(dialog,layoutParams);
                    // The draft dialog spans the full width, sits at the bottom of the screen and
                    // uses the DialogAnimation_sec window animation.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.windowAnimations = R.style.DialogAnimation_sec;
                    Button yesButton = (Button) android.support.v4.media.b_2.a(dialog,layoutParams,R.id.draft_yes_button);
                   Button noButton = dialog.findViewById(R.id.draft_no_button);
                    yesButton.setOnClickListener(new p_2(this,dialog,0));
                    noButton.setOnClickListener(new q_2(this,dialog,0));
                    dialog.show();
                }else{
                    finish();
                }
            }
            else {
                finish();
            }
        }
    }

    /**
     * Writes all pages as a PDF into the private printerappdraft directory, using the name passed
     * in. When it finishes it shows the save toast and marks the draft as saved.
     */
    public class SaveDraftTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showLoader(activity);
            dialogView2.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... name) {
            try {
                ContextWrapper contextWrapper = new ContextWrapper(activity);
                File dir = contextWrapper.getDir("printerappdraft", Context.MODE_PRIVATE);
                String img_name = name[0]+ ".pdf";

                File mypath=new File(dir,img_name);
                PdfDocument pdfDocument = new PdfDocument();
                FileOutputStream fos=null;
                    ensurePages();
                    finishIfEmpty();
                    int count = (pages ==null? 0 : pages.size());
                    for (int i=0; i<count; i++) {
                            try {
                                int height = pages.get(i).bitmap.getHeight();
                                int width = pages.get(i).bitmap.getWidth();

                                // Each page is capped at getMaxSize keeping its ratio, scaled to
                                // that size, passed through a lossless PNG round trip and drawn on
                                // a white-filled PDF page of the same size in points.
                                if (height > AppUtils.getMaxSize(activity)) {
                                    width = (width * AppUtils.getMaxSize(activity)) / height;
                                    height = AppUtils.getMaxSize(activity);
                                }
                                if (width > AppUtils.getMaxSize(activity)) {
                                    height = (height * AppUtils.getMaxSize(activity)) / width;
                                    width = AppUtils.getMaxSize(activity);
                                }
                                PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                                PdfDocument.Page page1 = pdfDocument.startPage(pi);
                                Canvas canvas1 = page1.getCanvas();
                                Paint paint = new Paint();
                                paint.setColor(Color.parseColor("#FFFFFF"));
                                canvas1.drawPaint(paint);
                                Bitmap bmp =  Bitmap.createScaledBitmap(pages.get(i).bitmap,width,height,true);
                                try {
                                    ByteArrayOutputStream out=new ByteArrayOutputStream();
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    Bitmap bmp3 = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                                    bmp = bmp3;
                                }catch (Exception e){
                                }
                                canvas1.drawBitmap(bmp, 0f, 0f, null);
                                pdfDocument.finishPage(page1);

                            }catch (Exception e){
                            }
                    }

                try {
                    fos=new FileOutputStream(mypath);
                    pdfDocument.writeTo(fos);
                    pdfDocument.close();
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            AppUtils.hideLoader();
            hideToast(File_Edit.this);
            // Set last, after the loader and toast calls, so a back press during the save still
            // offers the draft dialog.
            draftSaved =true;
        }
    }

    /**
     * A random UUID goes into each draft name, so every save creates a new file instead of
     * overwriting an earlier draft.
     */
    public final void savePrintDraft(){
        String fileName = "printerdraft"+UUID.randomUUID().toString();
        new SaveDraftTask().execute(fileName);
    }

    /**
     * Saves each page as its own PNG file under DCIM/ePrint, each with a random UUID in its name.
     * The first failure stops the remaining pages.
     */
    public class SaveImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showLoader(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ensurePages();
                finishIfEmpty();
                int count = (pages ==null? 0 : pages.size());

                for(int j=0; j<count; j++) {
                    Bitmap bitmap = pages.get(j).bitmap;
                    String filename = "ePrint" + UUID.randomUUID().toString() + ".png";
                    OutputStream outputStream;
                    // From Android Q on, the file is created through MediaStore with a relative
                    // path. Older versions write straight into the public DCIM folder and create
                    // the ePrint subfolder if it is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver cr = activity.getContentResolver();
                        ContentValues cv = new ContentValues();
                        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        cv.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/ePrint");
                        Uri imageUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        outputStream = cr.openOutputStream(imageUri);
                    } else {
                        File dirIm = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        String mPath = dirIm.toString() + File.separator + "ePrint";
                        File myDir = new File(mPath);
                        if (!myDir.exists()) {
                            myDir.mkdir();
                        }
                        File dest = new File(mPath, filename);
                        outputStream = new FileOutputStream(dest);
                    }
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();

                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            AppUtils.hideLoader();
            hideToast(File_Edit.this);
        }
    }

    /**
     * Works like SaveDraftTask but writes into the private printerprivatefiles directory, and each
     * page goes through a JPEG round trip at quality 70 instead of PNG. That shrinks the output at
     * some cost in image quality.
     */
    public class SavePrivatePdfTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showLoader(activity);
        }

        @Override
        public Void doInBackground(String... name) {
            try {
                ContextWrapper contextWrapper = new ContextWrapper(activity);
                File dir = contextWrapper.getDir("printerprivatefiles", Context.MODE_PRIVATE);
                String img_name = name[0]+ ".pdf";

                File mypath=new File(dir,img_name);
                PdfDocument pdfDocument = new PdfDocument();
                FileOutputStream fos=null;
                    ensurePages();
                    finishIfEmpty();
                    int count = (pages ==null? 0 : pages.size());
                    for (int i=0; i<count; i++) {
                            try {
                                int height = pages.get(i).bitmap.getHeight();
                                int width = pages.get(i).bitmap.getWidth();
                                if (height > AppUtils.getMaxSize(activity)) {
                                    width = (width * AppUtils.getMaxSize(activity)) / height;
                                    height = AppUtils.getMaxSize(activity);
                                }
                                if (width > AppUtils.getMaxSize(activity)) {
                                    height = (height * AppUtils.getMaxSize(activity)) / width;
                                    width = AppUtils.getMaxSize(activity);
                                }
                                PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                                PdfDocument.Page page1 = pdfDocument.startPage(pi);
                                Canvas canvas1 = page1.getCanvas();
                                Paint paint = new Paint();
                                paint.setColor(Color.parseColor("#FFFFFF"));
                                canvas1.drawPaint(paint);
                                Bitmap bmp =  Bitmap.createScaledBitmap(pages.get(i).bitmap,width,height,true);
                                    ByteArrayOutputStream out=new ByteArrayOutputStream();
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
                                    bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                                canvas1.drawBitmap(bmp, 0f, 0f, null);

                                pdfDocument.finishPage(page1);

                            }catch (Exception e){
                            }
                    }

                try {
                    fos=new FileOutputStream(mypath);
                    pdfDocument.writeTo(fos);
                    pdfDocument.close();
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            AppUtils.hideLoader();
            hideToast(File_Edit.this);
        }
    }

    /**
     * Static helper called from the task callbacks. It sets the toast animation's speed to 1.5 and
     * moves imageSaveToast to translation 0 over 200 ms, then runs a runnable bound to the
     * activity when that finishes.
     */
    public static void hideToast(File_Edit mainActivity){
        mainActivity.toastAnimation.g();
        mainActivity.toastAnimation.setSpeed(1.5f);
        mainActivity.imageSaveToast.animate().translationY(0).setDuration(200).withEndAction(new androidx.activity.f_2(mainActivity, 6));
    }

    /**
     * Creates a timestamped PDF in the public Downloads folder and then opens a share chooser for
     * it.
     */
    public class SharePdfTask extends AsyncTask<Void, Void, Void> {

        public File outputFile =null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... name) {
            File file;
            try {

                // The file object is created here, but writing it happens on the helper thread
                // started below.
                String filename = "printerapp"+ AppUtils.getTimeStamp()+".pdf";

                File targetLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                file = new File(targetLocation, filename);
                // A separate thread is started with the target file, and this method waits for it
                // to finish. onPostExecute therefore runs only after the file is written.
                Thread mThread = new Thread(new z9.b_2(File_Edit.this,file,3));
                mThread.start();
                mThread.join();
                Log.d("plogd", "makePDF: "+file.getAbsolutePath());

            } catch (Exception e) {
                // On failure outputFile becomes null, and onPostExecute still goes on to request a
                // URI for it.
                file = null;
            }
            outputFile = file;
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The authority string has to match the FileProvider declared for this app; otherwise
            // no content URI can be produced for the file.
            Uri imageUri = FileProvider.getUriForFile(activity,"com.rennerel.printerapp",outputFile);

            ArrayList<Uri> uris = null;
            Context localcontext = File_Edit.this.activity;

            Intent intent = new Intent()
                    .setAction(Intent.ACTION_SEND);
            // The package name is stored under both the androidx and the legacy support key
            // spellings, so a receiver reading either key finds it.
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", localcontext.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", localcontext.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            Activity activity = null;
            // Walks down the chain of base contexts until it finds an Activity, whose component
            // name is then added under both key spellings.
            for (Context context = localcontext; context instanceof ContextWrapper;
                 context = ((ContextWrapper) context).getBaseContext()) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
            }

            if (activity != null) {
                ComponentName callingActivity = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity);
            }

            // A single URI goes into EXTRA_STREAM with ACTION_SEND. With no URI the stream extra
            // is removed, so the chooser still opens with a plain send intent.
            intent.setType("application/pdf");
            if (imageUri != null) {
                uris = new ArrayList<Uri>();
                uris.add(imageUri);
            }
            boolean directShare = (uris != null && uris.size() > 1);
            if (directShare) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                a0.x.b(intent, uris);
            } else {
                intent.setAction(Intent.ACTION_SEND);
                if (uris == null || uris.isEmpty()) {
                    // Share intent with no uris.
                    intent.removeExtra(Intent.EXTRA_STREAM);
                    a0.x.c(intent);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                    a0.x.b(intent, uris);
                }
            }

            // The chooser intent carries the read-URI grant, so the app the user picks can open
            // the content URI.
            Intent chooserIntent = Intent.createChooser(intent, "Choose bar")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File_Edit.this.startActivity(chooserIntent);
        }
    }
}

/*
 * Runs the page editor. It shows the page bitmap held by the application object and lets the user
 * pinch-zoom the page area. The user can lay text boxes, pictures and hand-drawn signatures over
 * the page, and the flattened result is handed back. The done, crop and draw paths, and printing,
 * snapshot parent_view through takeScreenShot, and Crop_Page and Draw exchange bitmaps with this
 * screen through the application object's edit image, read back in onActivityResult. Toolbar moves
 * are translationY animations chained with withEndAction, and the text dialog's style flags,
 * colour and size live in fields that eraseDialogData resets after each use. Sign and draw are
 * gated on Util.isPremium, whose preference is refreshed by a Play Billing query started in
 * onCreate.
 */
package com.rennerel.printerapp.Java.Activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rennerel.printerapp.Java.Activity.PremiumDesignVariants.ThirdVariant;
import com.rennerel.printerapp.Java.Adapter.Adapter_Sign;
import com.rennerel.printerapp.Java.Adapter.Font_List_Adapter;
import com.rennerel.printerapp.Java.Adapter.colorchooseradapter;
import com.rennerel.printerapp.Java.JavaClass.ClipArt;
import com.rennerel.printerapp.Java.JavaClass.ClipTextView;
import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.Java.JavaClass.bitmapshop;
import com.rennerel.printerapp.Java.JavaClass.stroke;
import com.rennerel.printerapp.Java.Model_Class.Global_Var_Model;
import com.rennerel.printerapp.Java.Model_Class.font_model_class;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;
import com.rennerel.printerapp.compose.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Receives font picks from Font_List_Adapter through onClick, signature picks from Adapter_Sign
 * through onSignClick, and billing purchase updates through onPurchasesUpdated.
 */
public class Page_Edit extends AppCompatActivity implements Font_List_Adapter.onItemClick, Adapter_Sign.onItemClickSign, PurchasesUpdatedListener {
    /**
     * Application object through which the page bitmap travels: it is read in onCreate and set
     * before Crop_Page and Draw are started. It is read back in onActivityResult, and cleared
     * together with the edit index when the screen is left by back.
     */
    private App kotlinApp;
    private RelativeLayout parent_view;
    private ImageView crop_button,target_page,fit_center_button,add_text,dialog_back_button,bold_button,italic_button,underline_button,align_button,textcolor_button,textsize_button;
    private ConstraintLayout layout_add_text,font_list_layout,font_list_view,text_size_seekbar_layout,color_popup;
    private CardView navigation_bar,add_page_popup_card,textcolor_button_card,actionbar;
    private TextView font_name,textsize_textview;
    private EditText add_text_edittext;
    private SeekBar text_size_seekbar;
    private RecyclerView font_list_rv,rec;
    private ArrayList<font_model_class> fontNames;
    private ArrayList<Global_Var_Model> viewlist;
    private ArrayList<Typeface> allTypeFace;
    private Typeface typeface;
    private ImageView dialog_done_arrow, add_image, edit_back_button, edit_done_arrow;
    private CardView dialog_actionbar,actionbar_sign;
    ConstraintLayout bottom_sheet;
    ImageButton sign_back_button;
    BottomSheetBehavior mBottomSheetBehavior;
    private ImageView draw_page, add_sign, color_tick;
    private CardView count1, count2, count3, count4;
    private CardView sign_layout, add_sign_button, draw_premium, sign_premium;
    private RecyclerView sign_rv;
    /**
     * Pinch state for parent_view: ACTION_DOWN sets "DRAG", and a second finger more than 10 px
     * from the first sets "ZOOM". Any finger lifting sets "NONE". Only "ZOOM" changes the view on
     * ACTION_MOVE.
     */
    private String mode = "NONE";
    /**
     * Finger spread at the previous zoom event; each move divides the new spread by it to get the
     * step factor.
     */
    private float oldDist = 10f;
    /**
     * Accumulated scale applied to parent_view with setScaleX and setScaleY; the reset helper
     * called from fitCenterButtonClick brings it back to 1.
     */
    private float mainscale = 1f;
    /**
     * Folder that signListAdd scans for saved signature PNGs; path_ receives the directory
     * returned by saveToInternalStorage.
     */
    private String path = "/data/user/0/com.rennerel.printerapp/app_padir/", path_;
    /**
     * fit_button_flag tracks whether the fit button is shown, and add_text_flag and sign_view_flag
     * tell onBackPressed which panel is open. The bold, italic and underline flags are read
     * together whenever a typeface style is applied or a text model is built.
     */
    private boolean fit_button_flag = false, add_text_flag = false
            , bold_button_flag = false, italic_button_flag = false, underline_button_flag = false
            , text_size_button_flag = false, text_color_flag = false, font_family_list_flag = false, dialog_edit_flag = false, sign_view_flag = false;
    /**
     * Text alignment: 0 is start, 1 is centre and 2 is end. It starts at 1, and the align button
     * cycles 1 → 2 → 0 → 1.
     */
    private int align_button_flag = 1;
    private Context context;
    /**
     * Layout variant from the stored preference: 0 selects the first layout and its drawables, and
     * any other value selects the v2 set.
     */
    private int designTag;
    /**
     * Offset between the raw touch point and parent_view's left and top at the last down, so the
     * margin set on a move keeps the view under the fingers.
     */
    int xdelta, ydelta;
    /**
     * Measured size of the colour tick, used as the step when sliding it under the chosen swatch;
     * the global layout listener refreshes it on every layout pass.
     */
    int anim_width, anim_height;
    /**
     * Signatures in list order; Adapter_Sign shows them and onSignClick reads the tapped position.
     */
    ArrayList<Bitmap> signBitmap;
    private ImageButton sign_dialog_back;
    private Button sign_clear;
    ImageView brush, marker, draw_done, drawcancel;
    Paintimage piantVieww2, paintback;
    private static final String prefKey = "HomeDesignFinalVariant";
    CustomSharedPreference Pref;
    /**
     * Text colour for the add-text dialog; currnetcolr mirrors color and both go back to black in
     * eraseDialogData.
     */
    Integer color = Color.BLACK, currnetcolr = Color.BLACK;
    private CustomSharedPreference pref;
    GestureDetector gestureDetector;
    View.OnTouchListener childclick;
    int selected_view_id;
    private View currentView;
    int current;
    private ImageView print_page_button;
    private ClipArt clipArt;
    /**
     * Ids of the ClipTextViews added through addItemView, in creation order.
     */
    ArrayList<Integer> views_id;
    int maxWidth, maxHeight;
    private Font_List_Adapter adapter;
    private Adapter_Sign adapter_sign;
    private String mode_S = "NONE";
    boolean isViewSelected;
    bitmapshop.lobitmap lobitmap;
    private BillingClient mBillingClient;
    private float[] lastEvent = null;
    // For Rotation
    float oldDist_ = 1f, oldRot = 0f, newRot = 0f;
    /**
     * idcounter supplies ids for new text and image views; pos is the font position last chosen in
     * onClick and read by getModel.
     */
    int idcounter = 0, pos = 0;
    // For Draw
    boolean newcanvas = false, isbrush = true, ismarker = false;
    /**
     * Width given to every new signature stroke in pointdown.
     */
    float oldDist_S = 10f, strokew_S = 10;
    Integer mcolor;
    int ydelta_S, xdelta_S;
    /**
     * color_S is the colour given to new strokes. currnetcolr_S keeps the opaque choice, so
     * leaving marker mode can restore it after color_S has been made translucent.
     */
    Integer color_S = Color.BLACK, currnetcolr_S = Color.BLACK;
    /**
     * Stroke currently being drawn by each pointer id. The same strokes are also kept in the paint
     * view's pathcolorlist, which is the list that gets drawn.
     */
    SparseArray<stroke> activestrokes = new SparseArray<>();
    /**
     * Set when print or draw starts so repeat taps are ignored; onResume clears it.
     */
    private Boolean mClickPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.setStatusBarColor(getWindow(), getApplicationContext());

        pref = new CustomSharedPreference(this);
        designTag = pref.getintkeyvalue(prefKey);

        // The layout chosen here decides which drawables the later designTag branches use. Both
        // layouts must contain every id looked up below, since each result is cast and used
        // directly.
        if (designTag == 0)
            setContentView(R.layout.activity_page_edit);
        else
            setContentView(R.layout.activity_page_edit_v2);

        // The application context, used for resources, preferences and analytics throughout the
        // screen.
        context = getApplicationContext();
        kotlinApp = (App) getApplicationContext();

        crop_button = (ImageView) findViewById(R.id.crop_button);
        target_page = (ImageView) findViewById(R.id.target_page);
        // The page to edit comes from the application object, where the calling screen left it.
        Bitmap image_link_ = kotlinApp.getEditImage();
        target_page.setImageBitmap(image_link_);
        fit_center_button = (ImageView) findViewById(R.id.fit_center_button);
        add_text = (ImageView) findViewById(R.id.add_text);
        layout_add_text = (ConstraintLayout) findViewById(R.id.layout_add_text);
        navigation_bar = (CardView) findViewById(R.id.navigation_bar);
        dialog_back_button = (ImageView) findViewById(R.id.dialog_back_button);
        add_text_edittext = (EditText) findViewById(R.id.add_text_edittext);
        add_text_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        bold_button = (ImageView) findViewById(R.id.bold_button);
        italic_button = (ImageView) findViewById(R.id.italic_button);
        underline_button = (ImageView) findViewById(R.id.underline_button);
        align_button = (ImageView) findViewById(R.id.align_button);
        textcolor_button = (ImageView) findViewById(R.id.textcolor_button);
        textsize_button = (ImageView) findViewById(R.id.textsize_button);
        text_size_seekbar = (SeekBar) findViewById(R.id.text_size_seekbar);
        textsize_textview = (TextView) findViewById(R.id.textsize_textview);
        text_size_seekbar_layout = (ConstraintLayout) findViewById(R.id.text_size_seekbar_layout);
        add_page_popup_card = (CardView) findViewById(R.id.add_page_popup_card);
        color_popup = (ConstraintLayout) findViewById(R.id.color_popup);
        rec = (RecyclerView) findViewById(R.id.reccolors);
        textcolor_button_card = (CardView) findViewById(R.id.textcolor_button_card);
        font_list_layout = (ConstraintLayout) findViewById(R.id.font_list_layout);
        font_name = (TextView) findViewById(R.id.font_name_current);
        font_list_view = (ConstraintLayout) findViewById(R.id.font_list_view);
        font_list_rv = (RecyclerView) findViewById(R.id.font_list_rv);
        parent_view = (RelativeLayout) findViewById(R.id.parent_view);
        dialog_done_arrow = (ImageView) findViewById(R.id.dialog_done_arrow);
        add_image = (ImageView) findViewById(R.id.add_image);
        edit_back_button = (ImageView) findViewById(R.id.edit_back_button);
        edit_done_arrow = (ImageView) findViewById(R.id.edit_done_arrow);
        print_page_button = (ImageView) findViewById(R.id.print_page_button);
        draw_page = (ImageView) findViewById(R.id.draw_page);
        add_sign = (ImageView) findViewById(R.id.add_sign);
        bottom_sheet = (ConstraintLayout) findViewById(R.id.bottom_sheet);
        sign_dialog_back = (ImageButton) findViewById(R.id.sign_dialog_back);
        sign_clear = (Button) findViewById(R.id.sign_clear);
        sign_layout = (CardView) findViewById(R.id.sign_layout);
        actionbar_sign = (CardView) findViewById(R.id.actionbar_SIGN);
        actionbar = (CardView) findViewById(R.id.actionbar);
        add_sign_button = (CardView) findViewById(R.id.add_sign_button);
        sign_back_button = (ImageButton) findViewById(R.id.sign_back_button);
        sign_rv = (RecyclerView) findViewById(R.id.sign_rv);
        count1 = (CardView) findViewById(R.id.count1);
        count2 = (CardView) findViewById(R.id.count2);
        count3 = (CardView) findViewById(R.id.count3);
        count4 = (CardView) findViewById(R.id.count4);
        dialog_actionbar = (CardView) findViewById(R.id.dialog_actionbar);
        color_tick = (ImageView) findViewById(R.id.color_tick);
        sign_premium = (CardView) findViewById(R.id.sign_premium);
        draw_premium = (CardView) findViewById(R.id.draw_premium);

        // For view Edit
        Pref = new CustomSharedPreference(context);
        allTypeFace = new ArrayList<>();
        viewlist = new ArrayList<>();
        signBitmap = new ArrayList<>();
        views_id = new ArrayList<>();

        // Fills allTypeFace first, because the next line reads entry 0 and onClick indexes the
        // list by position.
        typefaceDataAdd();

        add_text_edittext.setTypeface(allTypeFace.get(0));

        // Starts the asynchronous billing check; its callbacks write isPremium and refresh the
        // premium badges later.
        VerifyPurchase(); //in App Billing Verify methode

        Typeface face = ResourcesCompat.getFont(context, R.font.cf_calibri);
        typeface = face;

        // SingleTapConfirm answers true on a single tap up, so onTouchEvent reports the tap and
        // the page touch listener then deselects every clip.
        gestureDetector = new GestureDetector(getApplicationContext(), new SingleTapConfirm());

        UtilKt.Analytics(context, "Edit_view_tap");
        Util.analytics(context, "Edit_view");

        createFontListRV(); // font name list create
        View view = parent_view;
        // Loads saved signature PNGs on a background thread, then builds the signature list on the
        // main thread.
        new signBitmapAdd().execute();


        // Measured after the first layout so the swatch click handlers know how far to slide the
        // tick.
        color_tick.post(() -> {
            ViewTreeObserver vto = color_tick.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(() -> {
                anim_width = color_tick.getMeasuredWidth();
                anim_height = color_tick.getMeasuredHeight();
            });
        });

        // Wires the signature pad, pen buttons and swatches. sign_dialog_back gets another click
        // listener further down in onCreate, which replaces the one set in here.
        signMethod();


        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag on the sheet is turned back into the expanded state, so finger movement
                // on the signature pad cannot pull the sheet down. It is hidden only through back,
                // the done arrow or the cancel button.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The signature sheet starts hidden and is expanded only by the new-sign button.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // view is parent_view, so the fit action resizes the page area to its own current width
        // and height and resets the zoom.
        fit_center_button.setOnClickListener(clickedView -> fitCenterButtonClick(view));

        // BACK BUTTON
        edit_back_button.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_cancel");
            Util.analytics(context, "Edit_cancel");
            // Clears the shared image and index and finishes without setResult, so the caller gets
            // the default cancelled result.
            kotlinApp.setEditIndex(null);
            kotlinApp.setEditImage(null);
            finish();
        });

        // ADD TEXT
        add_text.setOnClickListener(clickedView -> {
            UtilKt.Analytics(context, "Edit_text_tap");
            Util.analytics(context, "Edit_text");
            // add_text_flag makes back close the dialog. dialog_edit_flag false makes the done
            // arrow add a new ClipTextView instead of replacing a view.
            add_text_flag = true;
            dialog_edit_flag = false;
            disableAllClips();
            getWindow().setStatusBarColor(context.getResources().getColor(R.color.white));
            // The navigation bar slides further down in the v2 layout (400 px against 300).
            if (designTag == 0)
                navigation_bar.animate().setDuration(300).translationY(300);
            else
                navigation_bar.animate().setDuration(300).translationY(400);

            // The dialog parts appear only once the action bar has finished sliding out, through
            // withEndAction.
            actionbar.animate().setDuration(300).translationY(-300).withEndAction(() -> {
                layout_add_text.setVisibility(VISIBLE);
                dialog_actionbar.animate().translationY(0).setDuration(300);
                add_page_popup_card.animate().translationY(0).setDuration(300);
                layout_add_text.animate().alpha(1f).setDuration(300);
            });
            // Resets any zoom so the page is at scale 1 while the dialog is open.
            fitCenterButtonClick(view);
        });

        //ADD SIGN
        add_sign.setOnClickListener(clickedView -> {
            UtilKt.Analytics(context, "Edit_sign_tap");
            // Without premium, the paywall screen opens instead, with an extra naming the entry
            // point.
            if (Util.isPremium(context)) {
                sign_view_flag = true;
                disableAllClips();
                fitCenterButtonClick(view);
                if (designTag == 0)
                    navigation_bar.animate().setDuration(300).translationY(300);
                else
                    navigation_bar.animate().setDuration(300).translationY(400);
                actionbar.animate().setDuration(300).translationY(-300).withEndAction(() -> {
                    actionbar_sign.animate().setDuration(300).translationY(0);
                    sign_layout.animate().setDuration(300).translationY(0);
                });
            } else {
                Util.analytics(context, "subscriptionOpen_sign");
                Intent intent = new Intent(context, ThirdVariant.class);
                intent.putExtra("flag", "Page_Edit_AddSign");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
            }
        });

        // NEW SIGN
        add_sign_button.setOnClickListener(clickedView -> {
            fitCenterButtonClick(view);
            // Zoom is reset before the signature sheet expands.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        //SIGN BACK BUTTON
        sign_back_button.setOnClickListener(clickedView -> {
            sign_view_flag = false;
            fitCenterButtonClick(view);
            signBack();
        });

        dialog_back_button.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_text_cancel");
            onBackPressed();
        });

        // Blank or whitespace-only text does nothing, leaving the dialog open. Any exception
        // raised while adding is swallowed, and the dialog stays as it is.
        dialog_done_arrow.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_text_done");
            try {

                // Edit branch: a new TextView is built from the dialog. Then the view in
                // currentView and the model at index current are removed and both markers cleared,
                // so the edited view is replaced by the new one.
                if (dialog_edit_flag) {
                    if (add_text_edittext.getText() != null && !add_text_edittext.getText().toString().trim().equals("")) {
                        addTextView();
                        parent_view.removeView(currentView);
                        viewlist.remove(current);
                        currentView = null;
                        current = -1;
                        dialogDismiss();
                    }
                } else {
                    if (add_text_edittext.getText() != null && !add_text_edittext.getText().toString().trim().equals("")) {
                        addItemView();
                        dialogDismiss();
                    }
                }
            } catch (Exception e) {

            }

        });

        // PRINT BUTTON
        print_page_button.setOnClickListener(view1 -> {
            // mClickPage stays true after printing starts, so later taps are ignored until
            // onResume clears it; a null snapshot leaves it false.
            if (!mClickPage) {
                UtilKt.Analytics(context, "Edit_Print_tap");
                Util.analytics(context, "Edit_Print");
                Bitmap bitmap = takeScreenShot();
                if (bitmap != null) {
                    mClickPage = true;
                    PrintHelper printHelper = new PrintHelper(this);
                    disableAllClips();
                    // SCALE_MODE_FIT scales the whole snapshot to fit inside the printable area
                    // without cropping.
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    printHelper.printBitmap("Print Demo", bitmap);
                }
            }
        });

        crop_button.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_crop_tap");
            Util.analytics(context, "Edit_crop");
            // Clips are disabled before the snapshot; if the capture fails, the crop screen is not
            // opened.
            disableAllClips();
            Bitmap bitmap = takeScreenShot();
            if (bitmap == null) {
                return;
            }
            // The snapshot goes to Crop_Page through the application object. Request code 12
            // brings the cropped image back in onActivityResult, which also removes the overlay
            // children, since they are now part of the bitmap.
            kotlinApp.setEditImage(bitmap);
            Intent intent = new Intent(getApplicationContext(), Crop_Page.class);
            intent.putExtra("flag", "Not");
            startActivityForResult(intent, 12);
        });

        add_image.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_image_tap");
            Util.analytics(context, "Edit_image");
            // ACTION_OPEN_DOCUMENT with an openable image type; the picked URI arrives under
            // request code 4.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        });

        draw_page.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_draw_tap");
            if (Util.isPremium(context)) {
                if (!mClickPage) {
                    mClickPage = true;
                    disableAllClips();
                    Bitmap bitmap = takeScreenShot();
                    if (bitmap == null) {
                        mClickPage = false;
                        return;
                    }
                    // Fits the snapshot inside a square with sides of pageQuality while keeping
                    // aspect ratio, using integer division. With a limit of 2000 and a 3000 × 4000
                    // snapshot, height 4000 exceeds it, so width becomes 3000 × 2000 / 4000 = 1500
                    // and height becomes 2000. The width test then passes untouched.
                    int bitmapHeight = bitmap.getHeight();
                    int bitmapWidth = bitmap.getWidth();
                    if (bitmapHeight > Util.pageQuality(context)) {
                        bitmapWidth = bitmapWidth * Util.pageQuality(context) / bitmapHeight;
                        bitmapHeight = Util.pageQuality(context);
                    }
                    if (bitmapWidth > Util.pageQuality(context)) {
                        bitmapHeight = bitmapHeight * Util.pageQuality(context) / bitmapWidth;
                        bitmapWidth = Util.pageQuality(context);
                    }
                    Bitmap scaledBitmap = Util.getCompressedBitmap(bitmap, bitmapHeight, bitmapWidth);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The scaled bitmap is JPEG-encoded at quality 100 and decoded again, and the
                    // decoded bitmap is what Draw receives.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Bitmap myEditImage = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                    kotlinApp.setEditImage(myEditImage);
                    // Request code 1001 returns the drawn page; onActivityResult then replaces the
                    // page image and removes the overlays.
                    startActivityForResult(new Intent(getApplicationContext(), Draw.class), 1001);
                }
            } else {
                Util.analytics(context, "subscriptionOpen_draw");
                Intent intent = new Intent(context, ThirdVariant.class);
                intent.putExtra("flag", "Page_Edit_DrawClick");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
            }
        });

        // DONE BUTTON
        edit_done_arrow.setOnClickListener(view1 -> {
            UtilKt.Analytics(context, "Edit_done_tap");
            // Posting defers the snapshot until the current click has finished. The bitmap, null
            // if the capture failed, is stored as the result before finishing.
            new Handler().post(() -> {
                disableAllClips();
                Bitmap bitmap_screenShot = takeScreenShot();
                kotlinApp.setEditImage(bitmap_screenShot);
                setResult(RESULT_OK);
                try {
                    // The billing connection is closed and dropped here because the screen
                    // finishes right after.
                    if (mBillingClient != null) {
                        mBillingClient.endConnection();
                        mBillingClient = null;
                    }
                } catch (Exception e) {

                }
                finish();
            });
        });
        // This listener replaces the one signMethod set on the same view earlier in onCreate, so
        // cancelling hides the sheet and wipes the strokes instead of finishing.
        sign_dialog_back.setOnClickListener(clickedView -> {
            Util.analytics(context, "Edit_sign");
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            signClearMethod();
        });

        sign_clear.setOnClickListener(clickedView -> {
            signClearMethod();
        });

        textDialogClikcEvents();


        // Handles gestures on the whole page area: a confirmed tap deselects clips, and a
        // two-finger pinch scales and moves parent_view by rewriting its margins. One-finger moves
        // do nothing because only "ZOOM" is acted on.
        parent_view.setOnTouchListener((view1, event) -> {

            if (gestureDetector.onTouchEvent(event)) {
                disableAllClips();
            }

            // The first touch after a fit shows the fit button again; the same show is repeated
            // after every event below.
            if (!fit_button_flag) {
                fit_button_flag = true;
                fit_center_button.setVisibility(VISIBLE);
                fit_center_button.animate().setDuration(300).scaleX(1f).scaleY(1f);
            }

            RelativeLayout.LayoutParams layoutParams;
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view itself moves and scales;
                    // coordinates relative to the view would shift with it.
                    xdelta = x - view1.getLeft();
                    ydelta = y - view1.getTop();
                    mode = "DRAG";
                    break;
                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the pinch; further moves are ignored until a second
                // finger lands again.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = "NONE";
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A spread of 10 px or less is treated as too close and does not start a zoom.
                    oldDist = spacing(event);
                    if (oldDist > 10f) {
                        xdelta = x - view1.getLeft();
                        ydelta = y - view1.getTop();
                        mode = "ZOOM";
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (!mode.equals("DRAG")) {
                        if (mode.equals("ZOOM")) {
                            float newDist = spacing(event);
                            if (newDist > 10f) {
                                // The ratio is taken against the spread at the previous event,
                                // and it is multiplied into mainscale.
                                float scale = (newDist / oldDist);
                                // Example: fingers 200 px apart at the last event and 220 px now
                                // give 1.1. With mainscale 1.5 the new scale is 1.65, and 220
                                // becomes the reference for the next move.
                                mainscale = mainscale * scale;
                                oldDist = newDist;
                                layoutParams = (RelativeLayout.LayoutParams) view1.getLayoutParams();
                                // The centre rules are removed so the margins below position the
                                // view, instead of RelativeLayout re-centring it.
                                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                                // leftMargin = x − xdelta equals the view's left at the down plus
                                // how far the fingers have moved since. The opposite right and
                                // bottom margins keep RelativeLayout from narrowing the view as it
                                // shifts.
                                layoutParams.leftMargin = x - xdelta;
                                layoutParams.topMargin = y - ydelta;
                                layoutParams.rightMargin = -layoutParams.leftMargin;
                                layoutParams.bottomMargin = -layoutParams.topMargin;
                                view1.setScaleX(mainscale);
                                view1.setScaleY(mainscale);
                                // Width and height are pinned to the current unscaled size so the
                                // margin changes do not resize the view; scaling happens only
                                // through setScale.
                                layoutParams.width = view1.getWidth();
                                layoutParams.height = view1.getHeight();
                                view1.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    break;
            }
            // view is parent_view, so the page area is redrawn after each event.
            view.postInvalidate();
            fit_center_button.setVisibility(VISIBLE);
            fit_center_button.animate().setDuration(300).scaleX(1f).scaleY(1f);
            return true;
        });

    }

    /**
     * The order must match makeingFontList, because onClick takes the typeface and the display
     * name from the two lists at the same position.
     */
    private void typefaceDataAdd() {
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_calibri));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_cambria));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_georgia));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_optima));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_mondeline));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_arial));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_trebuchetms));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_timesnewroman));
        allTypeFace.add(ResourcesCompat.getFont(context, R.font.cf_verdana));
    }

    /**
     * Slides the sign panel and sign action bar out, and brings the main bars back only after the
     * sign bar has finished moving.
     */
    private void signBack() {
        sign_view_flag = false;
        sign_layout.animate().setDuration(300).translationY(300);
        actionbar_sign.animate().setDuration(300).translationY(-300).withEndAction(() -> {
            actionbar.animate().setDuration(300).translationY(0);
            navigation_bar.animate().setDuration(300).translationY(0);
        });
    }

    /**
     * Leaving the screen resets the zoom and restores parent_view to a centred, unscaled layout.
     */
    @Override
    protected void onPause() {
        super.onPause();
        fitCenterButtonClick(parent_view);

    }

    /**
     * Runs on the AsyncTask thread, decoding each readable .png file in the folder and appending
     * it to signBitmap. If the folder is missing, listFiles gives null and the loop throws. The
     * exception is swallowed, so the list keeps whatever was added before the failure.
     */
    private void signListAdd() {

        try {
            File folder = new File(path);
            File[] files = folder.listFiles();
            for (int i = 0; i < files.length; i++) {

                File set_W = new File(path, files[i].getName());

                // Files that are not .png, not plain files or not readable are skipped.
                if (set_W.exists() && set_W.getName().endsWith(".png") && set_W.isFile() && set_W.canRead()) {
                    FileInputStream fis = new FileInputStream((new File(files[i].toString())));
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    signBitmap.add(bitmap);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Writes the signature as PNG under a random UUID name in the app-private "padir" directory,
     * so each save gets a new file name. It returns the directory path, not the file path. Write
     * errors are only logged. The quality value 95 has no effect for PNG, which is encoded
     * losslessly.
     */
    private String saveToInternalStorage(Bitmap finalOutput) {

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("padir", Context.MODE_PRIVATE);
        String s = UUID.randomUUID().toString();

        File mypath = new File(directory, s + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            finalOutput.compress(Bitmap.CompressFormat.PNG, 95, fos);
            fos.flush();
            Log.d("plogd", "flush Done: ");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * The adapter is created only when at least one signature exists. It is rebuilt over the whole
     * list each time a signature is added.
     */
    private void signListMethod() {
        if (signBitmap.size() > 0) {
            adapter_sign = new Adapter_Sign(signBitmap, context, this, designTag);
            sign_rv.setHasFixedSize(true);
            sign_rv.setNestedScrollingEnabled(false);
            sign_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            sign_rv.setAdapter(adapter_sign);
        }
    }


    /**
     * Initial look: brush at full opacity and at rest, marker dimmed and shifted down 30 px,
     * matching isbrush true.
     */
    private void resetbrushandcircle() {
        brush.setAlpha(1.0f);
        brush.setTranslationY(0f);
        marker.setAlpha(0.5f);
        marker.setTranslationY(30f);
    }

    /**
     * Binds the signature pad inside the bottom sheet: pen buttons switch between brush and marker
     * colours, and swatches pick a colour and slide the tick. The paint view's touch listener is
     * installed once the view has been measured.
     */
    private void signMethod() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        brush = (ImageView) findViewById(R.id.brush_S);
        marker = (ImageView) findViewById(R.id.marker_S);
        drawcancel = (ImageView) findViewById(R.id.sign_dialog_back);
        draw_done = (ImageView) findViewById(R.id.sign_done_arrow);

        resetbrushandcircle();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After any button handled by this listener, checklists animates the pen buttons
                // to match the current mode.
                if (view == brush) {
                    brushmethod();
                } else if (view == marker) {
                    markermethod();
                } else if (view == drawcancel) {
                    finish();
                } else if (view == draw_done) {
                    // Done acts only when at least one stroke exists; an empty pad leaves the
                    // sheet open.
                    if (activestrokes.size() > 0 && piantVieww2.pathcolorlist.size() > 0) {

                        // The pad is rendered to a bitmap before signClearMethod wipes the
                        // strokes. The signature appears in the list at once and is also written
                        // to storage.
                        Bitmap sign_output = finalOutput();
                        signBitmap.add(sign_output);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        signListMethod();
                        signClearMethod();
                        path_ = saveToInternalStorage(sign_output);
                    }
                }

                checklists();
            }
        };

        brush.setOnClickListener(clickListener);
        marker.setOnClickListener(clickListener);
        drawcancel.setOnClickListener(clickListener);
        draw_done.setOnClickListener(clickListener);

        paintback = (Paintimage) findViewById(R.id.paintback);
        piantVieww2 = (Paintimage) findViewById(R.id.paint);
        piantVieww2.setLayerType(View.LAYER_TYPE_NONE, null);

        // Posting waits until the paint view has been measured, so maxWidth and maxHeight hold
        // real sizes.
        piantVieww2.post(() -> {
            maxWidth = piantVieww2.getMeasuredWidth();
            maxHeight = piantVieww2.getMeasuredHeight();
            newcanvas = false;
            setpaintnow();
        });

        // Each swatch stores the opaque choice in currnetcolr_S. In brush mode new strokes use it
        // as is; in marker mode they get the same colour at alpha 60 of 255.
        count1.setOnClickListener(view -> {
            color_tick.animate().translationX(0).setDuration(200);
            if (isbrush) {
                currnetcolr_S = context.getResources().getColor(R.color.black);
                color_S = currnetcolr_S;
            } else {
                color_S = context.getResources().getColor(R.color.black);
                currnetcolr_S = color_S;
                color_S = Color.argb(60, Color.red(currnetcolr_S), Color.green(currnetcolr_S), Color.blue(currnetcolr_S));
            }
        });

        count2.setOnClickListener(view -> {
            // The tick moves by whole tick widths, less a small dp correction, to sit under the
            // second, third and fourth swatch.
            color_tick.animate().translationX(anim_width - dpTopixel(1)).setDuration(200);
            if (isbrush) {
                currnetcolr_S = context.getResources().getColor(R.color.crop_frame);
                color_S = currnetcolr_S;
            } else {
                color_S = context.getResources().getColor(R.color.crop_frame);
                currnetcolr_S = color_S;
                color_S = Color.argb(60, Color.red(currnetcolr_S), Color.green(currnetcolr_S), Color.blue(currnetcolr_S));
            }
        });

        count3.setOnClickListener(view -> {
            color_tick.animate().translationX((anim_width * 2) - dpTopixel(3)).setDuration(200);
            if (isbrush) {
                currnetcolr_S = context.getResources().getColor(R.color.red);
                color_S = currnetcolr_S;
            } else {
                color_S = context.getResources().getColor(R.color.red);
                currnetcolr_S = color_S;
                color_S = Color.argb(60, Color.red(currnetcolr_S), Color.green(currnetcolr_S), Color.blue(currnetcolr_S));
            }
        });

        count4.setOnClickListener(view -> {
            color_tick.animate().translationX((anim_width * 3) - dpTopixel(6)).setDuration(200);
            if (isbrush) {
                currnetcolr_S = context.getResources().getColor(R.color.color10);
                color_S = currnetcolr_S;
            } else {
                color_S = context.getResources().getColor(R.color.color10);
                currnetcolr_S = color_S;
                color_S = Color.argb(60, Color.red(currnetcolr_S), Color.green(currnetcolr_S), Color.blue(currnetcolr_S));
            }
        });

    }

    /**
     * Drops both the pointer-to-stroke map and the drawn stroke list, then redraws the empty pad.
     */
    private void signClearMethod() {
        activestrokes.clear();
        piantVieww2.pathcolorlist.clear();
        piantVieww2.invalidate();
    }

    /**
     * Brush mode raises the brush button and dims the marker; marker mode does the opposite. The
     * overshoot tension of 6 makes the buttons bounce past their target.
     */
    private void checklists() {
        OvershootInterpolator overShot = new OvershootInterpolator(6f);
        if (isbrush) {
            brush.setAlpha(1f);
            marker.setAlpha(0.5f);
            brush.animate().setDuration(200).translationY(0f).setInterpolator(overShot);
            marker.animate().setDuration(200).translationY(30f).setInterpolator(overShot);
            return;
        }
        if (ismarker) {
            brush.setAlpha(0.5f);
            marker.setAlpha(1f);
            brush.animate().setDuration(200).translationY(30f).setInterpolator(overShot);
            marker.animate().setDuration(200).translationY(0f).setInterpolator(overShot);
            return;
        }
    }

    /**
     * Posted so it runs after layout. The resize-and-show branch runs only when newcanvas is true,
     * and signMethod sets it false before calling.
     */
    private void setpaintnow() {
        piantVieww2.post(() -> {
            View finalWhich = piantVieww2;
            if (newcanvas) {
                RelativeLayout.LayoutParams par3 = (RelativeLayout.LayoutParams) paintback.getLayoutParams();
                par3.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                par3.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                paintback.setLayoutParams(par3);
                piantVieww2.setLayoutParams(par3);

                paintback.setBackgroundColor(Color.BLACK);
                piantVieww2.setBackgroundColor(Color.BLACK);

                piantVieww2.setVisibility(VISIBLE);
                paintback.setVisibility(VISIBLE);
            }

            finalWhich.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View viewee, MotionEvent event) {

                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    // Touching the pad hides the text size slider.
                    text_size_seekbar_layout.setVisibility(GONE);
                    float dx = 0, dy = 0;


                    // Stroke points use coordinates local to the pad, not the raw screen ones.
                    dx = event.getX();
                    dy = event.getY();

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {


                        case MotionEvent.ACTION_DOWN:
                            xdelta_S = x - viewee.getLeft();
                            ydelta_S = y - viewee.getTop();
                            // Each down starts a new stroke under pointer 0's id. mode_S becomes
                            // "DRAG" here, and no branch of this listener resets it.
                            pointdown(dx, dy, event.getPointerId(0));
                            mode_S = "DRAG";
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            // Lifting a finger only refreshes the pen buttons; the stroke stays in
                            // activestrokes until the pad is cleared.
                            checklists();

                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // A second finger only records the spread and offsets; it does not
                            // start a stroke.
                            oldDist_S = spacing(event);
                            if (oldDist_S > 10f) {
                                xdelta_S = x - viewee.getLeft();
                                ydelta_S = y - viewee.getTop();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mode_S.equals("DRAG")) {
                                // Only the pointer at index 0 extends its stroke, so the pad draws
                                // with one finger at a time.
                                pointmove(dx, dy, event.getPointerId(0));
                            }
                            break;
                    }
                    finalWhich.postInvalidate();

                    return true;
                }
            });
        });

    }

    /**
     * A move for a pointer id that has no stroke is ignored.
     */
    private void pointmove(float x, float y, int pointerId) {
        stroke path = activestrokes.get(pointerId);
        if (path != null) {
            path.addpoint(new Point((int) x, (int) y));
        }
    }

    /**
     * Creates a stroke with the current colour and width, starting at the touch point. A repeated
     * pointer id replaces the map entry, but the earlier stroke stays in pathcolorlist and is
     * still drawn.
     */
    private void pointdown(float x, float y, int pointerId) {
        Point point = new Point((int) x, (int) y);

        stroke stroke = new stroke();
        stroke.setColor(color_S);
        stroke.addpoint(point);
        stroke.setWidth(strokew_S);
        piantVieww2.pathcolorlist.add(stroke);
        activestrokes.put(pointerId, stroke);

    }

    /**
     * Switching to brush restores the opaque colour; tapping brush while already in brush mode
     * changes nothing.
     */
    private void brushmethod() {
        if (!isbrush) {
            color_S = currnetcolr_S;
            isbrush = true;
            ismarker = false;

        }

    }

    /**
     * Marker uses the stored opaque colour at alpha 60 of 255, so strokes are translucent. For
     * example, black becomes argb(60, 0, 0, 0).
     */
    private void markermethod() {
        if (!ismarker) {
            color_S = Color.argb(60, Color.red(currnetcolr_S), Color.green(currnetcolr_S), Color.blue(currnetcolr_S));
            isbrush = false;
            ismarker = true;

        }
    }

    /**
     * Renders the paint view to a bitmap of its own size, using the drawing cache when available
     * and otherwise having loadlargebitmap draw the view onto a fresh bitmap. The capture is then
     * drawn, with alpha enabled, onto a new ARGB_8888 bitmap of the same size.
     */
    private Bitmap finalOutput()
    {
        piantVieww2.setDrawingCacheEnabled(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        Bitmap bitmap;
        if (piantVieww2.getDrawingCache(true) == null) {
            bitmap = loadlargebitmap(piantVieww2);
        } else {
            bitmap = Bitmap.createBitmap(piantVieww2.getDrawingCache(true));
        }

        int screenwidth = bitmap.getWidth();
        int screenHeight = bitmap.getHeight();

        options.inSampleSize = calculateInSampleSize(options, screenwidth, screenHeight);

        options.inJustDecodeBounds = false;

        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        float oldwidht_ = (float) screenwidth / 2;
        float oldheight_ = (float) screenHeight / 2;

        Bitmap input;

        if (piantVieww2.getDrawingCache(true) == null) {
            input = loadlargebitmap(piantVieww2);
        } else {
            input = Bitmap.createBitmap(piantVieww2.getDrawingCache(true));
        }
        Bitmap output = Bitmap.createBitmap(screenwidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        input.setHasAlpha(true);

        // The offset is half the output size minus half the captured size, and both come from the
        // same capture, so the drawing lands at 0,0. For example, width 1080 gives 540 − 540 = 0.
        canvas.drawBitmap(input, (oldwidht_) - ((bitmap.getWidth()) / 2), (oldheight_) - ((bitmap.getHeight()) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));

        piantVieww2.setDrawingCacheEnabled(false);
        paintback.setDrawingCacheEnabled(false);

        return output;
    }

    /**
     * Chooses a decode sample factor: the smaller rounded ratio of source size to requested size,
     * raised until the sampled pixel count is at most twice the requested area. Example: a source
     * 2000 high and 1000 wide against 500 × 500 gives ratios 4 and 2, so 2. Then 2,000,000 / 4 =
     * 500,000, which is not above the 500,000 cap, so 2 is returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Get the original image's dimensions
        int reqHeight_ = options.outHeight;
        int reqWidth_ = options.outWidth;
        int inSampleSize = 1;


        // A source no larger than the request on either side keeps 1, since its pixel count is
        // also under the cap.
        if (reqHeight_ > reqHeight || reqWidth_ > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) reqHeight_ / (float) reqHeight);
            final int widthRatio = Math.round((float) reqWidth_ / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }


        final float totalPixels = reqWidth_ * reqHeight_;


        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;


    }

    /**
     * Lays the view out at the origin using its layout params size, then draws it onto a new
     * ARGB_8888 bitmap sized from its current width and height.
     */
    private Bitmap loadlargebitmap(View viewobj) {

        int screenwidth = viewobj.getWidth();
        int screenHieght = viewobj.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(screenwidth, screenHieght, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewobj.layout(0, 0, viewobj.getLayoutParams().width, viewobj.getLayoutParams().height);
        viewobj.draw(canvas);
        return bitmap;
    }

    /**
     * Walks every direct child of the page area and calls disableAll on each ClipTextView and
     * ClipArt; other children are left alone.
     */
    public void disableAllClips() {
        for (int i = 0; i < parent_view.getChildCount(); i++) {
            if (parent_view.getChildAt(i) instanceof ClipTextView) {
                ClipTextView clipView = (ClipTextView) parent_view.getChildAt(i);
                clipView.disableAll();
            } else if (parent_view.getChildAt(i) instanceof ClipArt) {
                ClipArt clipView = (ClipArt) parent_view.getChildAt(i);
                clipView.disableAll();
            }
        }
    }

    /**
     * Each resume clears the print and draw guard. After the next layout it sizes parent_view to
     * target_page's measured size, centred.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mClickPage = false;
        target_page.post(() -> {
            ViewTreeObserver vto = target_page.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the sizing runs once per
                    // resume.
                    target_page.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int width = target_page.getMeasuredWidth();
                    int height = target_page.getMeasuredHeight();

                    RelativeLayout.LayoutParams parentViewParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    parentViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    parentViewParams.width = width;
                    parentViewParams.height = height;

                    parent_view.setLayoutParams(parentViewParams);
                }
            });
        });

        // Refreshed on every resume, which includes returning from the paywall screen opened by
        // the sign and draw buttons.
        updatePremiumViews();
    }

    /**
     * Shows the premium badges over sign and draw for non-premium users and hides them otherwise.
     * Posting to the UI thread lets the billing callbacks call it.
     */
    private void updatePremiumViews() {
        runOnUiThread(() -> {
            if (Util.isPremium(context)) {
                sign_premium.setVisibility(GONE);
                draw_premium.setVisibility(GONE);
            } else {
                sign_premium.setVisibility(VISIBLE);
                draw_premium.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes: 4 is a picked picture, added as a ClipArt, and 1001 and 12 bring a
            // drawn or cropped page from the application object. 122 is an image URI that replaces
            // the page. Any exception, for example from null data, is swallowed.
            if (requestCode == 4 && resultCode == RESULT_OK) {
                try {
                    Bitmap inputImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                    int bitmapHeight = inputImage.getHeight();
                    int bitmapWidth = inputImage.getWidth();
                    // Same square fit as before Draw: the long side is capped at pageQuality and
                    // the other side is scaled by the same ratio with integer division.
                    if (bitmapHeight > Util.pageQuality(context)) {
                        bitmapWidth = bitmapWidth * Util.pageQuality(context) / bitmapHeight;
                        bitmapHeight = Util.pageQuality(context);
                    }
                    if (bitmapWidth > Util.pageQuality(context)) {
                        bitmapHeight = bitmapHeight * Util.pageQuality(context) / bitmapWidth;
                        bitmapWidth = Util.pageQuality(context);
                    }
                    Bitmap scaledBitmap = Util.getCompressedBitmap(inputImage, bitmapHeight, bitmapWidth);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    // Same JPEG round trip as before Draw; the result then becomes a movable
                    // ClipArt on the page.
                    inputImage = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
                    addImage(inputImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1001 && resultCode == RESULT_OK) {
                // keep only the page image, drop every overlay above it
                for (int i = parent_view.getChildCount() - 1; i > 0; i--) {
                    parent_view.removeViewAt(i);
                }
                Bitmap myEditImage = kotlinApp.getEditImage();
                target_page.setImageBitmap(myEditImage);
            } else if (requestCode == 12 && resultCode == RESULT_OK) {
                Bitmap myBitmap = kotlinApp.getEditImage();
                target_page.setImageBitmap(myBitmap);
                // Removing from the highest index down keeps the lower indices valid while the
                // loop runs; index 0 is kept.
                for (int i = parent_view.getChildCount() - 1; i > 0; i--) {
                    parent_view.removeViewAt(i);
                }
            }else if (requestCode == 122 && resultCode == RESULT_OK) {
                // The shared image is the fallback. If reading the returned URI throws an
                // IOException, the shared image is shown instead.
                Bitmap myBitmap = kotlinApp.getEditImage();
                try {
                    myBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                target_page.setImageBitmap(myBitmap);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the bitmap in a new ClipArt added on top of the page area, and tapping it deselects
     * every clip. clipArt holds the most recently added one.
     */
    private void addImage(Bitmap myBitmap) {
        clipArt = new ClipArt(getApplicationContext());
        Bitmap image = myBitmap;
        clipArt.setPNGImage(image);
        parent_view.addView(clipArt);
        clipArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableAllClips();
            }
        });
    }


    /**
     * Captures parent_view, children included, from its drawing cache. Any failure leaves the
     * result null; the print, crop and draw paths check for that.
     */
    private Bitmap takeScreenShot() {
        Bitmap bitmap = null;
        try {
            View rootView = findViewById(R.id.parent_view);
            rootView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Builds fresh font entries and a new adapter; stable ids are enabled before the adapter is
     * attached.
     */
    private void createFontListRV() {
        makeingFontList();
        adapter = new Font_List_Adapter(context, fontNames, this, designTag);
        adapter.setHasStableIds(true);
        font_list_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        font_list_rv.setHasFixedSize(true);
        font_list_rv.setNestedScrollingEnabled(false);
        font_list_rv.setAdapter(adapter);
    }

    /**
     * Adds the signature at that list position as a ClipArt and slides the sign panel away;
     * sign_view_flag is not changed here.
     */
    @Override
    public void onSignClick(int position) {
        addImage(signBitmap.get(position));
        sign_layout.animate().setDuration(300).translationY(300);
        actionbar_sign.animate().setDuration(300).translationY(-300).withEndAction(() -> {
            actionbar.animate().setDuration(300).translationY(0);
            navigation_bar.animate().setDuration(300).translationY(0);
        });
    }

    /**
     * Display names in the same order as typefaceDataAdd; every entry starts unselected.
     */
    private void makeingFontList() {
        fontNames = new ArrayList<>();
        fontNames.add(new font_model_class(false, "Calibri"));
        fontNames.add(new font_model_class(false, "Cambria"));
        fontNames.add(new font_model_class(false, "Georgia"));
        fontNames.add(new font_model_class(false, "Optima"));
        fontNames.add(new font_model_class(false, "Mondeline"));
        fontNames.add(new font_model_class(false, "Arial"));
        fontNames.add(new font_model_class(false, "Trebuchet MS"));
        fontNames.add(new font_model_class(false, "Times New Roman"));
        fontNames.add(new font_model_class(false, "Verdana"));
    }

    /**
     * Returns the page area to unscaled and centred, with 10 dp side margins, sized to view's
     * current width and height. The fit button is hidden once its shrink animation ends.
     */
    private void fitCenterButtonClick(View view) {
        // Gesture state is reset first, so the next pinch starts from scale 1 and a fresh spread.
        bugFix();
        RelativeLayout.LayoutParams parentViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        float xTable = dpTopixel(10);
        float yTable = dpTopixel(10);
        parentViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // getWidth ignores setScaleX, so this is the unscaled size; the scale animation then
        // brings the scale back to 1.
        parentViewParams.width = view.getWidth();
        parentViewParams.height = view.getHeight();
        parentViewParams.setMargins((int) xTable, 0, (int) yTable, 0);
        parent_view.setLayoutParams(parentViewParams);
        parent_view.animate().setDuration(300).scaleX(1);
        parent_view.animate().setDuration(300).scaleY(1);
        fit_button_flag = false;
        fit_center_button.animate().setDuration(300).scaleX(0f).scaleY(0f).withEndAction(() -> fit_center_button.setVisibility(GONE));
    }

    /**
     * Wires the add-text dialog: bold and italic share one style rule, underline rebuilds the text
     * with a span, and align cycles three gravities. The colour, size and font panels are mutually
     * exclusive, and opening one closes the other two.
     */
    private void textDialogClikcEvents() {

        // BOLD BUTTON CODE
        bold_button.setOnClickListener(view -> {
            // setTypeface replaces the whole style, so each branch applies the combination of both
            // flags. For example, with italic on and bold off, tapping bold gives BOLD_ITALIC.
            if (!bold_button_flag && !italic_button_flag) { // BOLD ON, ITALIC OFF
                bold_button_flag = true;
                if (designTag == 0)
                    bold_button.setImageResource(R.drawable.bold_selected_ic);
                else
                    bold_button.setImageResource(R.drawable.ic_bold_fill_v2);
                add_text_edittext.setTypeface(typeface, Typeface.BOLD);
            } else if (!bold_button_flag && italic_button_flag) { // BOLD ON, ITALIC ON
                bold_button_flag = true;
                if (designTag == 0)
                    bold_button.setImageResource(R.drawable.bold_selected_ic);
                else
                    bold_button.setImageResource(R.drawable.ic_bold_fill_v2);
                add_text_edittext.setTypeface(typeface, Typeface.BOLD_ITALIC);
            } else if (bold_button_flag && italic_button_flag) { // BOLD OFF, ITALIC ON
                bold_button_flag = false;
                if (designTag == 0)
                    bold_button.setImageResource(R.drawable.bold_ic);
                else
                    bold_button.setImageResource(R.drawable.ic_bold_v2);
                add_text_edittext.setTypeface(typeface, Typeface.ITALIC);
            } else { // BOLD OFF, ITALIC OFF
                bold_button_flag = false;
                if (designTag == 0)
                    bold_button.setImageResource(R.drawable.bold_ic);
                else
                    bold_button.setImageResource(R.drawable.ic_bold_v2);
                add_text_edittext.setTypeface(typeface, Typeface.NORMAL);
            }
        });

        // ITALIC BUTTON CODE
        italic_button.setOnClickListener(view -> {
            if (!italic_button_flag && !bold_button_flag) { // ITALIC ON, BOLD OFF
                italic_button_flag = true;
                if (designTag == 0)
                    italic_button.setImageResource(R.drawable.italic_selected_ic);
                else
                    italic_button.setImageResource(R.drawable.ic_italic_fill_v2);
                add_text_edittext.setTypeface(typeface, Typeface.ITALIC);
            } else if (!italic_button_flag && bold_button_flag) { // ITALIC ON, BOLD ON
                italic_button_flag = true;
                if (designTag == 0)
                    italic_button.setImageResource(R.drawable.italic_selected_ic);
                else
                    italic_button.setImageResource(R.drawable.ic_italic_fill_v2);
                add_text_edittext.setTypeface(typeface, Typeface.BOLD_ITALIC);
            } else if (italic_button_flag && bold_button_flag) { // ITALIC OFF, BOLD ON
                italic_button_flag = false;
                if (designTag == 0)
                    italic_button.setImageResource(R.drawable.italic_ic);
                else
                    italic_button.setImageResource(R.drawable.ic_italic_v2);
                add_text_edittext.setTypeface(typeface, Typeface.BOLD);
            } else { // ITALIC OFF, BOLD OFF
                italic_button_flag = false;
                if (designTag == 0)
                    italic_button.setImageResource(R.drawable.italic_ic);
                else
                    italic_button.setImageResource(R.drawable.ic_italic_v2);
                add_text_edittext.setTypeface(typeface, Typeface.NORMAL);
            }
        });

        // UNDERLINE BUTTON CODE
        underline_button.setOnClickListener(view -> {
            // The text is rebuilt as a new SpannableString from the plain string, so only the
            // underline chosen here remains. The cursor position is restored after setText.
            int pos = add_text_edittext.getSelectionStart();
            String stringText = add_text_edittext.getText().toString();
            SpannableString spannableString = new SpannableString(stringText);
            if (!underline_button_flag) { // UNDERLINE ON
                underline_button_flag = true;
                if (designTag == 0)
                    underline_button.setImageResource(R.drawable.uderline_selected_ic);
                else
                    underline_button.setImageResource(R.drawable.ic_uderline_fill_v2);
                // The end is inclusive, so characters inserted at the end of the span are
                // underlined too.
                spannableString.setSpan(new UnderlineSpan(), 0, stringText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else { // UNDERLINE OFF
                underline_button_flag = false;
                if (designTag == 0)
                    underline_button.setImageResource(R.drawable.underline_ic);
                else
                    underline_button.setImageResource(R.drawable.ic_uderline_v2);
                // Turning underline off sets a zero-length span, which underlines nothing.
                spannableString.setSpan(new UnderlineSpan(), 0, 0, 0);
            }
            add_text_edittext.setText(spannableString);
            add_text_edittext.setSelection(pos);
        });

        // ALIGN BUTTON CODE
        align_button.setOnClickListener(view -> {
            // Gravity TOP keeps the text at the top of the box for all three alignments.
            if (align_button_flag == 0) { // LEFT -> CENTER
                align_button_flag = 1;
                add_text_edittext.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                if (designTag == 0)
                    align_button.setImageResource(R.drawable.align_center_ic);
                else
                    align_button.setImageResource(R.drawable.ic_align_center_v2);
            } else if (align_button_flag == 1) { // CENTER -> RIGHT
                align_button_flag = 2;
                add_text_edittext.setGravity(Gravity.TOP | Gravity.END);
                if (designTag == 0)
                    align_button.setImageResource(R.drawable.align_right_ic);
                else
                    align_button.setImageResource(R.drawable.ic_align_right_v2);
            } else { // RIGHT -> LEFT
                align_button_flag = 0;
                add_text_edittext.setGravity(Gravity.TOP | Gravity.START);
                if (designTag == 0)
                    align_button.setImageResource(R.drawable.align_left_ic);
                else
                    align_button.setImageResource(R.drawable.ic_align_left_v2);
            }
        });

        // TEXT COLOR BUTTON CODE
        textcolor_button.setOnClickListener(view -> {
            // Opening the colour panel rebuilds its adapter and closes the size and font panels.
            if (!text_color_flag) { // COLOR ON
                text_color_flag = true;
                textColorMethod();
                textSizeViewGone();
                fontListViewGone();
            } else { // COLOR OFF
                textColorViewGone();
            }
        });

        // TEXT SIZE BUTTON CODE
        textsize_button.setOnClickListener(view -> {
            // Opening the size panel closes the colour and font panels; the size icon uses the
            // same drawable in both layouts.
            if (!text_size_button_flag) { // TEXT SIZE ON
                text_size_button_flag = true;
                text_size_seekbar_layout.setVisibility(VISIBLE);
                textsize_button.setImageResource(R.drawable.fontsizeselected);
                textsize_textview.setTextColor(context.getResources().getColor(R.color.white));
                textColorViewGone();
                fontListViewGone();
            } else { // TEXT SIZE OFF
                textSizeViewGone();
            }
        });

        // FONT LIST CODE
        font_list_layout.setOnClickListener(view -> {
            // Opening the font list closes the colour and size panels.
            if (!font_family_list_flag) { // FONT LIST ON
                font_family_list_flag = true;
                font_list_view.setVisibility(VISIBLE);
                if (designTag == 0)
                    font_list_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fontfamily_card_selected));
                else
                    font_list_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fontfamily_card_selected_v2));
                font_name.setTextColor(context.getResources().getColor(R.color.white));
                textColorViewGone();
                textSizeViewGone();
            } else { // FONT LIST OFF
                fontListViewGone();
            }
        });

        text_size_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size in sp is 8 plus progress, so progress 10 gives 18, the default that
                // eraseDialogData restores.
                int textSize = 8 + progress;
                textsize_textview.setText("" + textSize);
                add_text_edittext.setTextSize(textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Closing the font panel uses the first-layout card drawable for both designs.
     */
    private void fontListViewGone() {
        font_family_list_flag = false;
        font_list_view.setVisibility(GONE);
        font_list_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fontfamily_card));
        font_name.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Closes the size panel; the size label goes back to black or to the theme colour, depending
     * on the layout.
     */
    private void textSizeViewGone() {
        text_size_button_flag = false;
        text_size_seekbar_layout.setVisibility(GONE);
        textsize_button.setImageResource(R.drawable.font_size_ic);

        if (designTag == 0)
            textsize_textview.setTextColor(context.getResources().getColor(R.color.black));
        else
            textsize_textview.setTextColor(context.getResources().getColor(R.color.mThemeColor));
    }

    private void textColorViewGone() {
        text_color_flag = false;
        color_popup.setVisibility(GONE);
    }

    /**
     * Shows the colour panel and builds a 27-swatch adapter; a pick sets the dialog's text colour
     * and the colour card.
     */
    private void textColorMethod() {
        color_popup.setVisibility(VISIBLE);
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(getColor(R.color.color1));
        arrayList.add(getColor(R.color.color2));
        arrayList.add(getColor(R.color.color3));
        arrayList.add(getColor(R.color.color4));
        arrayList.add(getColor(R.color.color5));
        arrayList.add(getColor(R.color.color6));
        arrayList.add(getColor(R.color.color7));
        arrayList.add(getColor(R.color.color8));
        arrayList.add(getColor(R.color.color9));
        arrayList.add(getColor(R.color.color10));
        arrayList.add(getColor(R.color.color11));
        arrayList.add(getColor(R.color.color12));
        arrayList.add(getColor(R.color.color13));
        arrayList.add(getColor(R.color.color14));
        arrayList.add(getColor(R.color.color15));
        arrayList.add(getColor(R.color.color16));
        arrayList.add(getColor(R.color.color17));
        arrayList.add(getColor(R.color.color18));
        arrayList.add(getColor(R.color.color19));
        arrayList.add(getColor(R.color.color20));
        arrayList.add(getColor(R.color.color21));
        arrayList.add(getColor(R.color.color22));
        arrayList.add(getColor(R.color.color23));
        arrayList.add(getColor(R.color.color24));
        arrayList.add(getColor(R.color.color25));
        arrayList.add(getColor(R.color.color26));
        arrayList.add(getColor(R.color.color27));

        // Both colour fields take the pick; eraseDialogData resets them to black.
        colorchooseradapter.sendcolor sendColor = (color, position) -> {
            this.color = color;
            currnetcolr = color;
            textcolor_button_card.setCardBackgroundColor(this.color);
            add_text_edittext.setTextColor(this.color);
        };

        colorchooseradapter colorchooseradapter = new colorchooseradapter(context, this, arrayList, sendColor);
        rec.setHasFixedSize(true);
        rec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rec.setAdapter(colorchooseradapter);

    }

    /**
     * Back closes the innermost open panel first: the text dialog, then the expanded signature
     * sheet, then the sign panel. Only when none is open does it clear the shared image and index
     * and leave.
     */
    @Override
    public void onBackPressed() {
        if (add_text_flag) {
            dialogDismiss();
        } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (sign_view_flag) {
            signBack();
        } else {
            kotlinApp.setEditIndex(null);
            kotlinApp.setEditImage(null);
            super.onBackPressed();
        }
    }

    /**
     * Resets the dialog first, then slides it out, and the bars come back after the fade ends.
     * getCurrentFocus can be null, and the exception from hiding the keyboard is then swallowed.
     */
    private void dialogDismiss() {
        eraseDialogData();
        View checkKeyboardOpen = getCurrentFocus();
        add_text_flag = false;
        dialog_actionbar.animate().translationY(-350).setDuration(300);
        add_page_popup_card.animate().translationY(500).setDuration(300);
        layout_add_text.animate().alpha(0f).setDuration(300).withEndAction(() -> {
            navigation_bar.animate().setDuration(300).translationY(0);
            actionbar.animate().setDuration(300).translationY(0);
            layout_add_text.setVisibility(GONE);
        });
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(checkKeyboardOpen.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Restores every dialog control to its default: black text, first font, no bold, italic or
     * underline, centred, size 18. It runs at the end of each dialog use, after getModel has
     * already read the state.
     */
    private void eraseDialogData() {
        currnetcolr = color = Color.BLACK;
        SpannableString spannableString = new SpannableString("");

        typeface = ResourcesCompat.getFont(context, R.font.cf_calibri);

        add_text_edittext.getTextSize();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        // Rebuilding the font list clears the selected flag in every entry.
        createFontListRV();
        fontListViewGone();
        font_name.setText(context.getResources().getString(R.string.helvetica_neue));
        font_name.setTypeface(allTypeFace.get(0));
        bold_button_flag = false;
        if (designTag == 0)
            bold_button.setImageResource(R.drawable.bold_ic);
        else
            bold_button.setImageResource(R.drawable.ic_bold_v2);
        italic_button_flag = false;
        if (designTag == 0)
            italic_button.setImageResource(R.drawable.italic_ic);
        else
            italic_button.setImageResource(R.drawable.ic_italic_v2);
        underline_button_flag = false;
        if (designTag == 0)
            underline_button.setImageResource(R.drawable.underline_ic);
        else
            underline_button.setImageResource(R.drawable.ic_uderline_v2);
        spannableString.setSpan(new UnderlineSpan(), 0, 0, 0);
        add_text_edittext.setText(spannableString);
        align_button_flag = 1;
        add_text_edittext.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        if (designTag == 0)
            align_button.setImageResource(R.drawable.align_center_ic);
        else
            align_button.setImageResource(R.drawable.ic_align_center_v2);
        add_text_edittext.setTypeface(typeface, Typeface.NORMAL);
        // The colour adapter is rebuilt and the panel is then hidden.
        textColorMethod();
        textColorViewGone();
        fontListViewGone();
        textcolor_button_card.setCardBackgroundColor(color);
        add_text_edittext.setTextColor(color);
        // Progress 10 maps to 18 under the 8 + progress rule, matching the label and size set
        // next.
        text_size_seekbar.setProgress(10);
        textsize_textview.setText(context.getResources().getString(R.string._18));
        add_text_edittext.setTextSize(18);
    }

    /**
     * Distance between the first two pointers; callers use it only after a second pointer is down.
     * For example, offsets of 30 and 40 give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Converts dp to pixels with the display density; at density 3, 10 dp gives 30 px.
     */
    public float dpTopixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Clears pinch and rotation state: offsets, mode, reference spread 10, scale 1 and the
     * rotation values.
     */
    public void bugFix() {
        xdelta = 0;
        ydelta = 0;
        mode = "NONE";
        oldDist = 10f;
        mainscale = 1f;
        oldDist_ = 1f;
        oldRot = 0f;
        lastEvent = null;
        newRot = 0f;
    }

    /**
     * materialColor is a font list position. The family is set on the dialog text and the font
     * label, then the style flags are applied again, since setTypeface without a style drops bold
     * and italic. The position is kept in pos for getModel.
     */
    @Override
    public void onClick(int materialColor, Typeface font) {
        typeface = allTypeFace.get(materialColor);
        add_text_edittext.setTypeface(typeface);
        font_name.setTypeface(typeface);
        if (italic_button_flag && bold_button_flag) {
            add_text_edittext.setTypeface(typeface, Typeface.BOLD_ITALIC);
        } else if (!italic_button_flag && bold_button_flag) {
            add_text_edittext.setTypeface(typeface, Typeface.BOLD);
        } else if (!bold_button_flag && italic_button_flag) {
            add_text_edittext.setTypeface(typeface, Typeface.ITALIC);
        }
        font_name.setText(fontNames.get(materialColor).getFont());
        pos = materialColor;
    }

    /**
     * Reports single taps as handled so the page touch listener can deselect clips; long press
     * keeps its default behaviour.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            super.onLongPress(e);

        }

    }

    /**
     * Adds the dialog text as a new ClipTextView, copying colour, typeface and gravity and
     * converting the size back to sp. The view is then added, given the next id and recorded in
     * views_id.
     */
    private void addItemView() {

        ClipTextView clipTextView = new ClipTextView(getApplicationContext());
        clipTextView.textView.setText(add_text_edittext.getText());
        clipTextView.textView.setTextColor(add_text_edittext.getTextColors());
        float textSize = add_text_edittext.getTextSize();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize returns pixels, and dividing by scaledDensity gives sp again. For example,
        // 18 sp at scaledDensity 3 reads as 54 px, and 54 / 3 = 18.
        float textf = textSize / scaledDensity;
        clipTextView.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textf);
        clipTextView.textView.setTypeface(add_text_edittext.getTypeface());
        clipTextView.textView.setGravity(add_text_edittext.getGravity());
        clipTextView.textView.setPadding(10, 10, 10, 10);
        disableAllClips();
        parent_view.addView(clipTextView);
        // idcounter is post-incremented, so the first text box gets 0.
        clipTextView.setClipTextViewId(idcounter++);
        final ClipTextView backupClipTextView = clipTextView;
        selected_view_id = clipTextView.getId();
        views_id.add(selected_view_id);

        // Tapping a box marks it selected by id and deselects every clip.
        clipTextView.setOnClickListener(clickedView -> {
            selected_view_id = backupClipTextView.getId();
            isViewSelected = true;
            disableAllClips();
        });
    }

    /**
     * Builds a plain centred TextView from the dialog state and records a TEXT model in viewlist.
     * The id is the current counter value, which is incremented only after the model is stored.
     */
    private void addTextView() {
        TextView textView = new TextView(getApplicationContext());
        textView.setId(idcounter);
        textView.setText(add_text_edittext.getText());
        textView.setTextColor(add_text_edittext.getTextColors());
        float textSize = add_text_edittext.getTextSize();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float textf = textSize / scaledDensity;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textf);
        textView.setTypeface(add_text_edittext.getTypeface());
        textView.setGravity(add_text_edittext.getGravity());
        textView.setPadding(10, 10, 10, 10);
        textView.setFocusable(true);
        textView.setClickable(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setOnTouchListener(childclick);
        parent_view.addView(textView);
        Global_Var_Model model = getModel(textView);
        viewlist.add(model);
        idcounter++;

    }

    /**
     * Same pattern as addTextView for images: 1000 px wide, centred and recorded as an IMAGE
     * model.
     */
    private void addImageView(Bitmap bitmap) {
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setId(idcounter);
        imageView.setImageBitmap(bitmap);
        imageView.setFocusable(true);
        imageView.setClickable(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1000, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnTouchListener(childclick);
        Global_Var_Model model = getModelImage(imageView);
        viewlist.add(model);
        parent_view.addView(imageView);
        idcounter++;
    }

    private Global_Var_Model getModelImage(ImageView imageView) {
        Global_Var_Model model = new Global_Var_Model();
        model.setId(imageView.getId());
        model.setImageView(imageView);
        model.setView_type("IMAGE");
        return model;
    }

    /**
     * Copies the dialog's styling into the model, so it must run before eraseDialogData resets the
     * flags, size and font.
     */
    private Global_Var_Model getModel(TextView textView) {
        Global_Var_Model model = new Global_Var_Model();
        model.setId(textView.getId());
        model.setView(textView);
        model.setBold(bold_button_flag);
        model.setItalic(italic_button_flag);
        model.setUnderline(underline_button_flag);
        model.setGravity(align_button_flag);
        model.setColor(textView.getCurrentTextColor());
        model.setTextSize(add_text_edittext.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity);
        // pos is the last font position from onClick, so the family name matches the chosen font.
        model.setFontfamily(fontNames.get(pos).getFont());
        model.setText(add_text_edittext.getText().toString());
        model.setTextView(textView);
        model.setHeadTw(font_name.getText().toString());
        model.setHeadTf(font_name.getTypeface());
        model.setView_type("TEXT");
        return model;
    }

    /**
     * Purchase updates are not handled here; premium status changes only through the queries in
     * VerifyPurchase.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
    }

    /**
     * Connects to Play Billing and checks subscriptions first. When none is in PURCHASED state,
     * isPremium is set false and in-app purchases are checked next. Each outcome refreshes the
     * badges, and exceptions while building or connecting are only logged.
     */
    public void VerifyPurchase() {

        try {
            mBillingClient = BillingClient.newBuilder(getApplicationContext())
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();

            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    //subscription check
                    mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            if (list != null) {

                                // A purchased subscription writes true, and no further query is
                                // made.
                                if (hasPurchasedItem(list)) {
                                    if (list.size() == 0) {

                                        // in app billing
                                        Pref.setkeyvalue("isPremium", "false");
                                        VerifyPurchaseInApp(mBillingClient);
                                    } else {
                                        Pref.setkeyvalue("isPremium", "true");
                                    }
                                } else {
                                    Pref.setkeyvalue("isPremium", "false");
                                    // in app billing
                                    VerifyPurchaseInApp(mBillingClient);
                                }
                            } else {
                                Pref.setkeyvalue("isPremium", "false");
                                // in app billing
                                VerifyPurchaseInApp(mBillingClient);
                            }

                            updatePremiumViews();
                        }
                    });

                }

                // Losing the service marks the user non-premium and drops the client; no reconnect
                // is attempted here.
                @Override
                public void onBillingServiceDisconnected() {

                    Pref.setkeyvalue("isPremium", "false");
                    updatePremiumViews();

                    try {
                        if (mBillingClient != null) {
                            mBillingClient.endConnection();
                            mBillingClient = null;
                        }
                    } catch (Exception ignored) {

                    }

                }
            });
        } catch (Exception e) {
            Log.d(Util.TAG, "VerifyPurchase: Exception e:" + e.getMessage());
        }


    }

    /**
     * True on the first non-null purchase in PURCHASED state; an empty list or only pending
     * purchases give false.
     */
    private boolean hasPurchasedItem(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one-time purchases on the same client: a purchased item writes true and anything else
     * writes false. The badges are then refreshed.
     */
    private void VerifyPurchaseInApp(BillingClient courseBillingClient) {
        courseBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                        if (list != null) {
                            if (hasPurchasedItem(list)) {
                                if (list.size() == 0) {
                                    Pref.setkeyvalue("isPremium", "false");
                                } else {
                                    Pref.setkeyvalue("isPremium", "true");

                                }
                            } else {
                                Pref.setkeyvalue("isPremium", "false");

                            }
                        } else {
                            Pref.setkeyvalue("isPremium", "false");
                        }

                        updatePremiumViews();
                    }
                });
    }

    /**
     * Loads saved signatures off the main thread in doInBackground and builds the list adapter in
     * onPostExecute, which runs on the main thread, where views may be touched.
     */
    private class signBitmapAdd extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            signListAdd();
            return null;
        }

        @Override
        protected void onPostExecute(Void response) {
            super.onPostExecute(response);
            signListMethod();
        }
    }



}

/*
 * Drives a page-editing screen that shows the current page bitmap and lets the user place text
 * stickers, picked image stickers and freehand strokes over it inside parentView. onCreate binds
 * every view, loads nine typefaces in the same order as nine font names, starts LoadPagesTask to
 * read saved PNG pages off the main thread, and wires click, seek-bar and touch listeners that are
 * handed this activity. The text editor state (font index, bold, italic, underline, gravity index,
 * color) lives in fields that applyFont reads and resetTextEditor restores to defaults. Results
 * from other screens come back through onActivityResult, and onBackPressed closes whichever panel
 * is open before anything else.
 */
package com.rennerel.printerapp.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.i1_2;
import androidx.appcompat.widget.j1_2;
import androidx.appcompat.widget.k1_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.JavaClass.Paintimage;
import com.rennerel.printerapp.R;

import adapters.ColorAdapter;
import adapters.FontListAdapter;
import adapters.PageAdapter;

import f.h_2;

import handlers.ActionClickListener;
import handlers.AddSignButtonListener;
import handlers.AddSignatureListener;
import handlers.AddTextClickListener;
import handlers.AlignClickListener;
import handlers.CanvasTouchListener;
import handlers.ColorPickerClickListener;
import handlers.DialogBackClickListener;
import handlers.EditBackListener;
import handlers.EditDoneListener;
import handlers.FitCenterListener;
import handlers.FormatClickListener;
import handlers.HideAddTextEndAction;
import handlers.HideSignEndAction;
import handlers.LayoutClickListener;
import handlers.SignBackListener;
import handlers.SignDoneClickListener;
import handlers.StickerClickListener;
import handlers.TextSizeChangeListener;
import handlers.ToolSelectListener;
import handlers.UnderlineClickListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import models.FontItem;

import utils.AppUtils;

import views.ImageStickerView;
import views.SignaturePath;
import views.TextStickerView;

public class Page_Edit extends h_2 implements FontListAdapter.FontSelectListener, PageAdapter.PageSelectListener
{
    /**
     * First file index LoadPagesTask reads from the directory listing; 0 means every listed file
     * is considered.
     */
    public static final int START_INDEX = 0;
    public ImageView drawPageButton;
    /**
     * Reset to "NONE" by resetParentLayout whenever the layout is restored.
     */
    public String activeTool = "NONE";
    public ConstraintLayout bottomSheet;

    public SeekBar textSizeSeekBar;
    public TextView textSizeText, fontNameText;


    public ConstraintLayout textSizeLayout, fontCardLayout, fontListView, addTextLayout;

    public CardView addPagePopupCard, actionBarCard, signActionBarCard, addSignButtonCard, textColorCard, navigationBar, drawPremiumCard,signPremiumCard, dialogActionBar ,pageCountCard1, pageCountCard2 ,pageCountCard3, pageCountCard4, signLayout;

    // RecyclerView
    public RecyclerView fontListRecycler, colorRecycler;
    public RecyclerView signRecycler;

    public EditText addTextEditText;

    public ConstraintLayout colorPopup;

    public ImageStickerView currentImageSticker;
    public ImageView targetPage, italicButton, fitCenterButton, add_image_view, alignButton, cropButton;
    public ImageView add_text_view, dialogDoneArrow, boldButton, underlineButton, textSizeButton, textColorButton;
    public ImageView dialogBackButton, add_drawing, sign_layout,edit_back_button, edit_done_button;
    public ImageButton sign_dialog_back, sign_back;
    public Button sign_clear;

    /**
     * Reset to 1.0 together with isZoomed, lastX and lastY in resetParentLayout, so these four
     * fields describe one zoom state and should change together.
     */
    public float zoomScale = 1.0f;
    public int lastX;
    public int lastY;
    public boolean isZoomed = false;
    public boolean isTextPanelOpen = false;

    public Context context = this;

    public boolean isTextSizeVisible = false;
    public boolean isColorVisible = false;
    public boolean isFontListVisible = false;
    public boolean isSignVisible = false;

    /**
     * Index 1 pairs with top and horizontally centered gravity and the center-align icon, as set
     * in resetTextEditor.
     */
    public int textGravityIndex = 1;
    public boolean isBold = false;
    public boolean isItalic = false;
    public boolean isUnderline = false;

    public Typeface currentTypeface;
    /**
     * Reapplied to the color card and the edit text whenever resetTextEditor runs, so black is the
     * default every new text starts from.
     */
    public Integer currentTextColor = Color.BLACK;

    public ArrayList<FontItem> fontItems;
    /**
     * Must stay in the same order and length as fontItems from setupFontList, because applyFont
     * looks up both lists with one position; index 0 is also the default face.
     */
    public ArrayList<Typeface> fonts;
    public FontListAdapter fontAdapter;
    /**
     * Filled on a background thread by LoadPagesTask and read on the main thread only after that
     * task finishes, in setupSignRecycler.
     */
    public ArrayList<Bitmap> pageBitmaps;
    public PageAdapter pageAdapter;
    /**
     * Absolute folder that LoadPagesTask lists; only readable files ending in ".png" are decoded.
     */
    public String pagesDirectory = "/data/user/0/com.acme.printerapp/app_padir/";
    public App app;
    public RelativeLayout parentView;

    public Boolean isPremiumUser = false;

    public ArrayList<Integer> stickerIds;
    public ArrayList<Object> history;
    // BottomSheet
    public BottomSheetBehavior bottomSheetBehavior;
    public GestureDetector gestureDetector;

    public float brushSize = 10;
    public ImageView brushSelector, markerSelector, signDialogBackIcon, sign_done_arrow;
    public Paintimage paintBackground, paintView;

    /**
     * Post-incremented for each text sticker, so the first one gets 0, the next 1, and so on; it
     * never resets while the activity lives.
     */
    public int nextClipId = 0;
    public int currentFontIndex =0;
    public boolean isBrushSelected = true;
    public boolean isMarkerSelected = false;
    public float brushWidth = 10f;
    public float markerWidth = 10f;

    public ImageView colorTick;
    public Integer savedTextColor = Color.BLACK, savedBorderColor = Color.BLACK;

    /**
     * Cleared together with the paint view's strokes in clearDrawing, so both must be emptied at
     * the same time to keep them consistent.
     */
    public SparseArray<SignaturePath> stickerMap = new SparseArray<>();


    @SuppressLint({"ClickableViewAccessibility", "ObjectAnimatorBinding", "ResourceAsColor"})
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // setContentView must come before any findViewById below, otherwise every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_page_edit);

        // The application object carries pageBitmap, the image shown here and reloaded after
        // several activity results.
        app = (App) getApplicationContext();


        cropButton = findViewById(R.id.crop_button);
        targetPage = findViewById(R.id.target_page);
        targetPage.setImageBitmap(app.pageBitmap);

        fitCenterButton = findViewById(R.id.fit_center_button);

        add_text_view = findViewById(R.id.add_text);
        addTextLayout = findViewById(R.id.layout_add_text);
        navigationBar = findViewById(R.id.navigation_bar);
        dialogBackButton = findViewById(R.id.dialog_back_button);
        addTextEditText = findViewById(R.id.add_text_edittext);
        addTextEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        boldButton = findViewById(R.id.bold_button);
        italicButton = findViewById(R.id.italic_button);
        underlineButton = findViewById(R.id.underline_button);
        alignButton = findViewById(R.id.align_button);
        textColorButton = findViewById(R.id.textcolor_button);
        textSizeButton = findViewById(R.id.textsize_button);
        textSizeSeekBar = findViewById(R.id.text_size_seekbar);
        textSizeText = findViewById(R.id.textsize_textview);
        textSizeLayout = findViewById(R.id.text_size_seekbar_layout);

        addPagePopupCard = findViewById(R.id.add_page_popup_card);

        colorPopup = findViewById(R.id.color_popup);
        colorRecycler = findViewById(R.id.reccolors);
        textColorCard = findViewById(R.id.textcolor_button_card);

        fontCardLayout = findViewById(R.id.font_list_layout);
        fontNameText = findViewById(R.id.font_name_current);
        fontListView = findViewById(R.id.font_list_view);
        fontListRecycler = findViewById(R.id.font_list_rv);
        parentView = findViewById(R.id.parent_view);

        dialogDoneArrow = findViewById(R.id.dialog_done_arrow);
        add_image_view = findViewById(R.id.add_image);
        edit_back_button = findViewById(R.id.edit_back_button);
        edit_done_button = findViewById(R.id.edit_done_arrow);
        add_drawing = findViewById(R.id.print_page_button);
        drawPageButton = findViewById(R.id.draw_page);
        sign_layout = findViewById(R.id.add_sign);
        bottomSheet = findViewById(R.id.bottom_sheet);
        sign_dialog_back = findViewById(R.id.sign_dialog_back);
        sign_clear = findViewById(R.id.sign_clear);

        signLayout = findViewById(R.id.sign_layout);
        signActionBarCard = findViewById(R.id.actionbar_SIGN);
        actionBarCard = findViewById(R.id.actionbar);
        addSignButtonCard = findViewById(R.id.add_sign_button);
        sign_back = findViewById(R.id.sign_back_button);
        signRecycler = findViewById(R.id.sign_rv);

        pageCountCard1 = findViewById(R.id.count1);
        pageCountCard2 = findViewById(R.id.count2);
        pageCountCard3 = findViewById(R.id.count3);
        pageCountCard4 = findViewById(R.id.count4);
        dialogActionBar = findViewById(R.id.dialog_actionbar);

        colorTick = findViewById(R.id.color_tick);
        signPremiumCard = findViewById(R.id.sign_premium);
        drawPremiumCard = findViewById(R.id.draw_premium);

        // Lists must exist before anything adds to them: LoadPagesTask fills pageBitmaps and
        // addTextSticker fills stickerIds.
        fonts = new ArrayList<>();
        history = new ArrayList<>();
        pageBitmaps = new ArrayList<>();
        stickerIds = new ArrayList<>();
        // These nine faces are added in the same order as the names in setupFontList; inserting or
        // reordering one list without the other makes applyFont pick a face that does not match
        // the shown name.
        fonts.add(d0.f_2.a(this.context, R.font.cf_calibri));
        fonts.add(d0.f_2.a(this.context, R.font.cf_cambria));
        fonts.add(d0.f_2.a(this.context, R.font.cf_georgia));
        fonts.add(d0.f_2.a(this.context, R.font.cf_optima));
        fonts.add(d0.f_2.a(this.context, R.font.cf_mondeline));
        fonts.add(d0.f_2.a(this.context, R.font.cf_arial));
        fonts.add(d0.f_2.a(this.context, R.font.cf_trebuchetms));
        fonts.add(d0.f_2.a(this.context, R.font.cf_timesnewroman));
        fonts.add(d0.f_2.a(this.context, R.font.cf_verdana));
        // Uses fonts.get(0), so it has to follow the adds above.
        addTextEditText.setTypeface(fonts.get(0));

        currentTypeface = d0.f_2.a(this.context, R.font.cf_calibri);

        gestureDetector = new GestureDetector(this, new GestureListener());
        AppUtils.logEvent(this.context, "Edit_view");
        // Needs fontListRecycler already bound, which is why it runs after the findViewById calls.
        setupFontList();

        RelativeLayout parentView = this.parentView;

        // Started only after signRecycler is bound, because the task's onPostExecute builds the
        // adapter on it.
        new LoadPagesTask().execute();

        colorTick.post(new qa.o(this, 2));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        /// Sign Drawing View PART
        brushSelector = findViewById(R.id.brush_S);
        markerSelector = findViewById(R.id.marker_S);
        signDialogBackIcon = findViewById(R.id.sign_dialog_back);
        sign_done_arrow = findViewById(R.id.sign_done_arrow);

        // Initial alignment
        brushSelector.setAlpha(1f);
        // Matches the brush-selected state of animateBrushMarker: the selected tool is opaque at
        // offset 0, the other at half alpha lowered by 30 px, so the first animation starts from a
        // consistent position.
        brushSelector.setTranslationY(0);

        markerSelector.setAlpha(.5f);
        markerSelector.setTranslationY(30);

        // Click Listeners
        ToolSelectListener toolClickListener = new ToolSelectListener(this);

        // Set the click listener to the tool views
        brushSelector.setOnClickListener(toolClickListener);
        markerSelector.setOnClickListener(toolClickListener);
        signDialogBackIcon.setOnClickListener(toolClickListener);
        sign_done_arrow.setOnClickListener(toolClickListener);


        paintBackground = findViewById(R.id.paintback);
        paintView = findViewById(R.id.paint);

        // Drawing strokes go straight to the view without an extra hardware or software layer.
        paintView.setLayerType(View.LAYER_TYPE_NONE, null);
        paintView.post(new i1_2(this, 4));

        pageCountCard1.setOnClickListener(new FormatClickListener(this, 1));
        pageCountCard2.setOnClickListener(new UnderlineClickListener(this, 1));
        pageCountCard3.setOnClickListener(new AlignClickListener(this, 1));
        pageCountCard4.setOnClickListener(new ColorPickerClickListener(this, 2));

        // Bottom Sheet View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback()
        {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                // Dragging (1) snaps the sheet back to expanded (3)
                if (newState == 1)
                {
                    bottomSheetBehavior.D(3);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };

        // Replace all registered callbacks with this one
        Log.w("BottomSheetBehavior", "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // Clearing the callback list before adding drops every earlier callback, including any the
        // library registered itself, as the warning text above describes; only
        // mBottomSheetCallback remains afterwards.
        bottomSheetBehavior.U.clear();
        bottomSheetBehavior.U.add(mBottomSheetCallback);
        // Start hidden (5)
        bottomSheetBehavior.D(5);

        // The local parentView read above is the same RelativeLayout as the field, so these
        // listeners and the touch listener all work on the sticker container.
        fitCenterButton.setOnClickListener(new FitCenterListener(this, parentView, 0));
        edit_back_button.setOnClickListener(new EditBackListener(this, 0));
        add_text_view.setOnClickListener(new AddTextClickListener(this, parentView));
        sign_layout.setOnClickListener(new AddSignatureListener(this, parentView));
        addSignButtonCard.setOnClickListener(new AddSignButtonListener(this, parentView, 1));
        sign_back.setOnClickListener(new SignBackListener(this, parentView, 1));

        // Edit Text View
        dialogBackButton.setOnClickListener(new DialogBackClickListener(this, 1));
        dialogDoneArrow.setOnClickListener(new SignDoneClickListener(this, 1));
        add_drawing.setOnClickListener(new EditDoneListener(this, 1));
        cropButton.setOnClickListener(new ColorPickerClickListener(this, 0));
        add_image_view.setOnClickListener(new DialogBackClickListener(this, 0));
        drawPageButton.setOnClickListener(new SignDoneClickListener(this, 0));
        edit_done_button.setOnClickListener(new EditDoneListener(this, 0));
        sign_dialog_back.setOnClickListener(new ActionClickListener(this, 2));
        sign_clear.setOnClickListener(new LayoutClickListener(this, 2));
        boldButton.setOnClickListener(new EditBackListener(this, 1));

        italicButton.setOnClickListener(new FormatClickListener(this, 0));
        underlineButton.setOnClickListener(new UnderlineClickListener(this, 0));
        alignButton.setOnClickListener(new AlignClickListener(this, 0));
        textColorButton.setOnClickListener(new ColorPickerClickListener(this, 1));
        textSizeButton.setOnClickListener(new DialogBackClickListener(this, 2));
        fontCardLayout.setOnClickListener(new SignDoneClickListener(this, 2));
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeChangeListener(this));
        // Touches on the container itself go to CanvasTouchListener; stickers added as children
        // get their own click listeners when created.
        parentView.setOnTouchListener(new CanvasTouchListener(this,parentView));
    } 




    @Override
    public void onPause() {
        super.onPause();
        // Restores the zoom and layout of parentView every time the screen leaves the foreground,
        // so the user returns to an unzoomed page.
        resetParentLayout(parentView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Always set back to false on resume; the premium cards below are driven by
        // AppUtils.isPremium instead of this field.
        isPremiumUser = false;

        targetPage.post(new j1_2(this, 5));

        // Non-premium users see the sign and draw premium cards; premium users get both hidden.
        if (!AppUtils.isPremium(context))
        {
            signPremiumCard.setVisibility(View.VISIBLE);
            drawPremiumCard.setVisibility(View.VISIBLE);
        }
        else {
            signPremiumCard.setVisibility(View.GONE);
            drawPremiumCard.setVisibility(View.GONE);
        }
    }

    // Method to set up the font list

    public void setupFontList()
    {
        // A new list and adapter are built each call, so every call also clears whatever selection
        // the previous adapter held; resetTextEditor relies on this to forget the last chosen
        // font.
        fontItems = new ArrayList<>();

        fontItems.add(new FontItem(false, "Calibri"));
        fontItems.add(new FontItem(false, "Cambria"));
        fontItems.add(new FontItem(false, "Georgia"));
        fontItems.add(new FontItem(false, "Optima"));
        fontItems.add(new FontItem(false, "Mondeline"));
        fontItems.add(new FontItem(false, "Arial"));
        fontItems.add(new FontItem(false, "Trebuchet MS"));
        fontItems.add(new FontItem(false, "Times New Roman"));
        fontItems.add(new FontItem(false, "Verdana"));

        fontAdapter = new FontListAdapter(context, fontItems, this);
        fontAdapter.setSelectionEnabled(true);

        // Set up the RecyclerView with a layout manager and adapter
        fontListRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fontListRecycler.setHasFixedSize(true);
        fontListRecycler.setNestedScrollingEnabled(false);
        fontListRecycler.setAdapter(fontAdapter);
    }

    // Method to apply the selected font
    @Override
    public void applyFont(int position, Typeface selectedFontFamily)
    {
        // The face is taken from fonts by position and the incoming typeface argument is
        // overwritten, so the position alone decides the result.
        selectedFontFamily = fonts.get(position);
        currentTypeface = selectedFontFamily;
        addTextEditText.setTypeface(selectedFontFamily);
        fontNameText.setTypeface(currentTypeface);

        // Style is reapplied on top of the new face; when neither bold nor italic is set no branch
        // runs and the plain face set two lines up stays, e.g. isBold true and isItalic false
        // gives Typeface.BOLD.
        if (isItalic && isBold)
        {
            addTextEditText.setTypeface(currentTypeface, Typeface.BOLD_ITALIC);
        }
        else if (!isItalic && isBold)
        {
            addTextEditText.setTypeface(currentTypeface, Typeface.BOLD);
        }
        else if (!isBold && isItalic)
        {
            addTextEditText.setTypeface(currentTypeface, Typeface.ITALIC);
        }
        fontNameText.setText(fontItems.get(position).name);
        // Remembered so the current font can be identified later by index into fonts and
        // fontItems.
        currentFontIndex = position;
    }


    // GestureListener class for handling gestures
    public class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public void onLongPress(MotionEvent e)
        {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            // handle single tap
            return true;
        }
    }

    /**
     * Hides the delete, flip and scale icons and the border of every text and image sticker in
     * parentView; other children, such as the page image, are left alone.
     */
    public void hideStickerControls()
    {
        for (int i = 0; i < parentView.getChildCount(); i++)
        {
            if (parentView.getChildAt(i) instanceof TextStickerView)
            {
                TextStickerView textStickerView = (TextStickerView) parentView.getChildAt(i);
                textStickerView.deleteIcon.setVisibility(View.INVISIBLE);
                textStickerView.flipIcon.setVisibility(View.INVISIBLE);
                textStickerView.scaleIcon.setVisibility(View.INVISIBLE);
                textStickerView.borderView.setVisibility(View.INVISIBLE);
            } else if (parentView.getChildAt(i) instanceof ImageStickerView)
            {
                ImageStickerView imageStickerView = (ImageStickerView) parentView.getChildAt(i);
                imageStickerView.deleteIcon.setVisibility(View.INVISIBLE);
                imageStickerView.flipIcon.setVisibility(View.INVISIBLE);
                imageStickerView.scaleIcon.setVisibility(View.INVISIBLE);
                imageStickerView.borderView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public float dpToPx(float dp)
    {
        // Uses the display density, e.g. 10 dp becomes 20 px at density 2.0 and 30 px at 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the zoom, pan, tool and brush state to defaults and lays parentView out again
     * centered at its current pixel size with 10 dp side margins.
     */
    public void resetParentLayout(View view)
    {
        // Margin value in dp
        float marginSDP = 10;
        float bottomMarginSDP = 10;

        // Convert dp to pixels
        float marginPx = dpToPx(marginSDP);
        float bottomMarginPx = dpToPx(bottomMarginSDP);

        lastX = 0;
        lastY = 0;

        // Reset the active tool
        activeTool = "NONE";

        // Reset brush size to default
        brushSize = 10f;

        // Reset zoom scale to default
        zoomScale = 1.0f;

        // Reset parent layout to initial state
        RelativeLayout.LayoutParams parentLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        parentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); // Center the parent layout
        // MATCH_PARENT from the constructor is replaced here by the view's current pixel size, so
        // the container keeps its size while the scale animates back to 1.
        parentLayoutParams.width = view.getWidth();
        parentLayoutParams.height = view.getHeight();
        // The left and right margins each get the 10 dp value converted to pixels; top and bottom
        // stay 0.
        parentLayoutParams.setMargins((int) marginPx, 0, (int) bottomMarginPx, 0);
        parentView.setLayoutParams(parentLayoutParams);
        parentView.animate().setDuration(300).scaleX(1f);
        parentView.animate().setDuration(300).scaleY(1f);

        isZoomed = false;

        // The fit-center button shrinks to nothing over 300 ms, and the end action runs only once
        // that animation finishes.
        fitCenterButton.animate().setDuration(300).scaleX(0f).scaleY(0f).withEndAction(new e1_2(this, 4));
    }

    public void hideFontList()
    {
        // Closes the font list and puts the font card back to its normal background and black name
        // text.
        isFontListVisible = false;
        fontListView.setVisibility(View.GONE);
        fontCardLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fontfamily_card));
        fontNameText.setTextColor(context.getResources().getColor(R.color.black));
    }

    public class LoadPagesTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {
            try {

                File folder = new File(pagesDirectory);
                // If the folder is missing or cannot be listed this returns null, the loop throws,
                // and the catch below ends loading with pageBitmaps holding whatever was read so
                // far, possibly nothing.
                File[] files = folder.listFiles();  // Files in the pages directory

                for (int i = START_INDEX; i < files.length; i++)
                {
                    // Rebuilt from the folder path and the entry's name, so it refers to the same
                    // file as files[i].
                    File file = new File(pagesDirectory, files[i].getName());

                    if (file.exists() && file.getName().endsWith(".png"))
                    {

                        if (file.isFile() && file.canRead())
                        {
                            try (FileInputStream fis = new FileInputStream(files[i])) {
                                // decodeStream may return null for a file that is not a readable
                                // image; that null would still be added to the list.
                                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                                pageBitmaps.add(bitmap);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Create and set up the adapter for the RecyclerView
            setupSignRecycler(Page_Edit.this);

        }
    }

    // Method to set up the RecyclerView
    public static void setupSignRecycler(Page_Edit page_edit) {
        // With no pages loaded, no adapter or layout manager is attached and signRecycler stays
        // empty.
        if (page_edit.pageBitmaps.size() > 0) {
            page_edit.pageAdapter = new PageAdapter(page_edit.pageBitmaps, page_edit.context, page_edit);
            page_edit.signRecycler.setHasFixedSize(true);
            page_edit.signRecycler.setNestedScrollingEnabled(false);
            page_edit.signRecycler.setLayoutManager(new LinearLayoutManager(page_edit.context, LinearLayoutManager.HORIZONTAL, false));
            page_edit.signRecycler.setAdapter(page_edit.pageAdapter);

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setupColorRecycler()
    {
        // Context.getColor(int) needs API 23, so on older devices the popup is neither shown nor
        // filled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            colorPopup.setVisibility(View.VISIBLE);
            // Create a list of colors
            ArrayList<Integer> color = new ArrayList<>();
            color.add(getColor(R.color.color1));
            color.add(getColor(R.color.color2));
            color.add(getColor(R.color.color3));
            color.add(getColor(R.color.color4));
            color.add(getColor(R.color.color5));
            color.add(getColor(R.color.color6));
            color.add(getColor(R.color.color7));
            color.add(getColor(R.color.color8));
            color.add(getColor(R.color.color9));
            color.add(getColor(R.color.color10));
            color.add(getColor(R.color.color11));
            color.add(getColor(R.color.color12));
            color.add(getColor(R.color.color13));
            color.add(getColor(R.color.color14));
            color.add(getColor(R.color.color15));
            color.add(getColor(R.color.color16));
            color.add(getColor(R.color.color17));
            color.add(getColor(R.color.color18));
            color.add(getColor(R.color.color19));
            color.add(getColor(R.color.color20));
            color.add(getColor(R.color.color21));
            color.add(getColor(R.color.color22));
            color.add(getColor(R.color.color23));
            color.add(getColor(R.color.color24));
            color.add(getColor(R.color.color25));
            color.add(getColor(R.color.color26));
            color.add(getColor(R.color.color27));

            // Callback for a picked color
            k4.g_2 callback = new k4.g_2(this, 8);
            ColorAdapter colorAdapter = new ColorAdapter(context, this, color, callback);
            colorRecycler.setHasFixedSize(true);
            colorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            colorRecycler.setAdapter(colorAdapter);
        }
    }


    public void hideColorPicker()
    {
        isColorVisible = false;
        // Only clears the flag and hides the popup; the palette adapter built by
        // setupColorRecycler stays attached.
        colorPopup.setVisibility(View.GONE);
    }

    public void hideTextSizePanel()
    {
        // Closes the size panel and puts its icon and label color back to their normal state.
        isTextSizeVisible = false;
        textSizeLayout.setVisibility(View.GONE);
        textSizeButton.setImageResource(R.drawable.font_size_ic);
        textSizeText.setTextColor(context.getResources().getColor(R.color.black));
    }


    /**
     * Needs at least two pointers in the event, since it reads pointer index 1; for touches at
     * (0,0) and (3,4) it returns sqrt(9 + 16) = 5.
     */
    public float getFingerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void clearDrawing() {
        // Strokes and stickerMap entries are cleared together, then invalidate forces the paint
        // view to redraw empty.
        stickerMap.clear();
        paintView.strokes.clear();
        paintView.invalidate();
    }


    public Bitmap viewToBitmap(View view) {
        // The bitmap is sized from the view's current width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int width = view.getLayoutParams().width;
        int height = view.getLayoutParams().height;
        // Assign size and position to the view
        view.layout(0, 0, width, height);
        // Render this view (and all of its children) to the given Canvas
        view.draw(canvas);
        return bitmap;
    }

    public Bitmap getParentBitmap()
    {
        Bitmap bitmap = null;
        try {
            View view = findViewById(R.id.parent_view);
            // The drawing cache is copied into a new bitmap before being turned off, so the
            // returned bitmap stays usable after the cache is released.
            view.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch(Exception e) {
        }
        // Null when the capture throws, so callers must handle a missing bitmap.
        return bitmap;
    }

    /**
     * Puts the add-text panel back to its defaults (black, Calibri, no bold, italic or underline,
     * centered, size 18), then animates the panel away and hides the keyboard.
     */
    public void resetTextEditor() {

        currentTextColor = Color.BLACK;
        SpannableString str = new SpannableString("");
        currentTypeface = d0.f_2.a(this.context, R.font.cf_calibri);

        //Get the size of the edit text
        float previousSize = (addTextEditText.getTextSize());
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float fontSize = metrics.scaledDensity;

        // Rebuilding the font list discards the previous selection before the list is hidden.
        setupFontList();
        hideFontList();
        // The name label shows a string resource while its typeface is set from fonts.get(0), the
        // same face as currentTypeface above.
        fontNameText.setText(context.getResources().getString(R.string.helvetica_neue));
        fontNameText.setTypeface(fonts.get(0));

        isBold = false;
        boldButton.setImageResource(R.drawable.bold_ic);

        isItalic = false;
        italicButton.setImageResource(R.drawable.italic_ic);

        isUnderline = false;
        underlineButton.setImageResource(R.drawable.underline_ic);

        str.setSpan(new UnderlineSpan(), 0, 0, 0);
        addTextEditText.setText(str);

        textGravityIndex = 1;
        addTextEditText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        alignButton.setImageResource(R.drawable.align_center_ic);

        addTextEditText.setTypeface(currentTypeface, Typeface.NORMAL);

        // The palette is filled again and made visible inside setupColorRecycler, then hidden at
        // once by hideColorPicker, so the popup ends up closed.
        setupColorRecycler();

        hideColorPicker();
        hideFontList();

        textColorCard.setCardBackgroundColor(currentTextColor);
        addTextEditText.setTextColor(currentTextColor);

        // reset the text size
        textSizeSeekBar.setProgress(10);
        textSizeText.setText(context.getResources().getString(R.string._18));
        addTextEditText.setTextSize(18);
        View view = this.getCurrentFocus();
        // Cleared before the closing animations start, so onBackPressed no longer treats the text
        // panel as open.
        isTextPanelOpen = false;

        // hide dialog with animation
        k1_2.f(dialogActionBar, -350, 300);
        k1_2.f(addPagePopupCard, 500, 300);
        // The add-text layout fades to transparent over 300 ms; HideAddTextEndAction runs only
        // after the fade ends.
        addTextLayout.animate().alpha(0).setDuration(300).withEndAction(new HideAddTextEndAction(this, 0));

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            // If no view has focus, getCurrentFocus returned null and the token lookup throws; the
            // catch ignores it and the keyboard is left as it is.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Gives the selected tool full alpha at offset 0 and the other half alpha lowered by 30 px; if
     * neither flag is true, nothing changes.
     */
    public static void animateBrushMarker(Page_Edit page_edit)
    {
        // Animation logic for brushSelector and markerSelector
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(6f);

        // Check if the brush is selected
        if (page_edit.isBrushSelected)
        {
            page_edit.brushSelector.setAlpha(1f);
            page_edit.markerSelector.setAlpha(0.5f);

            page_edit.brushSelector.animate()
                    .setDuration(200)
                    .translationY(0)
                    .setInterpolator(overshootInterpolator);
            page_edit.markerSelector.animate()
                    .setDuration(200)
                    .translationY(30)
                    .setInterpolator(overshootInterpolator);
        }
        else if (page_edit.isMarkerSelected)
        {  // Check if the marker is selected
            page_edit.brushSelector.setAlpha(0.5f);
            page_edit.markerSelector.setAlpha(1f);

            page_edit.brushSelector.animate()
                    .setDuration(200)
                    .translationY(30)
                    .setInterpolator(overshootInterpolator);
            page_edit.markerSelector.animate()
                    .setDuration(200)
                    .translationY(0)
                    .setInterpolator(overshootInterpolator);
        }
    }


    public void hideSignPanel()
    {
        // Cleared before the 300 ms animations start, so onBackPressed stops routing to this panel
        // at once.
        isSignVisible = false;
        g0_2.h(signLayout,300, 300);
        // The sign action bar slides up by 300 px; HideSignEndAction runs only after that slide
        // ends.
        signActionBarCard.animate()
                .setDuration(300)
                .translationY(-300)
                .withEndAction(new HideSignEndAction(this, 0));
    }


    // Adds a text sticker that copies the text and style of the edit text
    public void addTextSticker()
    {
        // Copies text, color list, size, face and gravity from the edit text, so the sticker looks
        // like what the user typed.
        TextStickerView textStickerView = new TextStickerView(this);
        textStickerView.textView.setText(addTextEditText.getText());
        textStickerView.textView.setTextColor(addTextEditText.getTextColors());
        // Convert the edit text size to SP
        float previousSize = addTextEditText.getTextSize(); // This returns size in PX
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float fontSize = metrics.scaledDensity;
        // getTextSize is in pixels, so dividing by scaledDensity gives sp; e.g. 36 px at a
        // scaledDensity of 2.0 gives 18 sp, which setTextSize with COMPLEX_UNIT_SP turns back into
        // 36 px.
        float finalSize = previousSize / fontSize; // This is in SP
        textStickerView.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize);
        textStickerView.textView.setTypeface(addTextEditText.getTypeface());
        textStickerView.textView.setGravity(addTextEditText.getGravity());
        textStickerView.textView.setPadding(10, 10, 10, 10);

        // Controls on the stickers already placed are hidden before the new sticker is added.
        hideStickerControls();

        parentView.addView(textStickerView);
        // The clip id is assigned only after addView; the view id is then read and recorded in
        // stickerIds.
        textStickerView.setClipTextViewId(nextClipId++);
        int stickerId = textStickerView.getId(); // Get the unique ID of the sticker
        stickerIds.add(stickerId); // Add the ID to the list

        textStickerView.setOnClickListener(new StickerClickListener(this, textStickerView, 1));
    }

    public void addImageSticker(Bitmap bitmap)
    {
        // Image stickers are not added to stickerIds and get no clip id, unlike text stickers.
        currentImageSticker = new ImageStickerView(getApplicationContext());
        currentImageSticker.setPNGImage(bitmap);
        // Add the ImageStickerView to the parentView
        parentView.addView(currentImageSticker);

        // A tap on an image sticker hides the controls of every sticker, itself included.
        currentImageSticker.setOnClickListener((view) -> hideStickerControls());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Request code 4 carries an image picked by the user; it is scaled, re-encoded as JPEG
            // at quality 100 and decoded again before becoming a sticker.
            if (requestCode == 4 && resultCode == RESULT_OK)
            {
                try
                {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

                    // Calculate new bitmap dimensions
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    // Both sides are scaled by the same ratio with integer division; e.g. if the
                    // limit were 1000, a 3000 high by 2000 wide image becomes 1000 by 666, and the
                    // width check then finds nothing to do.
                    if (height > AppUtils.getMaxImageSize(context)) {
                        width = width * AppUtils.getMaxImageSize(context) / height;
                        height = AppUtils.getMaxImageSize(context);
                    }
                    if (width > AppUtils.getMaxImageSize(context)) {
                        height = height * AppUtils.getMaxImageSize(context) / width;
                        width = AppUtils.getMaxImageSize(context);
                    }

                    // Scale the bitmap to new dimensions
                    bitmap = AppUtils.scaleBitmap(bitmap, height, width);

                    // Compress the bitmap
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);

                    // Insert the approved image
                    addImageSticker(BitmapFactory.decodeStream(bis));
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            else if (requestCode == 1001 && resultCode == RESULT_OK)
            {
                // Remove every view above the first child
                for (int i = parentView.getChildCount() - 1; i > 0; --i)
                {
                    parentView.removeViewAt(i);
                }
                targetPage.setImageBitmap(app.pageBitmap);
            }

            // A new if chain, so request codes 12 and 122 are checked even after the branches
            // above; codes 12 and 1001 both reload app.pageBitmap.
            if (requestCode == 12 && resultCode == RESULT_OK)
            {
                targetPage.setImageBitmap(app.pageBitmap);
            }
            else if (requestCode == 122 && resultCode == RESULT_OK)
            {
                // Starts from app.pageBitmap, so that bitmap is shown if reading the returned
                // image throws an IOException.
                Bitmap bitmapdata = app.pageBitmap;
                try {
                    bitmapdata = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                targetPage.setImageBitmap(bitmapdata);
            }
        } catch (Exception ignored) {
        }




    }

    @Override
    public void onBackPressed() {

        // Order matters: an open text panel closes first, then an expanded bottom sheet, then the
        // sign panel, and only when none of these is open does the default branch run.
        if (isTextPanelOpen) {
            resetTextEditor();
        }
        else if (bottomSheetBehavior.J == 3) // expanded
        {
            bottomSheetBehavior.D(5); // hide
        }
        else if (isSignVisible)
        {
            hideSignPanel();
        } else {
            y.b();
        }

    }
}

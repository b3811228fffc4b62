/*
 * Full-screen drawing editor with one click listener for every button. The listener switches
 * between brush, marker and eraser, and runs undo and redo by moving strokes between the paint
 * view's stroke list and redoStack. Each tool keeps its own size in seekbar units, and the seekbar
 * callbacks write the current progress into the active tool's size and set strokeWidth to twice
 * that. On done, the background view and the stroke view are turned into bitmaps and stacked into
 * one image stored on the App object. The activity then finishes with RESULT_OK, and
 * animateToolSelection refreshes the button states after every click.
 */
package com.rennerel.printerapp.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.JavaClass.Paintimage;
import com.rennerel.printerapp.R;

import drawing.SignaturePath;

import f.h_2;

import f8.e;
import f8.n_2;

import utils.AppUtils;
import utils.PrefsManager;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import listeners.ColorSelectCallback;
import listeners.DialogDismissListener;
import listeners.StickerClickListener;

import adapters.ColorAdapter;

public class Draw extends h_2 {
    /**
     * Only one of these flags is true after any tool click; each tool branch sets all three. The
     * seekbar callback checks them in brush, eraser, marker order.
     */
    public boolean eraserMode=false, brushMode=true, markerMode=false;
    /**
     * strokeWidth is always set to twice a seekbar progress value, so progress 10 gives a width of
     * 20.
     */
    public float defaultStrokeSize = 10, strokeWidth = 10;
    public Paintimage paintView, backgroundPaintView;
    /**
     * The marker colour is derived from selectedColor, not from currentColor, so switching to the
     * marker does not start from the eraser's value.
     */
    public Integer selectedColor, currentColor=Color.BLACK, defaultColor=Color.BLACK;
    public CardView selectedColorCard, selectedColorBorder;
    public SeekBar sizeSeekBar;
    /**
     * Sizes are kept in seekbar progress units, one per tool, so each tool restores its own size
     * when it is selected again.
     */
    public int BrushSize = 20, EraserSize = 20, MarkerSize = 20;
    public int savedWidth, savedHeight;
    public static final int ZERO_VALUE = 0;
    public Context context;
    public ImageView undoButton, redoButton, brushButton, eraserButton, markerButton, cancelButton, doneButton;
    public ConstraintLayout bottomEdits, colorChooser, textSizeLayout;
    public App app;
    public String currentTool = "NONE";
    /**
     * Holds strokes taken off the end of paintView.strokes by undo; redo moves the last entry
     * back.
     */
    public ArrayList<SignaturePath> redoStack = new ArrayList<>();
    public SparseArray<SignaturePath> viewCache = new SparseArray<>();
    /**
     * handler and hideRunnable are shared by the seekbar callbacks so a new drag or progress
     * change can cancel a pending visibility toggle.
     */
    public Handler handler;
    public Runnable hideRunnable;
    public PrefsManager prefs;

    @Override
    public void onBackPressed() {
        // Leaving the editor asks for confirmation first; the yes and no buttons get listener
        // objects that are given the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Draw.this);
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.exit_popup, (ViewGroup) findViewById(R.id.view_group), false);
        alertDialogBuilder.setView(alertLayout);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(true);
        // Uses the context field, which onCreate sets, so this method depends on onCreate having
        // run.
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.savedialogbg));
        alertDialog.show();
        Button bt_yes = alertDialog.findViewById(R.id.yes_click);
        Button bt_no = alertDialog.findViewById(R.id.no_click);
        TextView textView = alertDialog.findViewById(R.id.dialog_description);
        textView.setText(R.string.lose_all_data_dialog);

        bt_yes.setOnClickListener(new StickerClickListener(this, alertDialog, 0));
        bt_no.setOnClickListener(new DialogDismissListener(alertDialog, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(getWindow(), this);
        setContentView(R.layout.activity_draw);
        context = this;
        bottomEdits = findViewById(R.id.bottomedits);
        CardView drawTools = findViewById(R.id.draw_tools_card);
        // The initial selectedColor comes from R.color.color8, which is also the eighth entry in
        // the colour popup.
        selectedColor = android.support.v4.media.b_2.c(context, R.color.color8);
        prefs = new PrefsManager(context);

        // Runs after onCreate returns, so sizeSeekBar has already been assigned by then.
        // setProgress(5) fires the change listener while brushMode is true, giving BrushSize 5,
        // strokeWidth 10 and a 10 by 10 preview.
        bottomEdits.postDelayed(new Runnable() {
            public void run() {
                bottomEdits.setVisibility(View.VISIBLE);
                sizeSeekBar.setProgress(5);
            }
        },400);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        CardView demoCard = findViewById(R.id.democard);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The seekbar pivot is set later to the screen width less 100 pixels; on a 1080-pixel-wide
        // screen the pivot is 980.
        int abc = displayMetrics.widthPixels-100;
        sizeSeekBar = findViewById(R.id.seek);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        brushButton = findViewById(R.id.brush);
        eraserButton = findViewById(R.id.eraser);
        markerButton = findViewById(R.id.marker);
        cancelButton = findViewById(R.id.drawcancel);
        doneButton = findViewById(R.id.draw_done);
        colorChooser = findViewById(R.id.color_chooser);
        selectedColorCard = findViewById(R.id.selected_color);
        selectedColorBorder = findViewById(R.id.selected_color_border);
        app = ((App) getApplicationContext());
        textSizeLayout = findViewById(R.id.text_size_seekbar_layout);

        // The start state matches brushMode being true: the brush is full alpha and in place, and
        // the other two tools are dimmed and pushed down 30 pixels.
        brushButton.setAlpha(1f);
        brushButton.setTranslationY(0);
        markerButton.setAlpha(.5f);
        markerButton.setTranslationY(30);
        eraserButton.setAlpha(.5f);
        eraserButton.setTranslationY(30);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == undoButton) {
                    // Undo moves the last stroke onto redoStack instead of dropping it, so redo
                    // can restore it; it does nothing on an empty list.
                    if (!paintView.strokes.isEmpty()){
                        redoStack.add(paintView.strokes.get(paintView.strokes.size() - 1));
                        paintView.strokes.remove(paintView.strokes.size() - 1);
                        paintView.postInvalidate();
                    }
                } else if (v == redoButton) {
                    if (!redoStack.isEmpty()) {
                        paintView.strokes.add(redoStack.get(redoStack.size() - 1));
                        redoStack.remove(redoStack.get(redoStack.size() - 1));
                        paintView.postInvalidate();
                    }
                } else if (v == brushButton) {
                    // Selecting the brush again does not reset it; a second click only toggles the
                    // size seekbar panel.
                    if (!brushMode) {
                        currentColor = defaultColor;
                        brushMode = true;
                        markerMode = false;
                        eraserMode = false;
                        textSizeLayout.setVisibility(View.GONE);
                        // The mode flags are set before setProgress, so the progress callback this
                        // may fire stores its value into the brush's size and not the previous
                        // tool's.
                        strokeWidth = BrushSize * 2;
                        sizeSeekBar.setProgress(BrushSize);
                        selectedColorCard.setVisibility(View.VISIBLE);
                        selectedColorBorder.setVisibility(View.VISIBLE);
                        colorChooser.setClickable(true);
                        selectedColorCard.setCardBackgroundColor(currentColor);
                    } else {
                        if (textSizeLayout.getVisibility() == View.GONE) {
                            textSizeLayout.setVisibility(View.VISIBLE);
                        } else {
                            textSizeLayout.setVisibility(View.GONE);
                        }
                    }

                } else if (v == eraserButton) {
                    if (!eraserMode) {
                        // The eraser sets currentColor to a fixed value and hides the colour
                        // swatch. It also makes the colour chooser unclickable, so no colour can
                        // be picked while erasing.
                        currentColor = -999;
                        brushMode = false;
                        markerMode = false;
                        eraserMode = true;
                        textSizeLayout.setVisibility(View.GONE);
                        strokeWidth = EraserSize * 2;
                        sizeSeekBar.setProgress(EraserSize);
                        selectedColorCard.setVisibility(View.GONE);
                        selectedColorBorder.setVisibility(View.GONE);
                        colorChooser.setClickable(false);
                    } else {
                        if (textSizeLayout.getVisibility() == View.GONE) {
                            textSizeLayout.setVisibility(View.VISIBLE);
                        } else {
                            textSizeLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (v == markerButton) {
                    if (!markerMode) {
                        int red = Color.red(selectedColor);
                        int green = Color.green(selectedColor);
                        // The marker colour is computed from the red and green parts of
                        // selectedColor plus the value 60 by a helper whose code is not shown
                        // here.
                        currentColor = g_2.b(selectedColor, 60, red, green);
                        brushMode = false;
                        markerMode = true;
                        eraserMode = false;
                        strokeWidth = MarkerSize * 2;
                        sizeSeekBar.setProgress(MarkerSize);
                        textSizeLayout.setVisibility(View.GONE);
                        selectedColorCard.setVisibility(View.VISIBLE);
                        selectedColorBorder.setVisibility(View.VISIBLE);
                        colorChooser.setClickable(true);
                        selectedColorCard.setCardBackgroundColor(currentColor);
                    } else {
                        if (textSizeLayout.getVisibility() == View.GONE) {
                            textSizeLayout.setVisibility(View.VISIBLE);
                        } else {
                            textSizeLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (v == cancelButton) {
                    onBackPressed();
                } else if (v == doneButton) {
                    // Counts finished drawings: 0 becomes 1, 1 becomes 2, and 2 becomes 3 with the
                    // rating check. At 3 no branch matches, so the count stays 3 and the check
                    // never runs again.
                    int save_count=prefs.preferences.getInt("draw_count", 0);
                    if (save_count==0)save_count=1;
                    else if (save_count==1) save_count=2;
                    else if (save_count==2) {
                        save_count=3;
                        String isRating=prefs.preferences.getString("ratingSave", "");
                        // on the third save, start the rating request when it is enabled
                        if (isRating.equals("1")) {
                            f4.l_2 manager = l8.a_2.g(Draw.this);
                            n_2 request = manager.c();
                            l4.n_2 requestListener = new l4.n_2(request, 6);
                            Executor executor = e.a;
                            request.d(executor, requestListener);
                            request.b(new k4.n_2(Draw.this, manager));
                            request.c(executor, e9.a_2.u);
                        }

                    }
                    // commit writes the counter synchronously before the image work starts.
                    prefs.editor.putInt("draw_count", save_count); prefs.editor.commit();
                    App app = Draw.this.app;
                    // Drawing caches are switched on so getDrawingCache can return a bitmap of
                    // each view; they are switched off again after both bitmaps are taken.
                    backgroundPaintView.setDrawingCacheEnabled(true);
                    paintView.setDrawingCacheEnabled(true);
                    BitmapFactory.Options alobby_options = new BitmapFactory.Options();
                    alobby_options.inJustDecodeBounds = true;
                    Bitmap alobbyb = null;

                    // When the view yields no drawing cache, viewToBitmap renders the view into a
                    // new bitmap instead.
                    if (backgroundPaintView.getDrawingCache(true) == null) {
                        alobbyb = viewToBitmap(backgroundPaintView);
                    } else {
                        alobbyb = Bitmap.createBitmap(backgroundPaintView.getDrawingCache(true));
                    }
                    int alobbywidth = alobbyb.getWidth();
                    int alobbyheight = alobbyb.getHeight();
                    if (alobby_options.outHeight > alobbyheight || alobby_options.outWidth > alobbywidth) {
                        final int a_h = Math.round((float) alobby_options.outHeight / alobbyheight);
                        final int a_w = Math.round((float) alobby_options.outWidth / alobbywidth);
                        alobby_options.inSampleSize = a_h < a_w ? a_h : a_w;
                    } else {
                        alobby_options.inSampleSize = 1;
                    }
                    float alobbytotal = alobby_options.outWidth * alobby_options.outHeight;
                    float alobbyb_vigyVigas = (alobbywidth * ((alobbyheight)));
                    while ((alobbytotal / ((int) (alobby_options.inSampleSize * alobby_options.inSampleSize))) > alobbyb_vigyVigas * 2) {
                        alobby_options.inSampleSize++;
                    }
                    alobby_options.inJustDecodeBounds = false;
                    alobby_options.inPurgeable = true;
                    alobby_options.inInputShareable = true;
                    alobby_options.inTempStorage = new byte[16 * 1024];

                    // a_x and a_y are half the background size, so each draw offset below works
                    // out to about zero. With a width of 1080, 540 minus 540 gives 0. With an odd
                    // width of 1081, the float half 540.5 minus the integer half 540 leaves 0.5.
                    float a_x = alobbywidth / (float) 2;
                    float a_y = alobbyheight / (float) 2;
                    Bitmap bitmap = null;
                    if (paintView.getDrawingCache(true) == null) {
                        bitmap = viewToBitmap(paintView);
                    } else {
                        bitmap = Bitmap.createBitmap(paintView.getDrawingCache(true));
                    }
                    // The output bitmap is sized to the background layer, so any part of the
                    // stroke layer beyond those bounds is cut off.
                    Bitmap outb = Bitmap.createBitmap(alobbyb.getWidth(), alobbyb.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(outb);
                    canvas.drawBitmap(alobbyb, a_x - (alobbyb.getWidth() / 2), a_y - (alobbyb.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
                    // Marking the stroke bitmap as having alpha lets its transparent pixels show
                    // the background drawn just before it.
                    bitmap.setHasAlpha(true);
                    canvas.drawBitmap(bitmap, a_x - (alobbyb.getWidth() / 2), a_y - (alobbyb.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
                    paintView.setDrawingCacheEnabled(false);
                    backgroundPaintView.setDrawingCacheEnabled(false);
                    // The finished image goes back to the caller through the App object; the
                    // result Intent carries no extras.
                    app.editedBitmap = outb;
                    Intent i = new Intent();
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else if (v == colorChooser) {
                    // The colour popup opens only on API 23 and above, because getColor(int) on a
                    // Context needs that level; on older devices the click does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.dailcolors, null);
                        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        ArrayList<Integer> colors = new ArrayList<>();
                        colors.add(getColor(R.color.color1));
                        colors.add(getColor(R.color.color2));
                        colors.add(getColor(R.color.color3));
                        colors.add(getColor(R.color.color4));
                        colors.add(getColor(R.color.color5));
                        colors.add(getColor(R.color.color6));
                        colors.add(getColor(R.color.color7));
                        colors.add(getColor(R.color.color8));
                        colors.add(getColor(R.color.color9));
                        colors.add(getColor(R.color.color10));
                        colors.add(getColor(R.color.color11));
                        colors.add(getColor(R.color.color12));
                        colors.add(getColor(R.color.color13));
                        colors.add(getColor(R.color.color14));
                        colors.add(getColor(R.color.color15));
                        colors.add(getColor(R.color.color16));
                        colors.add(getColor(R.color.color17));
                        colors.add(getColor(R.color.color18));
                        colors.add(getColor(R.color.color19));
                        colors.add(getColor(R.color.color21));
                        colors.add(getColor(R.color.color20));
                        colors.add(getColor(R.color.color22));
                        colors.add(getColor(R.color.color23));
                        colors.add(getColor(R.color.color24));
                        colors.add(getColor(R.color.color25));
                        colors.add(getColor(R.color.color26));
                        colors.add(getColor(R.color.color27));
                        // The callback gets the popup window, and ColorAdapter gets the activity
                        // twice, once as a context and once as this activity.
                        ColorAdapter.SaveCallBack saveCallBack = new ColorSelectCallback(Draw.this, popupWindow);
                        ColorAdapter colorAdapter = new ColorAdapter(Draw.this, Draw.this, colors, saveCallBack);

                        RecyclerView recyclerView = popupView.findViewById(R.id.reccolors);
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(Draw.this, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(colorAdapter);
                        popupWindow.showAsDropDown(bottomEdits, 70, -485);
                    }
                }
                // Runs after every branch, including ones that change nothing, so undo and redo
                // alpha always match the current list sizes.
                animateToolSelection(Draw.this);
            }
        };

        undoButton.setOnClickListener(onClickListener);
        redoButton.setOnClickListener(onClickListener);
        eraserButton.setOnClickListener(onClickListener);
        brushButton.setOnClickListener(onClickListener);
        markerButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
        doneButton.setOnClickListener(onClickListener);
        colorChooser.setOnClickListener(onClickListener);

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any pending hide toggle is cancelled while the size is changing, so the panel
                // does not flip visibility during an adjustment.
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                // Multiplying by 100 and dividing by 100 leaves the progress unchanged. Progress
                // 15 gives a 30 by 30 preview card with radius 15, which makes it a circle as wide
                // as the stroke.
                int progres = (int) (seekBar.getProgress() * 100.0F / 100.0F);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) demoCard.getLayoutParams();
                params.width = progres*2;
                params.height = progres*2;
                demoCard.setLayoutParams(params);
                demoCard.setRadius(params.width/2);
                strokeWidth = progress * 2;
                // Only the active tool's stored size is updated; because the tool branches set
                // their flags before calling setProgress, restoring a tool's size writes back into
                // that same tool.
                if (brushMode) {
                    BrushSize = (int) ((Object) progress);
                } else if (eraserMode) {
                    EraserSize = (int) ((Object) progress);
                } else if (markerMode) {
                    MarkerSize = (int) ((Object) progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                demoCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                demoCard.setVisibility(View.GONE);
                // A fresh Handler and Runnable are made on each release. One second later the
                // runnable flips the size panel's visibility, so a visible panel hides itself
                // after the user lets go.
                handler = new Handler();
                hideRunnable = new Runnable() {
                    public void run() {
                        if (handler != null) {
                            handler.removeCallbacks(hideRunnable);
                        }
                        int currentVisibility = textSizeLayout.getVisibility();
                        int newVisibility = currentVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
                        textSizeLayout.setVisibility(newVisibility);
                    }
                };
                handler.postDelayed(hideRunnable, 1000);

            }
        });

        // Posted so the pivot is applied after the seekbar has been attached and laid out; abc is
        // captured from the screen metrics read earlier.
        sizeSeekBar.post(new Runnable() {
            @Override
            public void run() {
                sizeSeekBar.setPivotX(abc);
            }
        });

        backgroundPaintView = findViewById(R.id.paintback);
        paintView = findViewById(R.id.paint);
        // Zero is the value of View.LAYER_TYPE_NONE, so the paint view gets no offscreen layer.
        paintView.setLayerType(ZERO_VALUE, null);

        // Posted so the first state refresh runs once paintView exists and its strokes list can be
        // read.
        paintView.post(() -> animateToolSelection(this));
    }

    /**
     * Renders a view without relying on its drawing cache. The bitmap takes the view's current
     * width and height, while the view is laid out at its layout-param size before being drawn
     * into the canvas.
     */
    public final Bitmap viewToBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(c);
        return returnedBitmap;
    }

    /**
     * Static and given the activity, so the click listener and the posted start-up call share one
     * refresh path. Undo and redo are dimmed to half alpha when their lists are empty. The active
     * tool is shown at full alpha and slides to offset 0, while the others dim and slide to 30
     * with a 200 ms overshoot.
     */
    public static void animateToolSelection(Draw draw) {
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(5f);
        if (draw.redoStack.isEmpty()) {
            draw.redoButton.setAlpha(0.5f);
        }else {
            draw.redoButton.setAlpha(1f);
        }if (draw.paintView.strokes.isEmpty()){
            draw.undoButton.setAlpha(0.5f);
        }else {
            draw.undoButton.setAlpha(1f);
        }
        if (draw.brushMode) {
            draw.brushButton.setAlpha(1f);
            draw.markerButton.setAlpha(0.5f);
            draw.eraserButton.setAlpha(0.5f);
            draw.brushButton.animate().setDuration(200).translationY(0).setInterpolator(overshootInterpolator);
            draw.markerButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
            draw.eraserButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
        } else if (draw.eraserMode) {
            draw.brushButton.setAlpha(0.5f);
            draw.markerButton.setAlpha(0.5f);
            draw.eraserButton.setAlpha(1f);
            draw.brushButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
            draw.markerButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
            draw.eraserButton.animate().setDuration(200).translationY(0).setInterpolator(overshootInterpolator);
        } else if (draw.markerMode) {
            draw.brushButton.setAlpha(0.5f);
            draw.markerButton.setAlpha(1f);
            draw.eraserButton.setAlpha(0.5f);
            draw.brushButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
            draw.markerButton.animate().setDuration(200).translationY(0).setInterpolator(overshootInterpolator);
            draw.eraserButton.animate().setDuration(200).translationY(30).setInterpolator(overshootInterpolator);
        }
    }
}

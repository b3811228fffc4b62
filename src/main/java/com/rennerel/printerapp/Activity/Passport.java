/*
 * Builds a printable sheet of repeated passport-style photos from one picked image, and lets the
 * user print it or save it as a PNG. onCreate loads and downscales the image into the shared
 * PhotoLayoutInfo. It sizes an on-screen page to the screen width with the paper's aspect ratio,
 * then calls recalculatePhotoCopies, which counts how many photos fit and has fillPhotoGrid
 * rebuild the page cards. setPhotoSize and setPaperSize change that shared layout info and
 * recalculate. printPage and savePage both start from captureView, which renders the last card
 * built, so a grid must be filled first; printing goes through a PDF in private storage handed to
 * FilePrintAdapter.
 */
package com.rennerel.printerapp.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import fragments.MainFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import model.PhotoLayoutInfo;

import adapters.PhotoGridAdapter;

public class Passport extends AppCompatActivity {

    public String logTag ="ajnjsbndjkcbsk";
    public String paperType="Default";
    public String paperSize="A4";
    /**
     * Photos that fit on one page, set by each recalculatePhotoCopies run; 0 until the first run.
     */
    public int photoCount = 0;
    /**
     * One entry per page card, each the number of photos that card shows; created with a single
     * entry on the first recalculatePhotoCopies run.
     */
    public ArrayList<Integer> photoCopies;
    public MainFragment mainFragment;
    public Intent intent;
    public Activity activity;
    /**
     * Shared layout state: paper and photo sizes in the same units, on-screen page size in pixels,
     * and the source image; read by fillPhotoGrid and the grid adapter.
     */
    public PhotoLayoutInfo paperInfo;
    /**
     * Points to the last card fillPhotoGrid created; captureView renders this one.
     */
    public CardView pageCard;
    public int backgroundColor = Color.BLACK;
    public int copiesPerPhoto = 1;
    /**
     * Set only by updateMediaSize; keeps its previous value, null at first, when paperSize matches
     * none of the names there.
     */
    public PrintAttributes.MediaSize mediaSize;
    public LinearLayout imagesLayout;
    public ImageView printButton, saveButton;

    public CardView saveToast;

    public LottieAnimationView toastAnimation;

    public ImageView backButton;
    /*show the given fragment in the container with the slide animations*/
    public Boolean replaceFragment(Fragment fragment) {

        try {

            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            // Animation order is enter, exit, pop-enter, pop-exit, so going back slides the other
            // way.
            transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left,
                    R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            // On the back stack, so Back reverses the swap; any exception, such as committing
            // after state is saved, makes the method return false instead of throwing.
            transaction.addToBackStack(null);
            transaction.replace(R.id.container, fragment);
            transaction.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*capture a view in bitmap format and return it after setting the angle and scaleing it */
    public final Bitmap captureView() {
        Bitmap b;
        // Any failure here, such as no card built yet or a zero-size view, returns null.
        try { //Try to take ScreenShot
            View v = ((android.view.View) pageCard);
            // Draws the view at three times its pixel size, e.g. a 1040 x 1471 card becomes a 3120
            // x 4413 bitmap.
            int scale = 3;
            Canvas c = new Canvas();
            b = Bitmap.createBitmap(scale * v.getWidth(), scale * v.getHeight(), Bitmap.Config.ARGB_8888);
            c.setBitmap(b);
            c.scale(scale, scale);
            v.draw(c);
        } catch (Exception e) {
            return null;
        }
        try {
            Matrix matrix = new Matrix();
            // Rotating by 270 degrees swaps width and height, so the example becomes 4413 x 3120.
            matrix.setRotate(270);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        } catch (Exception e) {
            // keep the capture without rotation
        }
        return b;
    }

    /*set the size of the phot with photo width and height*/
    public void setPhotoSize(int w, int h, String type) {
        // Photo sizes must use the same units as the paper sizes, since recalculatePhotoCopies
        // scales photo width by pageWidth / paperWidth; the grid is rebuilt at once.
        paperInfo.photoWidth = w;
        paperInfo.photoHeight = h;
        this.paperType=type;
        recalculatePhotoCopies();
    }

    /*set the paper height and width of the paper type*/
    public void setPaperSize(int w, int h, String type) {
        paperInfo.paperHeight = w;
        paperInfo.paperWidth = h;
        // pageWidth and pageHeight keep their values from onCreate; only the photo fit and the
        // grid are recomputed. Only A4, A5, B5 and B4 map to a media size in updateMediaSize.
        this.paperSize=type;
        recalculatePhotoCopies();
    }

    /*set the layout, initialise the views, call the fragment in the container*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_passport);
        // Must be set before recalculatePhotoCopies runs, since it reads resources through
        // activity.
        activity = Passport.this;
        mainFragment = new MainFragment();
        imagesLayout = findViewById(R.id.llImages);
        printButton = findViewById(R.id.print_page_button);
        saveButton = findViewById(R.id.save_button);
        saveToast = findViewById(R.id.imagesave_toast);
        toastAnimation = findViewById(R.id.lottie_anim_toast_sign);
        backButton=findViewById(R.id.passport_back_button);

        /*create the paper info object*/
        paperInfo = new PhotoLayoutInfo();

        // mainFragment was just created, so this check always passes; this first fragment is not
        // put on the back stack.
        if (mainFragment != null) {
            try {

                FragmentManager manager = getSupportFragmentManager();

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.container, mainFragment);
                transaction.commit();
            } catch (Exception e) {
                Log.e("daoidsidha", "loadFragmentMain: ", e);
            }
        }

        /*get the result*/
        // The Home tile sends the picked photo's uri as a String; an Intent carrying it as data is
        // read as it is.
        Object result = getIntent().getExtras().get("result");
        // Anything that is not an Intent is turned into text and parsed as a uri, so a null extra
        // becomes the text null.
        intent = result instanceof Intent ? (Intent) result : new Intent().setData(Uri.parse(String.valueOf(result)));
        Bitmap background = null;
        try {
            Uri imageUri = intent.getData();
            // On failure background stays null and is passed on to prepareBitmap as is.
            background = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            background = Util.prepareBitmap(activity, background, intent);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Without an image there is nothing to lay out, so the screen closes before any sizing.
        if (background == null) {
            finish();
            return;
        }
        int imageHeight = background.getHeight();
        int imageWidth = background.getWidth();
        // Both sides are capped at pageQuality, keeping the aspect ratio with integer division: a
        // 4000 wide, 3000 high image with a cap of 2000 becomes 2666 x 2000 after the first check,
        // then 2000 x 1500 after the second.
        int max = (Util.pageQuality(activity));

        /*scale the image as according to image width, height and maximum allowed value */
        if (imageHeight > max) {
            imageWidth = Util.pageQuality(activity) * imageWidth / imageHeight;
            imageHeight = Util.pageQuality(activity);
        }

        if (imageWidth > Util.pageQuality(activity)) {
            imageHeight = Util.pageQuality(activity) * imageHeight / imageWidth;
            imageWidth = Util.pageQuality(activity);
        }

        // Arguments go in height, width order.
        Bitmap scaledBitmap = Util.getCompressedBitmap(background, imageHeight, imageWidth);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so encoding and decoding again gives paperInfo a separately decoded
        // bitmap with the same pixels.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        Bitmap b = BitmapFactory.decodeStream(inputStream);
        paperInfo.image = b;

        /*calculate the page height, page width, page aspect ratio*/
        try {
            double image_height = paperInfo.paperHeight;
            double image_weight = paperInfo.paperWidth;
            // Paper height over width, e.g. 297 / 210 ≈ 1.414 for a portrait sheet of those sizes.
            double aspectRatio = (double) image_height / (double) image_weight;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The page is fitted to the screen width: on a 1080 px screen at density 2, 20 dp is
            // 40 px, so the page is 1040 px wide and about 1471 px high with the ratio above.
            float heightPixels = displayMetrics.widthPixels;
            double finalWidth = heightPixels - Util.dpToPx(20, activity.getResources());
            double finalHeight = finalWidth * aspectRatio;

            paperInfo.pageHeight = finalHeight;
            paperInfo.pageWidth = finalWidth;

            Log.d(logTag, "getDisplayInfo: finalHeight " + finalHeight);
            Log.d(logTag, "getDisplayInfo: finalWidth " + finalWidth);
            Log.d(logTag, "getDisplayInfo: paperAspectRatio " + aspectRatio);
            // Default photo size is set after the page size and before the first recalculation,
            // which reads both.
            paperInfo.photoWidth = 35.0;
            paperInfo.photoHeight = 45.0;

        } catch (Exception e) {
            Log.d(logTag, "getDisplayInfo: error " + e.getMessage());
        }

        /*calculate the number of photos to fit in the page*/
        recalculatePhotoCopies();

        printButton.setOnClickListener(v -> printPage());

        saveButton.setOnClickListener(v -> savePage());

        backButton.setOnClickListener(v -> finish());
    }

    /*write the captured page as a one-page PDF and send it to the printer on the chosen paper*/
    public final void printPage() {
        Bitmap page = captureView();
        PdfDocument document = new PdfDocument();
        // The PDF page takes the bitmap's pixel dimensions as its size in points, so the capture
        // is drawn one-to-one on a single page.
        PdfDocument.Page pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(page.getWidth(), page.getHeight(), 1).create());
        pdfPage.getCanvas().drawBitmap(page, 0, 0, null);
        document.finishPage(pdfPage);
        // Written to an app-private directory; the date string from getPrinterDate goes into the
        // name.
        File file = new File(getDir("Ptemp", Context.MODE_PRIVATE), "passport" + Util.getPrinterDate() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            Log.d(logTag, "printPage: " + e.getMessage());
            // If writing fails nothing is sent to the printer; the finally block still closes the
            // document.
            return;
        } finally {
            document.close();
        }
        // Runs before the attributes are built so mediaSize follows the current paperSize.
        updateMediaSize();
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The adapter streams this file's bytes to the print service and reports the file name as
        // the document name.
        printManager.print("Document", new FilePrintAdapter(this, file.getName(), file.getPath()),
                new PrintAttributes.Builder().setMediaSize(mediaSize).build());
    }

    /*save the captured page as a PNG in DCIM/ePrint, then show the saved toast*/
    public final void savePage() {
        Bitmap page = captureView();
        // A random UUID keeps each saved file name distinct.
        String fileName = "ePrint" + UUID.randomUUID() + ".png";
        try {
            OutputStream fos;
            // From Android Q on through MediaStore, before that straight into the public folder.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ePrint");
                // insert returns the new entry's uri, which is then opened for writing the PNG
                // bytes.
                Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = getContentResolver().openOutputStream(imageUri);
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ePrint");
                // Creates the folder when needed; if the file can't be opened, the catch below
                // ends the save.
                dir.mkdirs();
                fos = new FileOutputStream(new File(dir, fileName));
            }
            // Quality 100 has no effect for lossless PNG.
            page.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            Log.d(logTag, "savePage: " + e.getMessage());
            // On any failure the toast is not shown.
            return;
        }
        toastAnimation.playAnimation();
        // The toast slides in, stays for 3 s and slides out again.
        saveToast.animate().translationY(0).setDuration(200).withEndAction(() -> new Handler(Looper.getMainLooper())
                .postDelayed(() -> saveToast.animate().translationY(-300).setDuration(200), 3000));
    }

    /*set the image and the number of the each layout according to the photocopy number*/
    public final void fillPhotoGrid(ArrayList<Integer> photoNumber) {
        int card_width, card_height;

        // Each card takes the on-screen page size, truncated to whole pixels.
        card_width = (int) paperInfo.pageWidth;
        card_height = (int) paperInfo.pageHeight;

        // Clearing first makes each call replace the cards rather than add to them.
        imagesLayout.removeAllViews();
        // One card per entry of photoNumber; the entry is the number of photos that card's grid
        // shows.
        for (int pNumber = 0; pNumber < photoNumber.size(); pNumber++) {
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(card_width, card_height);

            // Each new card overwrites pageCard, so after the loop it refers to the last card.
            pageCard = new CardView(activity, null);

            int margin = (int) Util.dpToPx(10, activity.getResources());
            layoutParams.setMargins(margin, margin, margin, margin);

            pageCard.setRadius(Util.dpToPx(10, activity.getResources()));
            pageCard.setCardElevation(Util.dpToPx(5, activity.getResources()));
            pageCard.setCardBackgroundColor(Color.WHITE);

            pageCard.setLayoutParams(layoutParams);


            GridView gridView = new GridView(activity);
            gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            gridView.setGravity(Gravity.CENTER);
            double image_width = paperInfo.getPhotoWidth();
            double image_height = paperInfo.getPhotoHeight();
            double paper_width = paperInfo.pageWidth;
            // Photo width in paper units times page pixels per paper unit, e.g. 35 * 1040 / 210 ≈
            // 173 px.
            image_width = (image_width * paper_width) / (double) paperInfo.paperWidth;

            // Same formula as row in recalculatePhotoCopies, so the column count matches the count
            // used there: at density 2, (1040 - 100) / 173 = 5.
            int NoOfColumn = (int) ((paper_width - Util.dpToPx(50, activity.getResources())) / image_width);

            int padding = (int) Util.dpToPx(15, activity.getResources());
            gridView.setPadding(padding, padding, padding, padding);
            gridView.setNumColumns(NoOfColumn);
            gridView.setVerticalSpacing(30);

            PhotoGridAdapter customAdapter;
            // backgroundColor and copiesPerPhoto are passed as they stand at this call.
            customAdapter = new PhotoGridAdapter(activity, photoNumber.get(pNumber), paperInfo, backgroundColor, copiesPerPhoto);
            gridView.setAdapter(customAdapter);

            pageCard.addView(gridView);
            imagesLayout.addView(pageCard);
        }
    }

    /*update the media size according to paper media size*/
    public final void updateMediaSize() {
        // Matches the name stored by setPaperSize; the default A4 maps to ISO A4.
        if (paperSize.equals("A4")) {
            mediaSize = PrintAttributes.MediaSize.ISO_A4;
        } else if (paperSize.equals("A5")) {
            mediaSize = PrintAttributes.MediaSize.ISO_A5;
        } else if (paperSize.equals("B5")) {
            mediaSize = PrintAttributes.MediaSize.ISO_B5;
        } else if (paperSize.equals("B4")) {
            mediaSize = PrintAttributes.MediaSize.ISO_B4;
        }
    }

    /*recalculate the number of photo copies according to the user parameters*/
    public final void recalculatePhotoCopies() {

        Log.d(logTag, "setPhotoCopies:getPaperHeight " + paperInfo.paperHeight);
        Log.d(logTag, "setPhotoCopies:getPaperWidth " + paperInfo.paperWidth);
        Log.d(logTag, "setPhotoCopies:getPhotoHeight " + paperInfo.getPhotoHeight());
        Log.d(logTag, "setPhotoCopies:getPhotoWidth " + paperInfo.getPhotoWidth());
        Log.d(logTag, "setPhotoCopies:getPageHeight " + paperInfo.pageHeight);
        Log.d(logTag, "setPhotoCopies:getPageWidth " + paperInfo.pageWidth);

        double image_width = paperInfo.getPhotoWidth();
        // Width-to-height ratio of the photo, e.g. 35 / 45 ≈ 0.778.
        double aspectRation = image_width / paperInfo.getPhotoHeight();
        image_width = (image_width * paperInfo.pageWidth) / paperInfo.paperWidth;
        // Pixel height follows from the ratio: 173.3 / 0.778 ≈ 222.9 px for the default photo on a
        // 1040 px page with paper width 210.
        double image_height = image_width / aspectRation;
        Log.d(logTag, "setPhotoCopies:aspectRation " + aspectRation);
        Log.d(logTag, "setPhotoCopies:image_width " + image_width);
        Log.d(logTag, "setPhotoCopies:image_height " + image_height);
        // row is how many photos fit across after 50 dp of side room: at density 2, (1040 - 100) /
        // 173.3 = 5.
        int row = (int) ((paperInfo.pageWidth - Util.dpToPx(50, activity.getResources())) / image_width);
        // column is how many fit down with 20 dp added per photo: 1471 / (222.9 + 40) ≈ 5.6, so 5,
        // giving a size of 25.
        int column = (int) (paperInfo.pageHeight / (image_height + Util.dpToPx(20, activity.getResources())));
        int size = row * column;

        Log.d(logTag, "setPhotoCopies:size " + size);
        Log.d(logTag, "setPhotoCopies:row " + row);
        Log.d(logTag, "setPhotoCopies:column " + column);

        // The first run stores the count; later runs only lower it when the new fit is smaller,
        // and never raise it.
        if (photoCopies == null) {
            photoCopies = new ArrayList<>();
            photoCopies.add(size);
        } else if (photoCopies.get(0) > size) {
            photoCopies.set(0, size);
        }

        // The grid is rebuilt on every call, even when the count is unchanged.
        fillPhotoGrid(photoCopies);

        // Holds the fresh fit, which can exceed photoCopies.get(0).
        photoCount = size;
    }
    /*file print adapter inner class for the sending the print parameters like layout, page number, name, etc.*/
    public class FilePrintAdapter extends PrintDocumentAdapter {

        /**
         * Name reported in PrintDocumentInfo.
         */
        public String jobName = "";

        /**
         * Path of the finished PDF that onWrite copies.
         */
        public String filePath = "";

        public FilePrintAdapter(Context context,
                                String jobName, String filePath) {
            this.jobName = jobName;
            this.filePath = filePath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle metadata) {

            PrintedPdfDocument pdf = new PrintedPdfDocument(Passport.this,
                    newAttributes);
            pdf.close();

            // Cancellation is checked once, before the layout is reported.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(
                            PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();

            // true tells the framework the layout changed, so it goes on to request a write.
            callback.onLayoutFinished(info, true);
        }

        @Override
        public void onWrite(PageRange[] pageRanges,
                            ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;

            try {

                File file = new File(filePath);

                input = new FileInputStream(file);
                output = new FileOutputStream(
                        destination.getFileDescriptor());

                // Copies the PDF in 16 KB chunks; the loop stops at end of file (-1) or as soon as
                // cancellation is seen.
                byte[] buf = new byte[16384];
                int bytesRead;

                while ((bytesRead = input.read(buf)) >= 0
                        && !cancellationSignal.isCanceled()) {
                    output.write(buf, 0, bytesRead);
                }

                // A cancel during the copy is reported as cancelled, not finished, even if part of
                // the file was written.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();

                } else {
                    // All pages are reported as written, since the whole file is copied.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                }
            } catch (Exception e) {
                // Any error, such as a missing file, is reported as a failed write with its
                // message.
                callback.onWriteFailed(e.getMessage());

            } finally {
                if (input != null && output != null) {
                    try {
                        input.close();
                        output.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }

            }
        }
    }
}

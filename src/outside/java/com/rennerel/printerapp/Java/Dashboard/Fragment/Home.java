/*
 * Home screen fragment that gathers content from a camera shot, picked images, an opened document,
 * the clipboard or a passport photo and hands it on to the crop, edit, web page or passport
 * screens. Each card tap sets mClickFlag to ignore repeat taps, then starts a picker or the camera
 * with a request code. onActivityResult dispatches on that code, scales images so neither side
 * exceeds Util.pageQuality, and stores them on the App object for the next screen. For non-premium
 * users the next step goes through showAd, which runs clickMethods with a flag string once the
 * interstitial closes, fails, or is not ready. onResume clears two temp folders, resets the tap
 * guard and shows or hides the upgrade button.
 */
package com.rennerel.printerapp.Java.Dashboard.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rennerel.printerapp.Java.Activity.Crop_Page;
import com.rennerel.printerapp.Java.Activity.DropBox;
import com.rennerel.printerapp.Java.Activity.File_Edit;
import com.rennerel.printerapp.Java.Activity.InAppPurchases;
import com.rennerel.printerapp.Java.Activity.Passport;
import com.rennerel.printerapp.Java.Activity.Webpage;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Fragment for the dashboard's home tab; it keeps one inflated view and one loaded interstitial ad
 * across its lifetime.
 */
public class Home extends Fragment {

    /**
     * Set by the scan, files, images, webpage and drive taps so a second tap is ignored while a
     * screen is starting; cleared in onResume and when the camera launch fails. The clipboard,
     * dropbox, upgrade and passport cards do not check it.
     */
    boolean mClickFlag = false;
    private ConstraintLayout scan_card, passport_card;
    private ConstraintLayout files_card;
    private ConstraintLayout images_card;
    private ConstraintLayout webpage_card;
    private ConstraintLayout drive_card;
    private ConstraintLayout clipboard_card;
    private ConstraintLayout dropbox_card;
    private View view;
    private Context context;
    private ConstraintLayout upgrade_button;
    private Util util;
    private CustomSharedPreference Pref;
    /**
     * mImageUri is the absolute path of the camera output file, set by createImageFile and read
     * back in the request-19 branch. The two folder paths are emptied by delete_Ptemp on every
     * resume.
     */
    private String mImageUri, path = "/data/user/0/com.rennerel.printerapp/app_Ptemp/", path2 = "/storage/emulated/0/Download/PrinterApp/";
    /**
     * Holds a loaded interstitial, or null before the first load finishes, after a failed load, or
     * once an ad has been shown.
     */
    private InterstitialAd mInterstitialAd_file;
    /**
     * The document picker's result, kept while an ad plays so that clickMethods can read its URI
     * after the ad closes.
     */
    private Intent fileIntent;
    /**
     * Flag strings passed to showAd and matched in clickMethods; Drive shares the Files branch
     * there.
     */
    private static final String Webpage = "Webpage";
    private static final String Clipboard = "Clipboard";
    private static final String Files = "Files";
    private static final String Drive = "Drive";
    private static final String Scan = "Scan";
    private static final String Image = "Image";

    /**
     * Handles the passport card's image pick. On RESULT_OK the whole result intent, not just its
     * URI, is forwarded to Passport under "result"; a cancelled pick does nothing.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent i = new Intent(context, Passport.class);
                    i.putExtra("result", result.getData());
                    startActivity(i);
                }
            });
    /**
     * Application object used as the hand-off point for bitmaps: setBitmap for a single page,
     * setBitmaps for a list; the next screen reads them from there.
     */
    private App mApp;

    public Home() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container, the context falls back to the application context.
        if (container == null) {
            context = getActivity().getApplicationContext();
        } else {
            context = container.getContext();
        }
        // Setup runs only when the view is first inflated. A later onCreateView returns the cached
        // view, so listeners, permission requests and ad loading are not repeated. findViews must
        // run before clickEvents because the listeners attach to the views it looks up; it also
        // creates util, which onResume uses.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            mApp = (App) getActivity().getApplicationContext();
            assignPermission((Activity) context);
            ispermissiongranted();
            findViews(view);
            clickEvents();
            onCreateTime();
        }
        return view;
    }

    private void onCreateTime() {
        // Premium users skip ad setup, so mInterstitialAd_file stays null for them; the premium
        // checks elsewhere keep them out of showAd.
        if (!Util.isPremium(context)) {
            Util.adInit();
            MobileAds.initialize(context, initializationStatus -> {
                loadAdFile();
            });
        }
    }

    /**
     * Loads asynchronously; the callback either stores the ad or clears the field. It is called
     * again after every ad closes or fails, so the next action usually has a fresh ad.
     */
    private void loadAdFile() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd_file = interstitialAd;
                        Log.i(Util.TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(Util.TAG, loadAdError.getMessage());
                        mInterstitialAd_file = null;

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Non-premium users keep the intent and see the ad first; clickMethods(Files) then
                // calls checkMimeType on the same URI, so both paths end the same way.
                if (requestCode == 4) {
                    if (!Util.isPremium(context)) {
                        fileIntent = data;
                        showAd(Files);
                    } else {
                        checkMimeType(data.getData());
                    }
                }
            }
            //Click Image
            if (requestCode == 19 && resultCode == Activity.RESULT_OK) {

                //Rotating Image From camera
                ExifInterface ei = null;
                try {
                    ei = new ExifInterface(mImageUri);
                } catch (IOException e) {
                    //Error
                }
                // When EXIF cannot be read, orientation stays UNDEFINED and the switch below
                // leaves the image unrotated.
                int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);

                Bitmap rotatedBitmap = null;
                try {
                    rotatedBitmap = BitmapFactory.decodeFile(mImageUri);
                } catch (Exception e) {
                    //Error
                }
                // Only the three plain rotations are corrected; mirrored or other EXIF values
                // leave the bitmap as decoded.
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
                }

                // Caps the longer side at pageQuality and keeps the aspect ratio with integer
                // division. If pageQuality were 2000, a 4000 wide by 3000 high photo first gets
                // height 2000 and width 4000*2000/3000 = 2666; the second check then gives height
                // 2000*2000/2666 = 1500 and width 2000. A 3000 by 4000 photo stops after the first
                // check at 1500 by 2000.
                int height = rotatedBitmap.getHeight(), width = rotatedBitmap.getWidth();

                if (height > Util.pageQuality(context)) {
                    width = (width * Util.pageQuality(context)) / height;
                    height = Util.pageQuality(context);
                }

                if (width > Util.pageQuality(context)) {
                    height = (height * Util.pageQuality(context)) / width;
                    width = Util.pageQuality(context);
                }
                rotatedBitmap = Util.getCompressedBitmap(rotatedBitmap, height, width);
                // The scaled bitmap is encoded as JPEG at quality 100 and decoded again, so the
                // stored bitmap is the decoded JPEG copy.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));

                // Stored before either branch so Crop_Page finds it whether it is opened here or
                // later from clickMethods(Scan).
                mApp.setBitmap(compressedBitmap);
                if (!Util.isPremium(context)) {
                    showAd(Scan);
                } else {
                    Intent i = new Intent(context, Crop_Page.class);
                    i.putExtra("flag", "Home");
                    // Started for result with 23 so that a confirmed crop comes back here and
                    // opens File_Edit in scan mode.
                    startActivityForResult(i, 23);
                }
            }

            //Crop Page
            else if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
                Intent i = new Intent(context, File_Edit.class);
                i.putExtra("scan", "yes");
                startActivity(i);
            }
            //Image
            else if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null)
                try {
                    ArrayList<Bitmap_List> bitmap_lists = new ArrayList<>();
                    // A multi-select pick arrives as ClipData; a single pick arrives only in
                    // getData, handled by the else branch.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount(); //evaluate the count before the for loop --- otherwise, the count is evaluated every loop.
                        // At most the first 10 images are used and the rest are ignored. The loop
                        // index becomes the Bitmap_List id, so ids run from 0 to 9.
                        if (count > 10) {
                            count = 10;
                        }
                        for (int i = 0; i < count; i++) {
                            Uri imageUri = data.getClipData().getItemAt(i).getUri();
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                            int height = bitmap.getHeight(), width = bitmap.getWidth();

                            // Same longest-side cap as the camera branch, applied to each image.
                            if (height > Util.pageQuality(context)) {
                                width = (width * Util.pageQuality(context)) / height;
                                height = Util.pageQuality(context);
                            }

                            if (width > Util.pageQuality(context)) {
                                height = (height * Util.pageQuality(context)) / width;
                                width = Util.pageQuality(context);
                            }

                            bitmap = Util.getCompressedBitmap(bitmap, height, width);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));

                            bitmap_lists.add(new Bitmap_List(i, false, compressedBitmap));
                        }
                    } else {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());

                        int height = bitmap.getHeight(), width = bitmap.getWidth();

                        if (height > Util.pageQuality(context)) {
                            width = (width * Util.pageQuality(context)) / height;
                            height = Util.pageQuality(context);
                        }

                        if (width > Util.pageQuality(context)) {
                            height = (height * Util.pageQuality(context)) / width;
                            width = Util.pageQuality(context);
                        }
                        bitmap = Util.getCompressedBitmap(bitmap, height, width);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));

                        // A single pick is stored with id 0, matching the first id of a
                        // multi-select.
                        bitmap_lists.add(new Bitmap_List(0, false, compressedBitmap));
                    }
                    // Replaces the App's list before either branch; File_Edit is opened with the
                    // "images" extra directly, or through clickMethods(Image) after the ad.
                    mApp.setBitmaps(bitmap_lists);
                    if (!Util.isPremium(context)) {
                        showAd(Image);
                    } else {
                        Intent i = new Intent(context, File_Edit.class);
                        i.putExtra("images", "images");
                        startActivity(i);
                    }
                } catch (IOException e) {
                }
        } catch (Exception e) {
            Log.d(Util.TAG, "onActivityResult: " + e.getMessage());
        }
    }

    private void checkMimeType(Uri contentUri) {
        // Maps the resolver's MIME type to a file extension; only "pdf" gets the page-count check.
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String extension = mime.getExtensionFromMimeType(cR.getType(contentUri));
        if ("pdf".equals(extension)) {
            ParcelFileDescriptor file;
            try {
                // If opening fails, file stays null, the PdfRenderer constructor below throws, and
                // that catch leaves the user on this screen.
                file = context.getContentResolver().openFileDescriptor(contentUri, "r");
            } catch (Exception e) {
                //Error
                e.printStackTrace();
                file = null;
            }

            try {
                // Opened only to count pages and closed at once. A document over 100 pages shows
                // the large-file alert instead of opening, and the URI is passed on under the
                // "Bitmap_List" key.
                PdfRenderer pdfRenderer = new PdfRenderer(file);
                int pages = pdfRenderer.getPageCount();
                pdfRenderer.close();

                if (pages > 100) {
                    Util.fileAlert(context.getResources().getString(R.string.Large_file_Desc), getActivity());
                } else {
                    Intent i = new Intent(context, File_Edit.class);
                    i.putExtra("Bitmap_List", contentUri);
                    startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Text and image documents go straight to File_Edit with their URI.
            Intent i = new Intent(context, File_Edit.class);
            i.putExtra("Bitmap_List", contentUri);
            startActivity(i);
        }
    }

    /**
     * Rotates about the origin and lets createBitmap fit the rotated bounds with filtering on, so
     * 90 and 270 degrees swap width and height; a 4000x3000 source becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

            }
        }
    }

    /**
     * On API 30 and later this checks all-files access; earlier versions check the
     * READ_EXTERNAL_STORAGE runtime permission.
     */
    public boolean ispermissiongranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * On API 30 and later it first tries a document-tree intent carrying the package URI, and
     * falls back to the all-files-access settings screen if starting that throws. Earlier versions
     * request storage and camera permissions at runtime, all with code 101.
     */
    public void takePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", context.getPackageName())));
                startActivityForResult(intent, 101);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 101);
            }
        } else {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    101);

        }
    }

    /**
     * createTempFile is used only to get a unique name in the public Pictures folder. The file is
     * deleted at once so the camera app can create it, and only its path is kept in mImageUri.
     */
    private File createImageFile() {
        String uuid = UUID.randomUUID().toString();
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    uuid,         /* prefix */
                    ".jpg",            /* suffix */
                    storageDir     /* directory */
            );
            image.delete();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(Util.TAG, "createImageFile: " + e.getMessage());
            // A null return makes the delete call in scanCardClick throw; its catch then clears
            // mClickFlag.
            return null;
        }
        mImageUri = image.getAbsolutePath();
        return image;
    }

    /**
     * Defers the action named by flag until the ad is done. Dismissal and failure both run the
     * action and start loading the next ad. A successful show clears the field so the same ad is
     * not shown twice. With no ad ready, the action runs at once and a load begins.
     */
    private void showAd(String flag) {
        if (mInterstitialAd_file != null) {
            mInterstitialAd_file.show(getActivity());
            mInterstitialAd_file.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    clickMethods(flag);
                    loadAdFile();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    clickMethods(flag);
                    loadAdFile();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd_file = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            clickMethods(flag);
            loadAdFile();
        }
    }

    /**
     * Performs the step that showAd deferred. Scan restarts Crop_Page with request 23 so the crop
     * result still reaches onActivityResult.
     */
    private void clickMethods(String flag) {
        switch (flag) {
            case Image:
                Intent i = new Intent(context, File_Edit.class);
                i.putExtra("images", "images");
                startActivity(i);
                break;
            case Files:
            case Drive:
                // Files and Drive need the intent saved in the request-4 branch; without it
                // nothing happens.
                if (fileIntent != null)
                    checkMimeType(fileIntent.getData());
                break;
            case Scan:
                Intent scan = new Intent(context, Crop_Page.class);
                scan.putExtra("flag", "Home");
                startActivityForResult(scan, 23);
                break;
            case Webpage:
                webpageClick();
                break;
            case Clipboard:
                drawPage();
                break;
        }
    }

    private void clickEvents() {

        // Without camera permission, this tap only requests it with code 2 and does not open the
        // camera, so the user has to tap again after granting.
        scan_card.setOnClickListener(view -> {
            try {
                if (!mClickFlag) {
                    mClickFlag = true;
                    Util.analytics(context, "Home_scantap");
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                    } else {
                        scanCardClick();
                    }
                }
            } catch (Exception e) {
                Log.d("test_alex", "clickEvents: Exception : " + e.getMessage());
            }
        });

        files_card.setOnClickListener(view -> {
            if (!mClickFlag) {
                mClickFlag = true;
                Util.analytics(context, "Home_filestap");
                filesClick();
            }
        });
        images_card.setOnClickListener(view -> {
            if (!mClickFlag) {
                mClickFlag = true;
                Util.analytics(context, "Home_imagetap");
                imageCardClick();
            }
        });
        // Analytics is logged before the connectivity check here, while the drive card logs only
        // after connectivity and the tap guard pass.
        webpage_card.setOnClickListener(view -> {
            Util.analytics(context, "Home_webpagetap");
            if (Util.isConnected(context)) {
                if (!mClickFlag) {
                    mClickFlag = true;
                    webpageClick();
                }
            } else {
                Util.notConnectedToInternet(context);
            }
        });
        drive_card.setOnClickListener(v -> {
            if (Util.isConnected(context)) {
                if (!mClickFlag) {
                    mClickFlag = true;
                    Util.analytics(context, "Home_drivetap");
                    filesClick();
                }
            } else {
                Util.notConnectedToInternet(context);
            }
        });
        dropbox_card.setOnClickListener(view -> {
            // Reads the access token from the app's private preferences before opening DropBox.
            SharedPreferences prefs = context.getSharedPreferences("com.rennerel.printerapp", Context.MODE_PRIVATE);
            String token = prefs.getString("access-token", "");
            if (token != null || !token.equals("")) {
                startActivity(new Intent(context, DropBox.class));
            }
        });
        // The clipboard card has no tap guard; each tap renders the page again, through the ad for
        // non-premium users.
        clipboard_card.setOnClickListener(view -> {
            Util.analytics(context, "Home_clipboardtap");
            if (!Util.isPremium(context)) {
                showAd(Clipboard);
            } else {
                drawPage();
            }
        });
        upgrade_button.setOnClickListener(v -> {
            Util.analytics(context, "subscriptionOpen_home");
            Intent intent = new Intent(context, InAppPurchases.class);
            intent.putExtra("flag", "Home_UpgradeButton");
            startActivity(intent);
            // The slide-up animation replaces the default transition of the purchases screen just
            // started.
            requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
        });
        passport_card.setOnClickListener(view -> {
            // Single image pick for the passport flow; the result is handled by launcher, not by
            // onActivityResult.
            Intent i = new Intent(Intent.ACTION_PICK);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            i.setType("image/*");
            launcher.launch(i);

        });
    }

    private void imageCardClick() {
        Intent i = new Intent(Intent.ACTION_PICK);
        // Allows multi-select inside a chooser with request code 24; the selection comes back as
        // ClipData or a single URI.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.pick_image_title)), 24);
    }

    private void webpageClick() {
        Intent i = new Intent(context, Webpage.class);
        i.putExtra("webFlag", "webpage");
        // Starts Webpage with the "webpage" flag and a scene-transition animation, with no result
        // expected.
        startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * The camera writes a full-size image to the file behind a FileProvider URI. Request 19 then
     * reads that file from mImageUri, so createImageFile must run before the intent is sent.
     */
    private void scanCardClick() {
        Intent imageCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File Imagefile = createImageFile();
        try {
            Imagefile.delete();
            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.rennerel.printerapp", Imagefile));
            startActivityForResult(imageCapture, 19, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        } catch (Exception e) {
            Log.d(Util.TAG, "clickEvents: " + e.getMessage());
            mClickFlag = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a purchase made meanwhile hides the upgrade
        // button, and temp files from the last job are removed before a new one starts.
        util.check_latest_update(context);
        delete_Ptemp();
        mClickFlag = false;
        if (Util.isPremium(context)) {
            upgrade_button.setVisibility(View.GONE);
        } else {
            upgrade_button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes every top-level entry in each folder. A missing folder makes listFiles return null,
     * and the exception is caught and logged. Each folder has its own try, so a failure in the
     * first still lets the second be cleared. File.delete does not remove a non-empty subfolder.
     */
    private void delete_Ptemp() {
        try {
            File directory = new File(path);
            File[] all_files = directory.listFiles();
            for (int i = 0; i < all_files.length; i++) {
                String fname_photo = all_files[i].getName();
                File g = new File(path, fname_photo);
                if (g.exists()) {
                    all_files[i].delete();
                }
            }
        } catch (Exception ex) {
            Log.d("plogd", "delete_Ptemp: " + ex.getMessage());
        }
        try {
            File directory = new File(path2);
            File[] all_files = directory.listFiles();
            for (int i = 0; i < all_files.length; i++) {
                all_files[i].delete();
            }
        } catch (Exception ex) {
            Log.d("plogd", "delete_pdftemp: " + ex.getMessage());
        }
    }

    /**
     * Creates a temp file with the given prefix and suffix in a hidden folder at the external
     * storage root, making the folder first if it does not exist.
     */
    private File createTemporaryFile(String part, String ext) throws Exception {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    private void drawPage() {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();

            if (clipData != null) {
                String text = "";

                // Takes the first clip item that has text. If none has text, the page is rendered
                // blank.
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getText() != null) {
                        text = clipData.getItemAt(i).getText().toString();
                        break;
                    }
                }

                int pageWidth = 1500;
                // A width-to-height ratio of 1.4142 gives a 1500 by 2121 page, since (int) 2121.3
                // is 2121.
                int pageHeight = (int) (1.4142 * pageWidth);
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);

                TextPaint paint = new TextPaint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(50);
                // Text is wrapped to the page width at size 50 with 2 extra pixels between lines,
                // and only on API 28 and later; earlier versions get a blank white page.
                if (Build.VERSION.SDK_INT >= 28) {
                    StaticLayout mTextLayout = new StaticLayout(text, paint, pageWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 2.0f, true);
                    mTextLayout.draw(canvas);
                }

                // Page with a 5% larger white frame around the text
                Bitmap bit = Bitmap.createBitmap(pageWidth * 105 / 100, pageHeight * 105 / 100, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bit);
                canvas2.drawColor(Color.WHITE);

                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                // The framed page is 1500*105/100 = 1575 by 2121*105/100 = 2227. Drawn at (30,
                // 30), the text page leaves margins of 30 on the left and top, 45 on the right and
                // 76 at the bottom.
                canvas2.drawBitmap(bitmap, 30, 30, paint2);

                // PNG round-trip; if it fails, the unencoded framed bitmap is stored instead.
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    bit = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray), null, null);
                } catch (Exception e) {
                    //Error Image
                }

                mApp.setBitmap(bit);
                Intent i = new Intent(context, File_Edit.class);
                startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else {
                // A null primary clip shows the empty-clipboard sheet instead of opening the
                // editor.
                clipboardEmpty();
            }
        } catch (Exception e) {
            Log.d(Util.TAG, "drawPage: " + e.getMessage());
        }
    }

    public void clipboardEmpty() {
        // Bottom sheet whose only control is a close button that dismisses it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.empty_clipboard_dialog);
        Button close_button = bottomSheetDialog.findViewById(R.id.clipboard_close_button);
        close_button.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private void filesClick() {
        String[] mimeTypes = {"text/*", "application/pdf", "image/*"};
        try {
            Intent i1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i1.setType("*/*");
            i1.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            i1.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(i1, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews(View view) {
        scan_card = view.findViewById(R.id.scan_card);
        files_card = view.findViewById(R.id.files_card);
        images_card = view.findViewById(R.id.images_card);
        webpage_card = view.findViewById(R.id.webpage_card);
        drive_card = view.findViewById(R.id.drive_card);
        clipboard_card = view.findViewById(R.id.clipboard_card);
        dropbox_card = view.findViewById(R.id.dropbox_card);
        upgrade_button = view.findViewById(R.id.upgrade_button);
        passport_card = view.findViewById(R.id.passport_card);
        // util and Pref are created here as well, so this must run before onResume reads util.
        util = new Util(context);
        Pref = new CustomSharedPreference(context);
        Util.analytics(context, "Homescreen_view");
    }

    /**
     * Both SDK branches build the same seven-permission list. If any permission is missing, all of
     * them are requested together with code 1.
     */
    public void assignPermission(Activity activity) {
        String permissionsList[];
        if (Build.VERSION.SDK_INT >= 30) {
            permissionsList = new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_DOCUMENTS,
                    Manifest.permission.CAMERA
            };
        } else {
            permissionsList = new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_DOCUMENTS,
                    Manifest.permission.CAMERA
            };
        }
        if (!hasPermissions(permissionsList)) {

            androidx.core.app.ActivityCompat.requestPermissions(activity, permissionsList, 1);

        }
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all give true.
     */
    public boolean hasPermissions(String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}

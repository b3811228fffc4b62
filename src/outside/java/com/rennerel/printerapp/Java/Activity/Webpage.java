/*
 * An Android screen that hosts a browser view where the user can search, browse and switch to a
 * desktop user agent, then turn what they see into bitmaps for the File_Edit screen. Pressing
 * print takes a snapshot of the whole rendered page, either directly or after an interstitial ad
 * for non-premium users. Tapping a link ending in ".pdf" opens a dialog whose download button
 * starts a background task. That task saves the file in private storage, checks its page count and
 * renders up to 100 pages into bitmaps. Both paths pass their bitmaps through the shared App
 * object and the splitList field before starting File_Edit.
 */
package com.rennerel.printerapp.Java.Activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Webpage extends AppCompatActivity {

    WebView webview;
    private Context context;
    CardView desktop_mode;
    private ImageView close_button, back_page, desktop_image, search_page;
    private EditText url_edittext;
    /**
     * True while the desktop user agent is applied; flipped only by the desktop_mode click
     * handler, which also swaps the icon and card colour to match.
     */
    boolean dektop_flag = false;
    private ConstraintLayout progress_bar;
    private ConstraintLayout search_parent;
    /**
     * Pixel width of search_parent, used as the 100% width of the progress bar; it stays 0 until
     * the runnable posted in onCreate runs after layout.
     */
    private int progress_width = 0;
    private App mApp;
    /**
     * Bitmaps handed to File_Edit through App; the snapshot path appends to it and then clears it,
     * while convert_pdf replaces it with a freshly rendered list.
     */
    private ArrayList<Bitmap_List> splitList;
    /**
     * Holds a loaded interstitial, or null when none has loaded, loading failed, or the last one
     * has already been shown.
     */
    private InterstitialAd mInterstitialAd_file;
    private ImageView print_web;
    /**
     * Taken from the "webFlag" intent extra; "webpage" selects the Google start page and enables
     * the download analytics event, and any other value loads the other start page.
     */
    String webviewFlag = "webpage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.setStatusBarColor(getWindow(), getApplicationContext());
        // Must run before any WebView is created, which is why it precedes setContentView; it
        // makes capturePicture in onPageFinished(WebView) record the whole document rather than
        // only the visible area.
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_webpage);
        context = this;
        mApp = ((App) getApplicationContext());
        // Clears any single bitmap left in App by an earlier screen, so File_Edit only sees one
        // set by this activity.
        mApp.setBitmap(null);
        splitList = new ArrayList<>();
        webview = findViewById(R.id.webview);
        desktop_mode = findViewById(R.id.desktop_mode);
        close_button = findViewById(R.id.close_button);
        url_edittext = findViewById(R.id.url_edittext);
        back_page = findViewById(R.id.back_page);
        search_page = findViewById(R.id.search_page);
        desktop_image = findViewById(R.id.desktop_image);
        print_web = (ImageView) findViewById(R.id.print_web);
        search_parent = findViewById(R.id.search_parent);
        progress_bar = findViewById(R.id.progress_bar);

        // Ads are prepared only for non-premium users, and the first ad request waits until
        // MobileAds initialization reports completion.
        if (!Util.isPremium(context)) {
            Util.adInit();
            MobileAds.initialize(context,
                    status -> loadAdFile());
        }

        webviewFlag = getIntent().getStringExtra("webFlag");

        if (webviewFlag.equals("webpage"))
            webview.loadUrl("https://www.google.com/");
        else
            webview.loadUrl("https://www.refseek.com/docs/");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new MyWebViewClient());
        // get the width of parent layout
        search_parent.post(() -> progress_width = search_parent.getWidth());


        url_edittext.setText(webview.getUrl());

        desktop_mode.setOnClickListener(view -> {
            if (!dektop_flag) {
                dektop_flag = true;
                setDesktopMode(webview, true);
                desktop_image.setImageDrawable(context.getResources().getDrawable(R.drawable.desktop_selected_ic));
                desktop_mode.setCardBackgroundColor(context.getResources().getColor(R.color.theme_blue));
            } else {
                dektop_flag = false;
                setDesktopMode(webview, false);
                desktop_image.setImageDrawable(context.getResources().getDrawable(R.drawable.desktop_ic));
                desktop_mode.setCardBackgroundColor(context.getResources().getColor(R.color.webpage_btn));
            }
        });

        close_button.setOnClickListener(view -> finish());

        try {
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (url.startsWith("https://www.google.com/search?q=")) {
                        url = (url.substring(32));
                    } else if (url.startsWith("https://www.google.com/")) {
                        url = (url.substring(23));
                    }
                    url_edittext.setText(url);
                    progress_bar.animate().setDuration(200).alpha(1);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same view, and returning true keeps the system
                    // from opening another app. A PDF link also loads in the view and additionally
                    // opens the download dialog.
                    view.loadUrl(url);

                    if (url.endsWith(".pdf")) {
                        downloadFileDialog(url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The bar fades out 50 ms after loading ends; onPageStarted fades it back in
                    // for the next load.
                    progress_bar.animate().setDuration(200).alpha(0).setStartDelay(50);
                }

                @Override
                public void onLoadResource(WebView view, final String url) {
                    super.onLoadResource(view, url);
                    if (url.endsWith(".pdf")) {

                    }
                }
            });
        } catch (Exception e) {

        }

        // Moves back through the browser history, and closes the screen once there is no earlier
        // page.
        back_page.setOnClickListener(view -> {
            if (webview.canGoBack()) {
                webview.goBack();
                hideKeyboard();
            } else {
                finish();
            }
        });

        search_page.setOnClickListener(view -> {
            performSearch();
            hideKeyboard();
        });

        //Search on keyboard button click
        url_edittext.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search key is consumed; returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Premium users get the snapshot at once; everyone else goes through showAd, which takes
        // the snapshot after the ad closes or fails to show.
        print_web.setOnClickListener(view -> {
            if (!Util.isPremium(context)) {
                showAd();
            } else {
                onPageFinished(webview);
            }
        });
    }


    /**
     * Method to show Ad to Free user every time
     */
    private void showAd() {
        // An ad is shown only if one has finished loading. In that case the snapshot waits for the
        // dismiss or failure callback, and each of those also requests a new ad, because an
        // interstitial can be shown only once.
        if (mInterstitialAd_file != null) {
            mInterstitialAd_file.show(this);
            mInterstitialAd_file.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    onPageFinished(webview);
                    loadAdFile();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    onPageFinished(webview);
                    loadAdFile();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd_file = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // No ad is ready, so the snapshot is taken immediately and a new ad request starts for
            // the next print.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            onPageFinished(webview);
            loadAdFile();
        }
    }

    /**
     * Method to Load Ad
     */
    private void loadAdFile() {
        // Loading runs asynchronously and only the callbacks update mInterstitialAd_file; a
        // failure leaves it null, so showAd falls back to an immediate snapshot.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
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

    /**
     * Builds a bottom-anchored, full-width dialog that closes on an outside touch; only its
     * download button starts the downloadPdf task for the given link.
     */
    private void downloadFileDialog(String url) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.download_file_dialog);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings while size,
        // gravity and animation are overridden.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation_sec;

        dialog.getWindow().setAttributes(wmlp);

        Button download = dialog.findViewById(R.id.download);
        Button close = dialog.findViewById(R.id.close);
        close.setOnClickListener(view -> dialog.dismiss());
        download.setOnClickListener(view -> {
            // The analytics event is recorded only when the screen was opened in "webpage" mode.
            if (webviewFlag.equals("webpage"))
                Util.analytics(context, "forms_webDownload");
            dialog.dismiss();
            URL url_str = null;
            try {
                url_str = new URL(url);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            new downloadPdf().execute(url_str);
        });
        dialog.show();

    }


    /**
     * Shows the download progress indicator on the UI thread, runs downloadFile on a background
     * thread, and hides the indicator once it returns, whether the download succeeded or not.
     */
    public class downloadPdf extends AsyncTask<URL, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar_download(context);
        }

        @Override
        protected Void doInBackground(URL... urls) {

            downloadFile(urls[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Util.hide_progressbar_download();
        }
    }

    //method to download file from given url
    private void downloadFile(URL downloadUrl) {
        // The name is built from Util.getPrinterDate, so each download gets a name based on that
        // value inside the app-private "Ptemp" directory.
        String fileName = "printer" + Util.getPrinterDate() + ".pdf";

        try {
            // The connection is wrapped by Firebase Performance Monitoring so that the request is
            // recorded as a network trace.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());
            urlConnection.setRequestMethod("GET");
            // connect
            urlConnection.connect();

            // get response code
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(Util.TAG, "Server returned HTTP " + urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage());
            }

            ContextWrapper cw =new ContextWrapper(getApplicationContext());
            // getDir creates the directory if it is missing, and MODE_PRIVATE keeps it inside the
            // app's own storage.
            File myFileDir = cw.getDir("Ptemp",Context.MODE_PRIVATE);
            File imagePath = new File(myFileDir, fileName);
            // Output stream to write file locally.
            FileOutputStream fileOutput = null;
            InputStream inputStream = null;
            try {
                fileOutput = new FileOutputStream(imagePath);
                // Input stream to read file - with 1k buffer.
                inputStream = urlConnection.getInputStream();
                // Read bytes to the Buffer until there is nothing more to read(-1).
                byte[] buffer = new byte[1024];
                int bufferLength;

                // read returns -1 at end of stream, and only bufferLength bytes are written
                // because the last read may fill just part of the 1024-byte buffer.
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } finally {
                // close the streams when complete
                try {
                    if (fileOutput != null) fileOutput.close();
                } finally {
                    try {
                        if (inputStream != null) inputStream.close();
                    } finally {
                        urlConnection.disconnect();
                    }
                }
            }

            /*
            * Check the page count of the downloaded file before converting it to bitmaps;
            * files with more than 100 pages are not converted and the user is notified
            * */
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(imagePath), "r");
            // The renderer is opened here only to read the page count and is closed straight away;
            // convert_pdf reopens the file for rendering.
            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);
            int downloadedPageCount = renderer.getPageCount();
            // Closing the renderer also closes the file descriptor.
            renderer.close();
            // This runs on the background thread, so UI work is posted to the main thread. For
            // example, 101 pages shows the large-file alert, while 100 pages goes on to
            // conversion.
            if (downloadedPageCount > 100) {
                runOnUiThread(() -> {
                    Util.hide_progressbar_download();
                    Util.fileAlert(getResources().getString(R.string.Large_file_Desc), this);
                });

            } else {
                // Passes a file Uri of the saved PDF to convert_pdf, which resolves it again
                // through the content resolver.
                new convert_pdf().execute(Uri.fromFile(imagePath));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Log.e(Util.TAG,"Download Error Exception "+e.getMessage());

        }
    }

    /**
     * Renders the saved PDF off the UI thread, then stores the pages in App and opens File_Edit
     * with the literal extra value "Done" under "file_uri".
     */
    public class convert_pdf extends AsyncTask<Uri, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Uri... image_uris) {
            // Replaces splitList with the new list, so any bitmaps left from an earlier snapshot
            // are not passed on.
            splitList = pdfToBitmap(image_uris[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mApp.setBitmaps(splitList);
            Intent intent = new Intent(context, File_Edit.class);
            intent.putExtra("file_uri", "Done");
            startActivity(intent);
        }
    }

    /**
     * Focus is cleared first so the field stops holding input, then the keyboard is hidden using
     * the field's window token.
     */
    private void hideKeyboard() {
        url_edittext.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(url_edittext.getWindowToken(), 0);
    }

    /**
     * Method to perform search the text in search field on WebView
     */
    private void performSearch() {
        String text = url_edittext.getText().toString();
        URLUtil.isValidUrl(text);
        // Text is always searched, never opened as a URL; the query is fully encoded, e.g. "cat food"
        // gives q=cat%20food.
        String search = "https://www.google.com/search?q=" + Uri.encode(text);
        // Once the search page starts loading, onPageStarted strips the 32-character prefix, so
        // the field shows the encoded query again.
        webview.loadUrl(search);
    }

    @Override
    public void onBackPressed() {
        // History navigation takes priority, and the default back action that closes the screen
        // runs only when there is no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @param webView  The WebView used to render the desktop mode.
     * @param desktop True to request the desktop site; false to restore the default user agent.
     */
    public void setDesktopMode(WebView webView, boolean desktop) {
        // Desktop mode replaces the first parenthesised platform part of the agent string. For
        // example, "Mozilla/5.0 (Linux; Android 12; Pixel) AppleWebKit/..." becomes "Mozilla/5.0
        // (X11; Linux x86_64) AppleWebKit/...". If the string has no parentheses, substring throws
        // and the catch keeps the unchanged agent.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (desktop) {
            try {
                String newAgent = webView.getSettings().getUserAgentString();
                String tempText = webView.getSettings().getUserAgentString()
                        .substring(newAgent.indexOf("("), newAgent.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString()
                        .replace(tempText, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString restores the WebView's default user agent.
            newUserAgent = null;
        }


        webView.getSettings().setUserAgentString(newUserAgent);
        // A wide viewport with overview mode zooms out to fit the page width; pinch zoom is
        // enabled without the on-screen zoom buttons.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Reloading is needed so the page is fetched again with the new user agent.
        webView.reload();
    }

    // Renders every page of the PDF into a bitmap
    private ArrayList<Bitmap_List> pdfToBitmap(Uri document)
    {
        ArrayList<Bitmap_List> bimages = new ArrayList<>();
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(document, "r");
            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);
            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page sizes are in points (1/72 inch), and the scale uses integer division: at
                // 420 dpi the factor is 5, so a 612x792 page becomes 3060x3960. If pageQuality
                // returned 2000, the height cap would give width 2000*3060/3960 = 1545 and height
                // 2000. The width check runs second, so both sides end up within the limit with
                // the aspect ratio kept.
                int width = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                int height = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();
                if (height > Util.pageQuality(context)) {
                    width = Util.pageQuality(context) * width / height;
                    height = Util.pageQuality(context);
                }
                if (width > Util.pageQuality(context)) {
                    height = Util.pageQuality(context) * height / width;
                    width = Util.pageQuality(context);
                }

                // Page rendering does not clear the target, so the page is first filled with
                // white. The white bitmap is then JPEG-encoded at quality 80 and decoded back, and
                // the decoded copy is the one the page renders into and that gets stored.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(paint);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                Bitmap bitmap_final = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, null);
                canvas.drawBitmap(bitmap_final, 0, 0, null);

                page.render(bitmap_final, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // The loop index is stored as the page's position, so pages stay in document
                // order.
                bimages.add(new Bitmap_List(i, false, bitmap_final));
                // PdfRenderer allows only one page open at a time, so each page must be closed
                // before the next openPage call.
                page.close();
            }
            renderer.close();


        } catch (Exception e) {
            Log.d(Util.TAG, "pdfToBitmap" + e.getMessage());

        }
        return bimages;
    }

    /**
     * Not a WebViewClient callback: it snapshots the whole document into one ARGB bitmap, stores
     * it in App both as a one-item list and as the single bitmap, and opens File_Edit with a scene
     * transition. An empty capture, with zero width or height, does nothing, and any exception is
     * silently ignored.
     */
    public void onPageFinished(WebView view) {
        try {
            Picture picture = view.capturePicture();
            if (picture.getHeight() > 0 && picture.getWidth() > 0) {
                Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);

                picture.draw(c);
                splitList.add(new Bitmap_List(0, false, b));
                mApp.setBitmaps(splitList);
                mApp.setBitmap(b);
                startActivity(new Intent(context, File_Edit.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                // Clearing after the activity starts means the next snapshot again begins from an
                // empty list with a single entry at index 0.
                splitList.clear();
            }
        } catch (Exception e) {
        }
    }



    /**
     * Despite its name this is a chrome client, used only to size the progress bar from load
     * progress.
     */
    private class MyWebViewClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            TransitionManager.beginDelayedTransition(progress_bar);

            ViewGroup.LayoutParams params = progress_bar.getLayoutParams();
            // The width is the measured parent width scaled by the percentage, e.g. 1080 px at 45%
            // gives 486 px; the delayed transition above animates the change.
            params.width = progress_width * newProgress / 100;
            progress_bar.setLayoutParams(params);

        }


    }
}

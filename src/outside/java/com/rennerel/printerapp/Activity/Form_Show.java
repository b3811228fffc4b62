/*
 * Displays the form held in the App object's selectedForm field and lets the user edit or print
 * its PDF. onCreate fills the header, the preview, and the document and eligibility lists from
 * that FormData. Edit and Print taps go through showAdThen, then handleAction, which routes to
 * startEdit or startPrint. Each of those records the selection in Firestore and, when online, runs
 * DownloadFormTask to save the PDF privately. Print hands the file to the system PrintManager;
 * edit chains PdfToBitmapTask, whose page bitmaps reach File_Edit through the App object's
 * editPages field.
 */
package com.rennerel.printerapp.Activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.R;

import printing.FormPrintAdapter;

import model.RenderedPage;
import model.FormData;

import helper.AppUtils;
import helper.PrefsManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q4.f_2;
import q4.k_2;
import q4.m_2;

import x9.j_2;
import x9.q_2;

import adapter.PreviewAdapter;
import adapter.StringListAdapter;

public class Form_Show extends AppCompatActivity {

    public Context context;
    public App app;
    public View mainLayout, eligibilityView, docView, descView,divider;
    /**
     * Used as the preview's layout orientation and as the zero offset in the download copy loop.
     */
    public static final int ZERO_VALUE = 0;
    public ImageView formIcon;
    public PrefsManager prefs;
    /**
     * Copied from app.selectedForm in onCreate and read by every later step, including both
     * background tasks.
     */
    public FormData formData;
    /**
     * Rebuilt by each PdfToBitmapTask run and handed to app.editPages when that run finishes.
     */
    public ArrayList<RenderedPage> renderedPages;
    public TextView formNameView, lastUpdateView, categoryView, countryView, descriptionView;
    public PreviewAdapter previewAdapter;
    public StringListAdapter formAdapter, eligibilityAdapter;
    public TextView eligibilityHeaderView, formHeaderView,textView3;
    public CardView backCard, noInternetView;
    public Button editButton, printButton;
    public RecyclerView previewRecyclerView, formRecyclerView, eligibilityRecyclerView;
    public CardView feedbackCard;
    public FirebaseFirestore firebaseFirestore;
    /**
     * Holds a loaded ad or null. It is cleared on a load failure and by the e() callback, and
     * refilled by loadInterstitialAd.
     */
    public z4.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(getWindow(),getApplicationContext());
        setContentView(R.layout.activity_form_show);
        context = Form_Show.this;
        mainLayout = findViewById(R.id.mainLayout);
        previewRecyclerView = findViewById(R.id.previewRV);
        backCard = findViewById(R.id.back_button);
        app = (App) getApplicationContext();
        formIcon = (ImageView) findViewById(R.id.form_icon);
        formNameView = (TextView) findViewById(R.id.form_name);
        lastUpdateView = (TextView) findViewById(R.id.lastupdate_date);
        categoryView = (TextView) findViewById(R.id.category_name);
        countryView = (TextView) findViewById(R.id.country_name);
        descriptionView = (TextView) findViewById(R.id.formdescription);
        formRecyclerView = (RecyclerView) findViewById(R.id.formRDEV);
        eligibilityRecyclerView = (RecyclerView) findViewById(R.id.formEligibilityRV);
        feedbackCard = (CardView) findViewById(R.id.feedback);
        formHeaderView = (TextView) findViewById(R.id.textView4);
        eligibilityHeaderView = (TextView) findViewById(R.id.textView5);
        docView = findViewById(R.id.doc_view);
        eligibilityView = findViewById(R.id.eligibility_view);
        editButton = (Button) findViewById(R.id.edit_forms);
        printButton = (Button) findViewById(R.id.print_forms);
        noInternetView = findViewById(R.id.noInternetView);
        divider=findViewById(R.id.divider3);
        descView=findViewById(R.id.desc_view);
        textView3=findViewById(R.id.textView3);

        prefs = new PrefsManager(context);
        firebaseFirestore = FirebaseFirestore.b();


        // Ads are only prepared for non-premium users. The interstitial is requested only after
        // the initialization callback fires, so interstitialAd stays null until then.
        if (!AppUtils.isPremiumUser(context)) {
            AppUtils.prepareAds();
            // Initialize the Google Mobile Ads SDK, then load the interstitial.
            m_2.a(context, initializationStatus -> loadInterstitialAd());
        }

        // The launching screen must set selectedForm first; a null value would throw at the icon
        // check below.
        formData = app.selectedForm;

        // The banner is only a hint and blocks nothing; startEdit and startPrint check
        // connectivity again when tapped.
        if (!AppUtils.isInternetAvailable(context)) {
            noInternetView.setVisibility(View.VISIBLE);

        } else {
            noInternetView.setVisibility(View.GONE);
        }

        // A failing icon load is printed and ignored, leaving the layout's default image.
        if (formData.iconUrl != null) {
            try {
                Glide.with(context).load(formData.iconUrl).into(formIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        formNameView.setText(formData.name);
        // Each label is joined with its raw value, so a null field shows as the text "null".
        lastUpdateView.setText( getString(R.string.last_update) + formData.lastUpdated);
        categoryView.setText(getString(R.string.category_colon) + formData.category);
        countryView.setText(getString(R.string.country_) + formData.country);
        // A null or empty description hides the text along with its divider, container and header.
        if (formData.description != null && formData.description.length() >= 1 && !(formData.description.equals(""))) {
            descriptionView.setText(formData.description);
        }else {
            descriptionView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        previewAdapter = new PreviewAdapter(Form_Show.this, formData);
        previewRecyclerView.setLayoutManager(new LinearLayoutManager(
                ZERO_VALUE, false));
        previewRecyclerView.setHasFixedSize(false);
        previewAdapter.setHasStableIds(false);
        previewRecyclerView.setNestedScrollingEnabled(true);
        previewRecyclerView.setAdapter(previewAdapter);
        formAdapter = new StringListAdapter(context, formData.documents);
        formRecyclerView.setLayoutManager(new LinearLayoutManager(
                1, false));
        formRecyclerView.setHasFixedSize(false);
        formAdapter.setHasStableIds(false);
        formRecyclerView.setNestedScrollingEnabled(true);
        formRecyclerView.setAdapter(formAdapter);

        eligibilityAdapter = new StringListAdapter(context, formData.eligibilityList);
        eligibilityRecyclerView.setLayoutManager(new LinearLayoutManager(
                1, false));
        eligibilityRecyclerView.setHasFixedSize(false);
        eligibilityAdapter.setHasStableIds(false);
        eligibilityRecyclerView.setNestedScrollingEnabled(true);
        eligibilityRecyclerView.setAdapter(eligibilityAdapter);

        // The adapters are built first even for a null or empty list; only the views are hidden,
        // so each section's header, container and list disappear together.
        if (formData.documents == null || formData.documents.size() < 1) {
            formHeaderView.setVisibility(View.GONE);
            docView.setVisibility(View.GONE);
            formRecyclerView.setVisibility(View.GONE);
        }

        if (formData.eligibilityList == null || formData.eligibilityList.size() < 1) {
            eligibilityHeaderView.setVisibility(View.GONE);
            eligibilityView.setVisibility(View.GONE);
            eligibilityRecyclerView.setVisibility(View.GONE);
        }


        backCard.setOnClickListener(v -> finish());
        feedbackCard.setOnClickListener(v -> {
            Intent intent = new Intent(Form_Show.this, FeedbackForm.class);
            startActivity(intent);
        });
        // Both buttons pass capitalized action names, which handleAction matches exactly.
        editButton.setOnClickListener(v -> showAdThen("Edit"));

        printButton.setOnClickListener(v -> showAdThen("Print"));
    }

    /**
     * Builds nested maps forms → country_name → forms → form_id → selectedCount, so the write
     * reaches only that one form's counter. For example, country "IN" and form "f1" give
     * {forms:{IN:{forms:{f1:{selectedCount:…}}}}}.
     */
    public final void saveFormSelection(String country_name, String form_id) {
        // Increments the form's selection count in Firestore.
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> data2_1 = new HashMap<>();
        Map<String, Object> data2_2 = new HashMap<>();
        Map<String, Object> data3 = new HashMap<>();
        Map<String, Object> data4 = new HashMap<>();
        j_2 selectedCount = j_2.b(1L);
        data.put("selectedCount", selectedCount);
        data2_1.put(form_id, data);
        data2_2.put("forms", data2_1);
        data3.put(country_name, data2_2);
        data4.put("forms", data3);
        FirebaseFirestore.b()
                .a("appData")
                .a("data")
                .b(data4, q_2.d);//merging data points, not overwriting
    }

    /**
     * The selection is recorded before the connectivity check, so it is attempted even when the
     * no-internet message is shown.
     */
    public final void startEdit() {
        saveFormSelection(formData.country, formData.formId);
        if (!AppUtils.isInternetAvailable(context)) {

            AppUtils.showNoInternetMessage(mainLayout, context.getResources(),context);

        } else {
            // The lowercase "edit" must match the check in DownloadFormTask.doInBackground.
            new DownloadFormTask().execute("edit");
        }
    }

    /**
     * Each call starts a new request. The callback below then either stores the ad for the next
     * tap or clears the field so showAdThen skips straight to the action.
     */
    public final void loadInterstitialAd() {
        f_2.a_2 adRequest = new f_2.a_2();

        f_2 adRequest2 = new f_2(adRequest);

        z4.a_2.a(
                context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest2,
                new z4.b_2() {
                    @Override
                    public void b(k_2 loadAdError) {
                        Log.i("plogd", loadAdError.b);
                        interstitialAd = null;
                    }

                    @Override
                    public void d(z4.a_2 intersAd) {
                        interstitialAd = intersAd;
                        Log.i("plogd", "onAdLoaded");

                    }

                });
    }

    public final void startPrint() {
        saveFormSelection(formData.country, formData.formId);
        if (!AppUtils.isInternetAvailable(context)) {
            AppUtils.showNoInternetMessage(mainLayout, context.getResources(),context);
        } else {
            // The lowercase "print" must match the check in DownloadFormTask.doInBackground.
            new DownloadFormTask().execute("print");
        }
    }

    /**
     * With an ad loaded, the action is deferred to the callback's a() or c() method, and each of
     * those requests the next ad. Without an ad, the action runs at once and a new ad is
     * requested.
     */
    public final void showAdThen(String action) {
        if (interstitialAd != null) {
            interstitialAd.d(this);
            this.interstitialAd.b(
                    new q4.d_2() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            handleAction(action);
                            loadInterstitialAd();
                        }

                        @Override
                        public void c(q4.a_2 adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            handleAction(action);
                            loadInterstitialAd();
                        }

                        @Override
                        public void e() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            handleAction(action);
            loadInterstitialAd();
        }
    }

    /**
     * Any string other than "Edit" or "Print" does nothing.
     */
    public final void handleAction(String action) {
        if (action.equals("Edit")) {
            startEdit();
        } else if (action.equals("Print")) {
            startPrint();
        }
    }

    /**
     * Downloads the form's PDF into app-private storage, then prints it or hands it to
     * PdfToBitmapTask. The download progress shown in onPreExecute is hidden in onPostExecute
     * whether or not the download succeeded.
     */
    public class DownloadFormTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showDownloadProgress(context);
        }

        @Override
        public Void doInBackground(String... strings) {
            // The single argument selects the follow-up step; any other value only downloads the
            // file.
            String action = strings[0];

            String filePrefix = "printer";
            String fileName2 = AppUtils.getTimeStamp();
            String fileNameSuffix = ".pdf";
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) formData.fileUrl.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    int response_code = httpURLConnection.getResponseCode();
                    String http_message = httpURLConnection.getResponseMessage();
                    Log.e("plogd", "Server returned HTTP " + response_code
                            + " " + http_message);
                }

                ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                // app-private directory "app_Ptemp"
                File directory = contextWrapper.getDir("Ptemp", Context.MODE_PRIVATE);
                // The timestamp gives each run its own file, for example "printer" + stamp +
                // ".pdf" in the Ptemp directory.
                File file = new File(directory, filePrefix + fileName2 + fileNameSuffix);
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                InputStream inputStream = httpURLConnection.getInputStream();

                byte[] buffer = new byte[1024];
                int bufferLength = ZERO_VALUE;

                // Copies the response body in 1024-byte chunks until read returns -1 at end of
                // stream; each write uses only the bytes actually read.
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, ZERO_VALUE, bufferLength);
                }

                if (action.equals("print")) {
                    try {
                        // Hand the downloaded PDF to the system print service
                        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                        String jobName = "Document";
                        PrintAttributes printAttributes = new PrintAttributes.Builder().build();
                        // FormPrintAdapter receives the saved file's name and path, so the print
                        // job reads the downloaded copy.
                        printManager.print(jobName, new FormPrintAdapter(Form_Show.this, file.getName(), file.getPath()), printAttributes);
                        //Custom Form Rating
                        if (prefs.preferences.getInt("CustomRatingTestforms", 0) == 0) {
                            prefs.editor.putInt("CustomRatingTestforms", 1);
                            prefs.editor.commit();
                            String ratingValue = prefs.preferences.getString("CustomRatingTest", "");
                            if (ratingValue.equals("1")) {
                                runOnUiThread(() -> AppUtils.showRatingDialog(Form_Show.this));
                            }
                        }
                    } catch (Exception exception) {
                        Log.d("plogd", "convert_images_pdf: " + exception.getMessage());
                    }
                } else if (action.equals("edit")) {
                    // The task shows its progress in onPreExecute, so it is started on the main thread.
                    runOnUiThread(() -> new PdfToBitmapTask().execute(Uri.fromFile(file)));
                }
                fileOutputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("plogd", "Download Error Exception " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            AppUtils.hideDownloadProgress();
        }
    }

    /**
     * Renders every page of the downloaded PDF into a bitmap for the edit screen. When done, it
     * stores the list in the App object and opens File_Edit.
     */
    public class PdfToBitmapTask extends AsyncTask<Uri, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showProgress(context);
        }

        @Override
        public Void doInBackground(Uri... uri) {
            // A fresh list per run; below Android N it stays empty and File_Edit still opens with
            // no pages.
            renderedPages = new ArrayList<>();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri[0], "r");

                    PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);

                    int count = pdfRenderer.getPageCount();
                    for (int i = 0; i < count; i++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(i);
                        // densityDpi / 72 is integer division, so 420 dpi gives a factor of 5. A
                        // 612×792-point page then becomes 3060×3960 pixels.
                        int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                        int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();

                        // Caps height at 2500 and scales width to match. In the example, width
                        // becomes 2500*3060/3960 = 1931 and height becomes 2500.
                        if (height > 2500) {
                            width = 2500 * width / height;
                            height = 2500;
                        }

                        // ARGB_8888 uses 4 bytes per pixel, so 1931×2500 needs about 19.3 MB per
                        // page.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                        //creating canvas to give color to the back of the bitmap
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(Color.parseColor("#FFFFFF"));
                        canvas.drawPaint(paint);
                        //generating a bitmap from the pdf render
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The white-filled bitmap is JPEG-encoded at quality 100 and decoded
                        // again. The decoded copy, bit_compress, is the one the page is rendered
                        // into and stored.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        Bitmap bit_compress = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
                        canvas.drawBitmap(bit_compress, 0, 0, null);
                        page.render(bit_compress, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // The first argument is the zero-based page index.
                        renderedPages.add(new RenderedPage(i, false, bit_compress));
                        // PdfRenderer allows only one open page at a time, so each page is closed
                        // before the next openPage.
                        page.close();
                    }
                    pdfRenderer.close();
                }
            } catch (Exception exception) {
                // An exception stops the loop, but pages already added are kept and still passed
                // on in onPostExecute.
                Log.d("plogd", "pdfToBitmap" + exception.getMessage());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Pages travel through the App object rather than the Intent, which carries only the
            // fixed "Done" extra.
            app.editPages = renderedPages;
            Intent intent = new Intent(Form_Show.this, File_Edit.class);
            intent.putExtra("file_uri", "Done");
            startActivity(intent);
            AppUtils.hideProgress();
        }
    }
}

/*
 * Shows one form taken from the application object, lets the user print or edit its PDF, and
 * collects feedback about it. onCreate runs findViews, then onCreateTime to fill the views, then
 * clickEvents to wire the buttons. For non-premium users, Edit and Print go through showAd and
 * then clickMethods; premium users go straight to editClick or printClick. Both of those record a
 * selection count in Firestore and start downloadPdf, whose downloadFile saves the PDF and then
 * either hands it to PrintManager or starts convert_pdf. convert_pdf renders each page to a
 * bitmap, stores the list in App and opens File_Edit.
 */
package com.rennerel.printerapp.Java.Activity;

import android.app.Dialog;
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
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.rennerel.printerapp.Java.Adapter.Form_Document_Adapter;
import com.rennerel.printerapp.Java.Adapter.Form_Preview_Adapter;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.JavaClass.Printer_Adapter;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Model_Class.Form_data;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Form_Show extends AppCompatActivity {
    /**
     * Action tags passed through showAd to clickMethods, so the same ad flow can resume either the
     * print or the edit action.
     */
    private static final String Print = "Print";
    private static final String Edit = "Edit";
    /**
     * The loaded interstitial, or null when none has loaded yet, loading failed, or the loaded one
     * has already been shown; showAd checks this to decide whether to show an ad at all.
     */
    private InterstitialAd mInterstitialAd;
    private CustomSharedPreference Pref;
    private FirebaseFirestore db;
    private RecyclerView formRDEV,formEligibilityRV;
    private Context context;
    private TextView category_name,country_name;
    private Form_Preview_Adapter form_preview_adapter;
    private Form_Document_Adapter formDocumentAdapter,formDocumentAdapterNew;
    private CardView back_button,feedback,noInternetView;
    private RecyclerView previewRV;
    private View view;
    private Form_data formData;
    private ImageView form_icon;
    private TextView form_name,lastupdate_date;
    private TextView formdescription;
    private Button edit_forms,print_forms;
    /**
     * Written by convert_pdf on its background thread and read in its onPostExecute, which passes
     * the list to App for File_Edit.
     */
    private ArrayList<Bitmap_List> bitmapArrayList;
    private App mApp;
    private View divider3,desc_view,doc_view,eligibility_view;
    private TextView textView4,textView3,textView5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: findViews must run first because onCreateTime and clickEvents read
        // context, mApp, Pref, db and the view fields that it assigns.
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_form_show);
        findViews();
        onCreateTime();
        clickEvents();
    }

    /**
     * Fills the screen from the Form_data that App holds and hides any section whose data is
     * missing. The ad is requested first, so it can be loading while the user reads the form.
     */
    private void onCreateTime() {
        InitializeAd();

        formData = mApp.getFormData();

        // Only a banner is shown when offline; the rest of the screen is still filled from the
        // data already held in memory.
        if(!Util.isConnected(context)) {
            noInternetView.setVisibility(View.VISIBLE);
        }
        else
            noInternetView.setVisibility(View.GONE);

        // A Glide failure is caught and only printed, so a bad thumbnail URL leaves the icon as it
        // is and does not stop the rest of the setup.
        if(formData.getThumbnailURL()!=null)
            try {
        Glide.with(context)
                .load(formData.getThumbnailURL())
                .into(form_icon);
               }
            catch (Exception e){
                e.printStackTrace();
            }
        form_name.setText(formData.getName());
        lastupdate_date.setText(getString(R.string.last_update)+formData.getLastUpdate());
        category_name.setText(getString(R.string.category_colon)+formData.getCategory());
        country_name.setText(getString(R.string.country_)+formData.getCountry());
        // A null or empty description hides the text together with its divider, container and
        // heading, so no empty section is left on screen.
        if(formData.getDiscription()!=null && formData.getDiscription().length()>=1
                && !formData.getDiscription().equals(""))
        formdescription.setText(formData.getDiscription());
        else{
            formdescription.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            desc_view.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }

        form_preview_adapter = new Form_Preview_Adapter(Form_Show.this,formData);
        previewRV.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        previewRV.setHasFixedSize(false);
        form_preview_adapter.setHasStableIds(false);
        previewRV.setNestedScrollingEnabled(true);
        previewRV.setAdapter(form_preview_adapter);

        // Required documents and eligibility use the same adapter type with different lists. The
        // adapters are created even when a list is null; the checks below then hide those
        // sections.
        formDocumentAdapter = new Form_Document_Adapter(context,formData.getRequired_document());
        formRDEV.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        formRDEV.setHasFixedSize(false);
        formDocumentAdapter.setHasStableIds(false);
        formRDEV.setNestedScrollingEnabled(true);
        formRDEV.setAdapter(formDocumentAdapter);

        formDocumentAdapterNew = new Form_Document_Adapter(context,formData.getEligibility());
        formEligibilityRV.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        formEligibilityRV.setHasFixedSize(false);
        formDocumentAdapterNew.setHasStableIds(false);
        formEligibilityRV.setNestedScrollingEnabled(true);
        formEligibilityRV.setAdapter(formDocumentAdapterNew);


        // A null or empty required-document list hides the heading, its container and the list
        // view.
        if(formData.getRequired_document()==null || formData.getRequired_document().size()<1){
            textView4.setVisibility(View.GONE);
            doc_view.setVisibility(View.GONE);
            formRDEV.setVisibility(View.GONE);

        }

        if(formData.getEligibility()==null || formData.getEligibility().size()<1){
            textView5.setVisibility(View.GONE);
            eligibility_view.setVisibility(View.GONE);
            formEligibilityRV.setVisibility(View.GONE);
        }
    }

    /**
     * Premium users skip ad setup completely, so mInterstitialAd stays null for them. That does
     * not matter, because their clicks never reach showAd.
     */
    private void InitializeAd() {
        if (!Util.isPremium(context)) {
            Util.adInit();
            // The first interstitial is requested only after MobileAds reports that initialization
            // has finished.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdWeb();
                }
            });
        }
    }
    /**
     * Requests one interstitial. On success it is kept in mInterstitialAd; on failure the field is
     * cleared, so showAd takes its no-ad path and runs the action right away.
     */
    private void loadAdWeb() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(Util.TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(Util.TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }


    private void clickEvents() {

        back_button.setOnClickListener((view)-> finish());
        // Feedback needs a connection because it is written to Firestore; when offline, only the
        // no-internet message is shown.
        feedback.setOnClickListener((view)->{
            if(!Util.isConnected(context))
                Util.noInternet(view,context.getResources(),context);
            else
            openFeedbackDialog(view);
        });

        // The analytics event is logged before the premium check, so it is counted for every tap,
        // whether or not an ad follows.
        edit_forms.setOnClickListener((view)-> {
            //Analytics
            Util.analytics(context,"forms_edit");
            if(!Util.isPremium(context))
                showAd(Edit);
            else
                editClick();
        });

        print_forms.setOnClickListener((view)-> {
            //Analytics
            Util.analytics(context,"forms_print");
            if(!Util.isPremium(context))
                showAd(Print);
            else
                printClick();
        });

    }

    /**
     * The selection count is sent before the connectivity check, so the write is attempted even
     * when the download is then refused for lack of a connection.
     */
    private void editClick() {
                sendCountFirebase(formData.getCountry(),formData.getDocID());
        if(!Util.isConnected(context))
            Util.noInternet(view,context.getResources(),context);
        else
            new downloadPdf().execute("edit");
    }

    /**
     * Same flow as editClick, but the action string "print" sends downloadFile down its printing
     * branch.
     */
    private void printClick() {
            sendCountFirebase(formData.getCountry(),formData.getDocID());

            if(!Util.isConnected(context))
                Util.noInternet(view,context.getResources(),context);
            else
                new downloadPdf().execute("print");

    }

    /**
     * Holds back the requested action until the ad is gone. When an ad is ready, the action runs
     * once the ad is dismissed or fails to show, and another ad is then requested. When no ad is
     * ready, the action runs at once and a new load starts, so later taps may get an ad.
     */
    private void showAd(String title) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Form_Show.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    clickMethods(title);
                    loadAdWeb();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    clickMethods(title);
                    loadAdWeb();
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
            clickMethods(title);
            loadAdWeb();
        }
    }

    /**
     * Maps the tag back to its action; any string other than the two constants does nothing.
     */
    private void clickMethods(String title) {
        if(title.equals(Edit))
            editClick();
        else if(title.equals(Print))
            printClick();
    }

    /**
     * Builds nested maps so the increment lands at forms.<country>.forms.<docId>.selectedCount in
     * document appData/data. For example, country "X" and doc "d1" add 1 to
     * forms.X.forms.d1.selectedCount. SetOptions.merge keeps the other countries and forms in that
     * document untouched.
     */
    private void sendCountFirebase(String Country, String DocId) {
        Map<String, Object> data = new HashMap<>();

        Map<String, Object> data2 = new HashMap<>();
        Map<String, Object> data3 = new HashMap<>();
        Map<String, Object> data4 = new HashMap<>();
        Map<String, Object> data5 = new HashMap<>();

        data5.put("selectedCount", FieldValue.increment(1L));
        data4.put(DocId,data5);
        data3.put("forms",data4);
        data2.put(Country,data3);
        data.put("forms",data2);

        FirebaseFirestore.getInstance().collection("appData").document("data")
                .set(data, SetOptions.merge());
    }


    /**
     * Runs downloadFile off the main thread, with the action string ("print" or "edit") as its
     * only argument. The download progress bar is shown before it starts and hidden when
     * downloadFile returns.
     */
    public class downloadPdf extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... strings) {
            downloadFile(strings[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // For edit, this bar is hidden before convert_pdf runs, and convert_pdf then shows its
            // own progress bar while the pages render.
            Util.show_progressbar_download(context);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        Util.hide_progressbar_download();
        }
    }

    /**
     * Takes the file Uri of the saved PDF, renders its pages in the background, and only then
     * opens the editor. The bitmaps are passed through App rather than the Intent; the "file_uri"
     * extra just carries a marker string.
     */
    public class convert_pdf extends AsyncTask<Uri,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(context);
        }

        @Override
        protected Void doInBackground(Uri... image_uris) {
            bitmapArrayList = pdfToBitmap(image_uris[0]);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mApp.setBitmaps(bitmapArrayList);

            Intent intent = new Intent(context,File_Edit.class);
            intent.putExtra("file_uri","Done");
            startActivity(intent);
            Util.hide_progressbar();
        }
    }

    /**
     * The file name comes from Util.getPrinterDate, so each download gets its own file in the
     * Ptemp directory instead of replacing an earlier one.
     */
    private void downloadFile(String action_type) {
        /* Downloads the form PDF into the private "Ptemp" directory,
         then prints it or opens it for editing */
        String file_name = "printer" + Util.getPrinterDate() + ".pdf";
        try {
            URL url = formData.getFileUrl();
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod("GET");
            connection.connect();
            // A non-200 status is only logged; the method still goes on to read the response body
            // and write it to the file.
            if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(Util.TAG, "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
            }
            ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
            // getDir returns, and creates if needed, a directory in the app's private storage, so
            // the saved PDF is not visible to other apps.
            File directory = contextWrapper.getDir("Ptemp", Context.MODE_PRIVATE);

            // Create the target file in the above directory
            File file = new File(directory, file_name);
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            InputStream inputStream = connection.getInputStream();

            // this is used for downloading
            byte[] buffer = new byte[1024];
            int bufferLength;

            // Copies the response to the file in 1024-byte chunks until read returns -1 at the end
            // of the stream.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            if(action_type.equals("print")) {
                try {
                    PrintManager manager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                    // Printer_Adapter receives the saved file's name and path, and uses them to
                    // feed the PDF to the print job.
                    manager.print(
                            "Document",
                            new Printer_Adapter(Form_Show.this, file.getName(), file.getPath()),
                            new PrintAttributes.Builder()
                            .build()
                    );
                    //Custom Rating Dialog
                    if(Pref.getintkeyvalue("CustomRatingTestforms")==0){
                            // Setting the flag to 1 before the check means the in-app rating
                            // prompt is considered only after the first print from this screen; it
                            // appears only if the CustomRatingTest preference is "1".
                            Pref.setintkeyvalue("CustomRatingTestforms",1);
                            if(Pref.getkeyvalue("CustomRatingTest").equals("1")){
                                Util.inAppRatingDialog(Form_Show.this);
                            }
                    }
                }
                catch (Exception e){
                    Log.d("plogd", "convert_images_pdf: "+e.getMessage());
                }
            }
            else if(action_type.equals("edit")){
                // For edit, the saved file is passed on to convert_pdf, which renders its pages to
                // bitmaps. It shows its progress in onPreExecute, so it is started on the main thread.
                runOnUiThread(() -> new Form_Show.convert_pdf().execute(Uri.fromFile(file)));
            }
            fileOutputStream.close();
            inputStream.close();

        } catch (Exception e) {
            // Log exception
            e.printStackTrace();
            // Any failure, such as no URL, a connection error or a write error, is caught here and
            // logged, and nothing is shown to the user. onPostExecute still hides the progress
            // bar.
            Log.e(Util.TAG, "Download Error Exception " + e.getMessage());
        }
    }
    /**
     * Renders each page of the PDF to a bitmap, numbered by page index and with the flag set to
     * false. If anything throws, the pages rendered so far are returned, so the list may be empty
     * or partial.
     */
    private ArrayList<Bitmap_List> pdfToBitmap(Uri pdfUri) {

        ArrayList<Bitmap_List> bitmaps=new ArrayList<>();
        PdfRenderer pdfRenderer = null;
        try {

            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(pdfUri, "r");

            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
            Bitmap bitmap;
            final int pageCount = pdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);


                // The DPI is divided by 72 in integer arithmetic before scaling the page size in
                // points. For example, 440 dpi gives 6, so a 612 x 792 page becomes 3672 x 4752.
                int width = context.getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = context.getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();

                // Caps the height at 2500 pixels while keeping the aspect ratio. For example, 3672
                // x 4752 becomes 3672*2500/4752 = 1931 wide and 2500 high.
                if(height>2500)
                {
                    width=width*2500/height;
                    height=2500;
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);



                // The new bitmap is filled white, encoded as a quality-100 JPEG and decoded again
                // into tempbitmap. tempbitmap is the copy the page is rendered onto and the one
                // added to the list.
                Canvas canvas = new Canvas(bitmap);
                Paint myPaint = new Paint();
                myPaint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(myPaint);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                Bitmap tempbitmap = BitmapFactory.decodeStream( new ByteArrayInputStream(outputStream.toByteArray()), null, null);
                canvas.drawBitmap(tempbitmap, 0, 0, null);
                page.render(tempbitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(new Bitmap_List(i,false,tempbitmap));

                // Each page must be closed before the next openPage call, because PdfRenderer
                // allows only one open page at a time.
                page.close();

            }
            pdfRenderer.close();
        } catch (Exception e) {

            Log.d(Util.TAG, "pdfToBitmap"+e.getMessage());

        }
        return bitmaps;
    }

    /**
     * One-element arrays serve as mutable flags that the two anonymous TextWatchers can share and
     * update. Send is enabled only while both the title and the description are non-empty.
     */
    private void openFeedbackDialog(View view) {
        final boolean title[]={false};
        final boolean desc[]={false};
        Dialog dialog = new Dialog(context);
        // The dialog has no title bar and a transparent background, is as wide as the screen, and
        // sits at the bottom with its own animation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.form_feedback_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation_sec;
        dialog.getWindow().setAttributes(layoutParams);


        CardView close_feedback_dialog = dialog.findViewById(R.id.close_feedback);
        EditText feedback_title = dialog.findViewById(R.id.feedbackTitleET);
        EditText feedback_text = dialog.findViewById(R.id.feedbackET);
        Button send_feedback = dialog.findViewById(R.id.submit_feedback);


        // The title field takes focus and the keyboard is requested, so the user can type right
        // away.
        feedback_title.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(feedback_title,InputMethodManager.SHOW_IMPLICIT);
        feedback_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0)
                    title[0] =true;
                else
                    title[0]=false;
                if(title[0] && desc[0]){
                    // Both watchers run the same check, so whichever field changes last decides
                    // whether the button shows the active or the deselected drawable.
                    send_feedback.setBackground(context.getResources().getDrawable(R.drawable.feedback_buttons));
                    send_feedback.setEnabled(true);
                }
                else{
                    send_feedback.setBackground(context.getResources().getDrawable(R.drawable.feedback_button_deselect));
                    send_feedback.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        feedback_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0)
                    desc[0]=true;
                else
                    desc[0] =false;
                if(title[0] && desc[0]){
                    send_feedback.setBackground(context.getResources().getDrawable(R.drawable.feedback_buttons));
                    send_feedback.setEnabled(true);
                }
                else{
                    send_feedback.setBackground(context.getResources().getDrawable(R.drawable.feedback_button_deselect));
                    send_feedback.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        close_feedback_dialog.setOnClickListener((view1)->dialog.dismiss());

        send_feedback.setOnClickListener((view1)->{

            // The feedback key comes from Util.getPrinterDate, so each submission adds a new entry
            // under feedbacks instead of replacing an earlier one. region is the default locale's
            // three-letter country code, for example "USA".
            String DocId = Util.getPrinterDate();
            String region = Locale.getDefault().getISO3Country();
            // Formats the time as day, abbreviated month name, four-digit year, then 24-hour hour
            // and minute, using the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
            String time  = formatter.format(new Date());

            Map<String, Object> data2 = new HashMap<>();
            Map<String, Object> data3 = new HashMap<>();
            Map<String, Object> data4 = new HashMap<>();

            data4.put("id",DocId);
            data4.put("response","none");
            data4.put("seen",false);
            data4.put("title",feedback_title.getText().toString());
            data4.put("region",region);
            data4.put("discription",feedback_text.getText().toString());
            data4.put("time",time);
            data3.put(DocId,data4);
            // The form's identity fields are written alongside the feedback map. With
            // SetOptions.merge, resubmitting updates them and adds the new feedback key, while the
            // earlier feedback entries stay.
            data2.put("form_Doc_ID",formData.getDocID());
            data2.put("form_ID",formData.getID());
            data2.put("form_Country",formData.getCountry());
            data2.put("form_Country_Code",formData.getCategoryCode());
            data2.put("feedbacks",data3);

            Util.show_progressbar_new(context);
            // The dialog closes before the write completes. The progress bar is hidden when it
            // completes; the thank-you dialog is shown only when the write succeeds.
            dialog.dismiss();

            // One document per form in form_feedback, keyed by the form's DocID, gathers all
            // feedback sent for that form.
            db.collection("form_feedback").document(formData.getDocID())
                    .set(data2, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Util.hide_progressbar_new();
                            if(task.isSuccessful()){
                                Util.show_thankyou_dialog(context);
                            }
                            else{
                                Toast.makeText(context, context.getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
        dialog.show();


    }
    /**
     * Besides looking up the views, this sets context, mApp, Pref and db. Everything else in the
     * class depends on these, so this must run before any other setup.
     */
    private void findViews() {
        context = Form_Show.this;
        view = findViewById(R.id.mainLayout);
        previewRV = findViewById(R.id.previewRV);
        back_button = findViewById(R.id.back_button);
        // The application object is cast to App; it supplies the Form_data shown here and receives
        // the rendered bitmaps for File_Edit.
        mApp = ((App) getApplicationContext());
        form_icon = findViewById(R.id.form_icon);
        form_name = findViewById(R.id.form_name);
        lastupdate_date = findViewById(R.id.lastupdate_date);
        category_name = findViewById(R.id.category_name);
        country_name = findViewById(R.id.country_name);
        formdescription = findViewById(R.id.formdescription);
        formRDEV  = findViewById(R.id.formRDEV);
        formEligibilityRV = findViewById(R.id.formEligibilityRV);
        feedback = findViewById(R.id.feedback);
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        doc_view = findViewById(R.id.doc_view);
        eligibility_view = findViewById(R.id.eligibility_view);
        edit_forms = findViewById(R.id.edit_forms);
        print_forms = findViewById(R.id.print_forms);
        noInternetView  =findViewById(R.id.noInternetView);
        divider3 = findViewById(R.id.divider3);
        desc_view=findViewById(R.id.desc_view);
        textView3 = findViewById(R.id.textView3);
        Pref = new CustomSharedPreference(context);
        db = FirebaseFirestore.getInstance();
    }
}

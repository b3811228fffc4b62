/*
 * Shows up to five printable thumbnails for one category and lets the user print or edit one from
 * a full-screen preview dialog. Choosing print or edit raises the item's selection counter in
 * Firestore, records the item index in position_item, and starts downloadPdf, which saves the PDF
 * into a private app folder. Print sends the file to the system print service as A4 colour without
 * margins. Edit starts convert_pdf on the UI thread, which renders every page to a bitmap, stores
 * the list in the App object and opens File_Edit. Each step shows a progress bar first and hides
 * it when its task ends.
 */
package com.rennerel.printerapp.Java.Adapter;

import android.app.Activity;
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
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.rennerel.printerapp.Java.Activity.File_Edit;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.JavaClass.Printer_Adapter;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Model_Class.Printable_Model_Class;
import com.rennerel.printerapp.Java.Model_Class.Printables_Model;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Printable_Item_Adapter extends RecyclerView.Adapter<Printable_Item_Adapter.MyViewHolder> {
    /**
     * This category's items. getItemCount shows at most the first five.
     */
    private ArrayList<Printable_Model_Class> urls;
    private ArrayList<Printables_Model> printables;
    private ArrayList<Bitmap_List> bitmaps;
    private App mApp;
    /**
     * Index of this category in printables, used to read its category ID for the selection
     * counter.
     */
    private int position_list = 0;
    /**
     * The print and edit buttons set this before starting the download, and downloadFile reads
     * from it which item to fetch, so it has to be set before execute.
     */
    int position_item = 0;
    private Activity activity;
    LayoutInflater inflater;

    public Printable_Item_Adapter(ArrayList<Printable_Model_Class> urls, ArrayList<Printables_Model> printables, int position, Activity activity) {
        this.activity = activity;
        mApp = (App) activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
        this.urls = urls;
        this.printables = printables;
        this.position_list = position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.printable_item_raw, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Only the first quick-look URL is used, as the thumbnail.
        Glide.with(activity).load((String) urls.get(position).getQuickLookURLs().get(0)).into(holder.printable_img);

        holder.printable_img.setOnClickListener(view -> {

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.card_preview);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            dialog.setCanceledOnTouchOutside(true);

            // The dialog's current window attributes are copied first, so only size, gravity and
            // animation are overridden. MATCH_PARENT in both directions makes the preview fill the
            // screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            lp.windowAnimations = R.style.DialogAnimation_sec;
            dialog.getWindow().setAttributes(lp);
            ImageView img_card = dialog.findViewById(R.id.printable_img);
            ImageView close_all = dialog.findViewById(R.id.close_all);
            Button print_card = dialog.findViewById(R.id.print_card);
            Button edit_card = dialog.findViewById(R.id.edit_card);
            TextView card_name = dialog.findViewById(R.id.card_name);
            CardView noInternetView = dialog.findViewById(R.id.noInternetView_);


            card_name.setText(urls.get(position).getCategory());
            Glide.with(activity).load((String) urls.get(position).getQuickLookURLs().get(0)).into(img_card);
            close_all.setOnClickListener(v -> dialog.dismiss());

            // Connectivity is checked once, when the dialog opens. When offline, the print and
            // edit buttons are hidden and the no-internet card is shown.
            if(!Util.isConnected(activity)){
                noInternetView.setVisibility(View.VISIBLE);
                print_card.setVisibility(View.GONE);
                edit_card.setVisibility(View.GONE);
            }else{
                noInternetView.setVisibility(View.GONE);
                print_card.setVisibility(View.VISIBLE);
                edit_card.setVisibility(View.VISIBLE);
            }


            print_card.setOnClickListener(v -> {
                Util.analytics(activity, "printables_print");
                // The counter is raised before the download, so it goes up even if the download
                // later fails.
                sendCountFirebase(printables.get(position_list).getCatID(), urls.get(position).getDocId());
                position_item = position;
                Util.show_progressbar_download(activity);
                // The "print" or "edit" argument decides what downloadFile does with the saved
                // file.
                new downloadPdf().execute("print");

                dialog.dismiss();

            });

            edit_card.setOnClickListener(v -> {

                Util.analytics(activity, "printables_edit");
                sendCountFirebase(printables.get(position_list).getCatID(), urls.get(position).getDocId());
                position_item = position;
                Util.show_progressbar_download(activity);
                new downloadPdf().execute("edit");
                dialog.dismiss();

            });


            dialog.show();
        });

    }

    /**
     * Runs downloadFile off the UI thread, then hides the download progress bar once it returns.
     * This happens even after a failure, because downloadFile catches its own exceptions.
     */
    public class downloadPdf extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... flag) {
            downloadFile(flag[0]);
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Util.hide_progressbar_download();

        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView printable_img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            printable_img = (ImageView) itemView.findViewById(R.id.printable_img);
        }
    }

    @Override
    public int getItemCount() {
        if (urls == null) {
            return 0;
        }
        // The strip is capped at five, so for example eight items show only the first five.
        if (urls.size() > 5) {
            return 5;
        } else {
            return urls.size();
        }
    }

    /**
     * The maps are nested so that, with merge, only the field
     * printables.catID.printables.docId.selectedCount in appData/data changes, and every other
     * field of the document stays as it is. FieldValue.increment(1) adds one on the server rather
     * than writing a value read here.
     */
    private void sendCountFirebase(String catID, String docId) {
        Map<String, Object> field = new HashMap<>();
        field.put("selectedCount", FieldValue.increment(1));
        Map<String, Object> doc = new HashMap<>();
        doc.put(docId, field);
        Map<String, Object> file = new HashMap<>();
        file.put("printables", doc);
        Map<String, Object> cat = new HashMap<>();
        cat.put(catID, file);
        Map<String, Object> finalname = new HashMap<>();
        finalname.put("printables", cat);
        FirebaseFirestore.getInstance().collection("appData").document("data").set(finalname, SetOptions.merge());
    }

    private void downloadFile(String flag) {
        String fileName = "printer" + Util.getPrinterDate() + ".pdf";
        try {

            // Firebase Performance wraps the connection so the request is measured. The item comes
            // from position_item, which the button handler set.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urls.get(position_item).getFileUrl().openConnection());
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // A non-OK status is only logged. For 4xx and 5xx statuses, getInputStream then
            // throws, which ends in the outer catch.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {

                Log.e(Util.TAG, "Server returned HTTP " + urlConnection.getResponseCode()
                        + " " + urlConnection.getResponseMessage());
            }

            // getDir creates this private app directory if it is missing, and the PDF is written
            // inside it.
            File directory = new ContextWrapper(activity).getDir("Ptemp", Context.MODE_PRIVATE);
            File file = new File(directory, fileName);

            FileOutputStream fileOutput = new FileOutputStream(file);
            InputStream inputStream = null;
            try {
                inputStream = urlConnection.getInputStream();

                // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } finally {
                // Both streams and the connection are closed even when copying fails, and the
                // exception still reaches the outer catch.
                fileOutput.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                urlConnection.disconnect();
            }
            // This runs on the background thread. The print path gives Printer_Adapter the file's
            // name and path, and requests A4, colour and no margins.
            if (flag.equals("print")) {
                try {
                    PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                    Printer_Adapter pda = new Printer_Adapter(activity, file.getName(), file.getPath());
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
                    builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                    printManager.print("Document", pda, builder.build());
                } catch (Exception e) {
                    Log.d("plogd", "convert_images_pdf: " + e.getMessage());

                }
            } else if (flag.equals("edit")) {
                // An AsyncTask has to be started from the UI thread, so convert_pdf is posted
                // there from this background task.
                activity.runOnUiThread(() -> new convert_pdf().execute(Uri.fromFile(file)));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(Util.TAG, "Download Error Exception " + e.getMessage());
        }
    }

    /**
     * Converts the downloaded PDF into page bitmaps in the background, then passes them to
     * File_Edit through the App object, with the extra "file_uri" set to "Done".
     */
    public class convert_pdf extends AsyncTask<Uri, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.show_progressbar(activity);
        }

        @Override
        protected Void doInBackground(Uri... image_uris) {
            // The result goes into the bitmaps field so that onPostExecute can pass it on. After
            // an error it holds an empty or partial list.
            bitmaps = pdfToBitmap(image_uris[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mApp.setBitmaps(bitmaps);
            Intent intent = new Intent(activity,File_Edit.class);
            intent.putExtra("file_uri", "Done");
            activity.startActivity(intent);
            Util.hide_progressbar();
        }
    }


    /**
     * Renders the pages in order, each into a Bitmap_List with index i and unselected. Any
     * exception is logged, and the pages finished so far are returned.
     */
    private ArrayList<Bitmap_List> pdfToBitmap(Uri pdfUri) {
        ArrayList<Bitmap_List> bitmaps = new ArrayList<>();
        try {
            ParcelFileDescriptor fileDescriptor = activity.getContentResolver().openFileDescriptor(pdfUri, "r");
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
            int pageCount = pdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                //Get the width & height of the page
                int width = (page.getWidth() * (activity.getResources().getDisplayMetrics().densityDpi  / 72));
                int height = (page.getHeight() * (activity.getResources().getDisplayMetrics().densityDpi / 72));
                //Limiting the MaxByteCount
                if (height > 2500) {
                    width = width * 2500 / height;
                    height = 2500;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                // A white-filled bitmap goes through a JPEG round trip at quality 100 and is
                // decoded again. The page is then rendered into the decoded bitmap, so any area
                // the page leaves blank stays white.
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(paint);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                canvas.drawBitmap(bitmap, 0, 0, null);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(new Bitmap_List(i, false, bitmap));
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next is opened.
                page.close();
            }
            pdfRenderer.close();
        } catch (Exception e) {
            Log.d(Util.TAG, "pdfToBitmap" + e.getMessage());
        }
        return bitmaps;
    }
}

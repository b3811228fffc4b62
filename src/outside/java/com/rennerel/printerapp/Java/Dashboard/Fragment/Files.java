/*
 * Fragment screen that lists three kinds of locally stored items, each kept in its own private app
 * directory: imported PDF files, saved draft PDFs with first-page thumbnails, and signature PNG
 * images, with a dropdown to switch between them. On creation a chain of AsyncTasks loads the
 * files, then the drafts, then the signatures. Each step builds its RecyclerView adapter on the
 * main thread before starting the next, and onResume later appends any newly written files to the
 * same shared lists. Taps print an item through the platform print framework, render every PDF
 * page to bitmaps for an editor screen, or offer to save or print a signature. New PDFs come from
 * the system document picker and are copied into the files directory on a background task.
 */
package com.rennerel.printerapp.Java.Dashboard.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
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
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils;
import com.rennerel.printerapp.Java.Activity.Add_Signature;
import com.rennerel.printerapp.Java.Activity.File_Edit;
import com.rennerel.printerapp.Java.Activity.InAppPurchases;
import com.rennerel.printerapp.Java.Adapter.Adapter_Sign_Edit;
import com.rennerel.printerapp.Java.Adapter.Draft_Adapter;
import com.rennerel.printerapp.Java.Adapter.Files_Adapter;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Dashboard.MainActivity;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Model_Class.Draft_Model;
import com.rennerel.printerapp.Java.Model_Class.Files_model;
import com.rennerel.printerapp.Java.Model_Class.Sign_Bitmap;
import com.rennerel.printerapp.Java.Utils.FileUtils;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

/**
 * Implements the click callbacks of the three adapters, so each adapter reports taps and menu
 * choices back here by position. Those positions index straight into files, draftList and
 * signBitmap, so each list must keep the same order its adapter shows.
 */
public class Files extends Fragment implements Files_Adapter.onItemClickFile, Draft_Adapter.onItemClickDraft, Adapter_Sign_Edit.onItemClickSign {
    private RecyclerView files_rv;
    private Files_Adapter files_adapter;
    private Draft_Adapter draft_adapter;
    private Adapter_Sign_Edit adapter_sign;
    private TextView twAdd_file;
    private FloatingActionButton floating_button, add_file_button;
    private ImageView floating_animate;
    private CardView dropdown_card, dropdown_close, select_card, title_card;
    private ImageView file_img, draft_img, sign_img;
    private TextView file_text, draft_text, sign_text;
    private RelativeLayout rl1, rl2, rl3;
    private LinearLayout animateTabHome;
    private ConstraintLayout animateTab1, constraint_float, empty_draft;
    private View floating_view, back_view;
    private ImageView empty_icon;
    private TextView empty_title, empty_desc, title_tw;

    private RecyclerView draft_rv, edit_sign_rv;
    private FloatingActionButton add_sign_button;
    private FloatingActionButton add_sign_button_premium;

    /**
     * Signature image chosen in onSignClick. The bottom sheet's save and print handlers read this
     * field when tapped rather than capturing a copy, so it holds the most recently clicked
     * signature.
     */
    private Bitmap bitmap;
    /**
     * Rendered pages of the PDF last opened for editing. convert_pdf replaces the whole list in
     * the background and hands it to App when that task finishes.
     */
    private ArrayList<Bitmap_List> bitmapArrayList;
    private Activity context;
    /**
     * Set when a file tap starts a conversion and cleared in onResume. Repeated taps on the file
     * list therefore launch at most one conversion and editor screen until the fragment resumes
     * again.
     */
    private Boolean mClickFlag = false;
    /**
     * Open or closed state of the add-file floating menu and of the section dropdown. The click
     * handlers read these to decide between opening and closing.
     */
    private Boolean isFabOpen = false, isHeadOpen = false;
    private ArrayList<Draft_Model> draftList;
    private ArrayList<Files_model> files;
    private ArrayList<Sign_Bitmap> signBitmap;
    private LinearInterpolator lii;
    private DecelerateInterpolator dci = new DecelerateInterpolator();
    /**
     * Which list is showing: one of "file", "draft" or "sign". The row handlers set it, and
     * onResume and emptyView compare against these exact strings, so a new section needs the same
     * spelling in all three places.
     */
    private String currentSelected = "file";
    private int dropdown_collapseHeight = 0;
    private App mApp;

    public Files() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later resource lookup, getDir call and dialog uses this activity. findViews must
        // run before onCreateTime and onClickEvent, since both use the views and lists it
        // initializes.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        findViews(view);
        onCreateTime();
        onClickEvent();
        return view;


    }

    int verifyResume = 0;

    /**
     * Runs on every return to the screen, including after the picker, editor, signature and
     * subscription screens. It re-enables file taps, appends new files, drafts and signatures to
     * the loaded lists, then re-syncs the add-signature buttons and the empty placeholder for the
     * selected section. Everything sits in one try block with an empty catch, so any exception
     * silently ends the remaining steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Counts resumes. The lists are refreshed from disk only from the second resume on. The
        // first load comes from the task chain started in onCreateView.
        verifyResume++;
        mClickFlag = false;

        try {
            if (verifyResume > 1) {
                updateFileList();
                updateDraftList();
                updateSignList();
            }
            // In the signature section, premium status picks which add button shows. The visible
            // one shrinks to zero scale, and when that animation ends the other grows back to full
            // size and the first is hidden. Checking again here lets a purchase made on the
            // subscription screen take effect on return.
            if (currentSelected.equals("sign")) {
                if (Util.isPremium(context)) {
                    add_sign_button.setVisibility(View.VISIBLE);
                    add_sign_button_premium.animate().setDuration(300).scaleY(0).scaleX(0).withEndAction(() -> {
                        add_sign_button.animate().setDuration(300).scaleY(1).scaleX(1);
                        add_sign_button_premium.setVisibility(View.GONE);
                    });
                } else {
                    add_sign_button_premium.setVisibility(View.VISIBLE);

                    add_sign_button.animate().setDuration(300).scaleY(0).scaleX(0).withEndAction(() -> {
                        add_sign_button_premium.animate().setDuration(300).scaleY(1).scaleX(1);
                        add_sign_button.setVisibility(View.GONE);
                    });
                }
                // Only the empty case is handled. A non-empty list leaves the placeholder as it
                // was, because the update methods already hide it when they add items.
                if (signBitmap.size() < 1) {
                    emptyView(currentSelected);
                }

            } else if (currentSelected.equals("file")) {

                if (files.size() < 1) {
                    emptyView(currentSelected);
                }
            } else {

                if (draftList.size() < 1) {
                    emptyView(currentSelected);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Appends signatures saved since the last load without rebuilding the list. The entries
     * already loaded are taken to be the oldest: after an ascending sort by modification time,
     * entries from index oldLen on count as new. For example, with 2 signatures loaded and 4 files
     * present, indices 2 and 3 are decoded and each is inserted at the front. Nothing happens when
     * the count is unchanged or smaller; deletions go through onOptionMenuClick instead.
     */
    private void updateSignList() {
        try {
            int oldLen = signBitmap.size();

            // getDir returns the private "padir" directory and creates it if needed. signListAdd
            // and onOptionMenuClick read and delete signatures in this same directory.
            File f2 = new File(new ContextWrapper(context).getDir("padir", Context.MODE_PRIVATE).toString());
            File[] files = f2.listFiles();
            int newLen = files.length;
            // The count covers every entry in the directory, but only readable regular .png files
            // become list items.
            if (oldLen != newLen && oldLen < newLen) {

                // Ascending order puts the newest files at the end of the array, which is where
                // the loop starting at oldLen reads.
                Arrays.sort(files, (Comparator<File>) (o1, o2) -> Long.valueOf(o1.lastModified()).compareTo(o2.lastModified()));
                try {
                    for (int i = oldLen; i < files.length; i++) {
                        File files_sign = new File(f2, files[i].getName());
                        if (files_sign.exists() && files_sign.getName().endsWith(".png") && files_sign.isFile() && files_sign.canRead()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(files[i].getPath());

                            // Inserting at index 0 keeps the newest first: a later file in the
                            // ascending loop ends up ahead of the earlier ones.
                            signBitmap.add(0, new Sign_Bitmap(files_sign.getName(), myBitmap));

                        }
                    }

                } catch (Exception e1) {
                }
                // The whole data set is reported as changed because inserting at the front shifts
                // every existing position.
                adapter_sign.notifyDataSetChanged();
                empty_draft.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Incremental counterpart of fileListAdd for the imported-files directory. When more files
     * exist than are loaded, it sorts by modification time ascending and appends the entries from
     * index oldLen onward, so the list stays oldest first. For example, with 3 loaded and 5 on
     * disk, indices 3 and 4 are appended. Equal or smaller counts change nothing.
     */
    private void updateFileList() {
        try {
            int oldLen = files.size();
            File dir = new ContextWrapper(context).getDir("printerprivatefiles", Context.MODE_PRIVATE);
            File[] list = dir.listFiles();

            int newLen = list.length;
            if (oldLen != newLen && oldLen < newLen) {

                Arrays.sort(list, (Comparator<File>) (f, f1) -> Long.valueOf(f.lastModified()).
                        compareTo(f1.lastModified()));

                String extension;
                for (int i = oldLen; i < list.length; i++) {

                    extension = FilenameUtils.getExtension(list[i].getAbsolutePath());
                    String size;
                    // The size label uses integer division and truncates. 700 bytes shows "0 KB"
                    // and 500,000 bytes shows 488 KB. 5,000,000 bytes gives 4882 KB, which is at
                    // least 1024, so it becomes 4882 / 1024 = 4 MB.
                    if ((list[i].length() / 1024) < 1024) {
                        size = (list[i].length() / 1024) + " " + "KB";
                    } else
                        size = (list[i].length() / 1024) / 1024 + " " + "MB";
                    // Files_model receives the name, the extension FilenameUtils takes from the
                    // path, the size label and the absolute path. onFileClick rebuilds the path
                    // from the name and the directory, while printing uses the stored path.
                    files.add(new Files_model(list[i].getName(), extension, size, list[i].getAbsolutePath()));
                }
                files_adapter.notifyDataSetChanged();
                empty_draft.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Appends newly saved drafts the same way updateSignList does for signatures: sort by
     * modification time ascending, treat the entries from oldLen on as new, and insert each at the
     * front so the newest draft comes first. Each draft gets its page count and a first-page
     * thumbnail from PdfRenderer. If the PDF cannot be opened, the draft is still added, with 0
     * pages and no thumbnail.
     */
    private void updateDraftList() {
        try {
            int oldLen = 0;
            if (draftList != null) {
                oldLen = draftList.size();
            }
            File dir1 = new ContextWrapper(context).getDir("printerappdraft", Context.MODE_PRIVATE);
            File[] list2 = dir1.listFiles();

            Log.d(Util.TAG, "draftListAdd:list size " + list2.length);
            int newLen = list2.length;
            if (oldLen != newLen && oldLen < newLen) {

                Arrays.sort(list2, (Comparator<File>) (f, f1) -> Long.valueOf(f.lastModified()).
                        compareTo(f1.lastModified()));

                for (int j = oldLen; j < list2.length; j++) {

                    ParcelFileDescriptor mFileDescriptor;
                    try {
                        mFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(list2[j]), "r");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        mFileDescriptor = null;
                    }
                    int pageCount = 0;
                    // Get the number of pages in the PDF.
                    Bitmap bmp = null;
                    try {
                        PdfRenderer mPdfRenderer = new PdfRenderer(mFileDescriptor);
                        pageCount = mPdfRenderer.getPageCount();
                        try {
                            PdfRenderer.Page page = mPdfRenderer.openPage(0);

                            // Page sizes are in PDF points (1/72 inch), so densityDpi / 72 scales
                            // them to device pixels; the division is integer. At 420 dpi the
                            // factor is 5, so a 612 x 792 point page gives 3060 x 3960 pixels.
                            // Heights over 500 are scaled down keeping the aspect ratio: 500 *
                            // 3060 / 3960 = 386, so the thumbnail is 386 x 500.
                            int widthBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                            int heightBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();
                            if (heightBitmap > 500) {
                                int finalWidth = (500 * widthBitmap) / heightBitmap;
                                bmp = Bitmap.createBitmap(finalWidth, 500, Bitmap.Config.ARGB_8888);
                            } else {
                                bmp = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
                            }

                            // The blank bitmap is filled white, compressed to JPEG at quality 50
                            // and decoded again. The page is then rendered onto the decoded copy,
                            // and only that copy is kept as the thumbnail.
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.eraseColor(Color.WHITE);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                            byte[] byteArray = stream.toByteArray();
                            bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray), null, null);

                            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            // A renderer must have no open page when it is closed, so the page is
                            // closed first.
                            page.close();
                            mPdfRenderer.close();
                        } catch (Exception e) {
                            Log.d(Util.TAG, "draftListAdd:Exception " + e.getMessage());


                        }
                    } catch (Exception e) {
                        Log.d(Util.TAG, "draftListAdd:Exception " + e.getMessage());


                    }

                    // Draft_Model gets the page count, file name, absolute path and thumbnail.
                    // onDraftOptionMenuClick finds the file by its name in the draft directory,
                    // and printing uses the path.
                    draftList.add(0, new Draft_Model(pageCount, list2[j].getName(), list2[j].getAbsolutePath(), bmp));

                }
                // The placeholder is hidden even when the draft section is not the one showing.
                // emptyView shows it again when switching to a section finds that list empty.
                draft_adapter.notifyDataSetChanged();
                empty_draft.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Starts the load chain: files first, then drafts from getFilesFromDir's onPostExecute, then
     * signatures. Each adapter exists only once its step finishes, so before then the onResume
     * update methods have no adapter to notify.
     */
    private void onCreateTime() {

        new getFilesFromDir().execute();
    }

    /**
     * Stores the tapped signature's bitmap in the shared field, then opens the action sheet for
     * it.
     */
    @Override
    public void onSignClick(int position) {

        bitmap = signBitmap.get(position).getSign();

        signBottomSheetDialog();
    }

    /**
     * Builds a new bottom sheet on each call, showing the current signature with one button to
     * save it to the device gallery and one to print it. Both buttons dismiss the sheet after
     * acting.
     */
    private void signBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.sign_action_dialog);
        ImageView preview = bottomSheetDialog.findViewById(R.id.preview_sign);
        MaterialButton save_to_photos = bottomSheetDialog.findViewById(R.id.save_to_photos);
        MaterialButton print = bottomSheetDialog.findViewById(R.id.print);

        preview.setImageBitmap(bitmap);

        save_to_photos.setOnClickListener(v -> {
            // The title is a random UUID followed by Util.getPrinterDate(), so repeated saves of
            // the same signature get distinct names. insertImage stores the bitmap in the shared
            // image collection through the content resolver.
            String uid = UUID.randomUUID().toString();
            uid += Util.getPrinterDate();
            String fileName = "printerapp" + uid + ".png";
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);

            ((MainActivity) context).saveToastMethod();
            bottomSheetDialog.dismiss();
        });
        print.setOnClickListener(v -> {
            // PrintHelper hands the bitmap to the system print dialog, scaled to fit inside the
            // page while keeping its aspect ratio.
            PrintHelper photoPrinter = new PrintHelper(context);
            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            photoPrinter.printBitmap("Print Demo", bitmap);

            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();


    }

    /**
     * Deletes a signature. The file name is read from the list before the item is removed, then
     * the PNG is deleted from padir, the entry is dropped, and only that one row is animated out.
     * Afterwards the placeholder shows whether any signatures remain.
     */
    @Override
    public void onOptionMenuClick(int position) {
        Util.analytics(context, "Signature_delete");


        ContextWrapper cw = new ContextWrapper(context);
        File dir = cw.getDir("padir", Context.MODE_PRIVATE);
        new File(dir, signBitmap.get(position).getName()).delete();
        signBitmap.remove(position);
        adapter_sign.notifyItemRemoved(position);

        if (signBitmap.isEmpty()) {
            emptyView("sign");
        } else {
            empty_draft.setVisibility(View.GONE);
        }
    }

    /**
     * Full load of the signatures, run on the background thread by addSignList after its
     * onPreExecute has cleared the list. Files sorted oldest first are each inserted at the front,
     * so the list ends up newest first. Entries that are not readable regular .png files are
     * skipped. Any exception, such as a null directory listing, stops the load and keeps whatever
     * was added so far.
     */
    private void signListAdd() {
        try {
            ContextWrapper cw = new ContextWrapper(context);
            File dir = cw.getDir("padir", Context.MODE_PRIVATE);
            File[] files = dir.listFiles();
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File object1, File object2) {
                    return Long.valueOf(object1.lastModified()).compareTo(object2.lastModified());
                }
            });
            for (int i = 0; i < files.length; i++) {
                File files_sign = new File(dir, files[i].getName());
                if (files_sign.exists() && files_sign.getName().endsWith(".png") && files_sign.isFile() && files_sign.canRead()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(files[i].getPath());

                    signBitmap.add(0, new Sign_Bitmap(files_sign.getName(), myBitmap));

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens an imported PDF in the editor. The path is rebuilt from the private files directory
     * and the stored name, then convert_pdf renders every page before File_Edit starts. mClickFlag
     * blocks further taps until onResume clears it.
     */
    @Override
    public void onFileClick(int position) {
        if (!mClickFlag) {


            mClickFlag = true;
            ContextWrapper cw = new ContextWrapper(context);
            File Dir = cw.getDir("printerprivatefiles", Context.MODE_PRIVATE);
            new convert_pdf().execute(Uri.fromFile(new File(Dir, files.get(position).getFileName())));
        }
    }

    /**
     * Tapping a draft prints it directly: pdfAdapter streams the stored PDF file to the print
     * framework under the job name "Document" with default attributes.
     */
    @Override
    public void onDraftClick(int position) {
        try {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);


            printManager.print("Document", new pdfAdapter(context, draftList.get(position).getDraftName(), draftList.get(position).getPath()), new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Log.d("plogd", "convert_images_pdf: " + e.getMessage());
        }
    }

    /**
     * Handles a draft's menu by the chosen item id, logging an analytics event first. Edit renders
     * the draft's pages for File_Edit the same way onFileClick does, but without the click guard.
     * Print works like onDraftClick. Delete removes both the file and the list entry. The position
     * indexes draftList.
     */
    @Override
    public void onDraftOptionMenuClick(Draft_Model documentDetail, int position, int item_menu) {

        if (item_menu == R.id.edit) {
            Util.analytics(context, "Draft_Edit");


            try {
                ContextWrapper cw = new ContextWrapper(context);
                File Dir = cw.getDir("printerappdraft", Context.MODE_PRIVATE);
                new convert_pdf().execute(Uri.fromFile(new File(Dir, draftList.get(position).getDraftName())));
            } catch (Exception e) {

            }


        } else if (item_menu == R.id.print) {
            Util.analytics(context, "Draft_Print");

            try {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);


                printManager.print("Document", new pdfAdapter(context, draftList.get(position).getDraftName(), draftList.get(position).getPath()), new PrintAttributes.Builder().build());
            } catch (Exception e) {
                Log.d("plogd", "convert_images_pdf: " + e.getMessage());
            }

        } else if (item_menu == R.id.delete) {
            Util.analytics(context, "Draft_Delete");

            try {
                ContextWrapper cw = new ContextWrapper(context);
                File dir = cw.getDir("printerappdraft", Context.MODE_PRIVATE);
                // The name is read before remove shifts the list, so the deleted file matches the
                // tapped row.
                new File(dir, draftList.get(position).getDraftName()).delete();
                draftList.remove(position);
                draft_adapter.notifyItemRemoved(position);
                if (draftList.isEmpty()) {
                    emptyView("draft");
                } else {
                    empty_draft.setVisibility(View.GONE);
                }


            } catch (Exception e) {

            }
        }
    }

    /**
     * Full draft load, run by getDraftFromDir off the main thread. It replaces draftList with a
     * new list, sorts the entries oldest first and inserts each at the front so the newest come
     * first. Page count and thumbnail are worked out as in updateDraftList, and a draft that
     * cannot be opened still gets an entry with 0 pages. The adapter built afterwards receives
     * this new list.
     */
    private void draftListAdd() {

        ContextWrapper cw1 = new ContextWrapper(context);
        File dir1 = cw1.getDir("printerappdraft", Context.MODE_PRIVATE);
        File[] list2 = dir1.listFiles();
        Log.d(Util.TAG, "draftListAdd:list size " + list2.length);
        Arrays.sort(list2, new Comparator<File>() {
            public int compare(File object1, File object2) {
                return Long.valueOf(object1.lastModified()).compareTo(object2.lastModified());
            }

        });
        // A new list object, not a clear. The list that getDraftFromDir.onPreExecute cleared is
        // dropped here, and later code sees only this one.
        draftList = new ArrayList<>();
        for (int j = 0; j < list2.length; j++) {
            ParcelFileDescriptor mFileDescriptor;
            try {
                mFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(list2[j]), "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mFileDescriptor = null;
            }
            int pageCount = 0;
            // Get the number of pages in the PDF.
            Bitmap bmp = null;
            try {
                PdfRenderer mPdfRenderer = new PdfRenderer(mFileDescriptor);
                pageCount = mPdfRenderer.getPageCount();
                try {
                    PdfRenderer.Page page = mPdfRenderer.openPage(0);

                    int widthBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                    int heightBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();
                    if (heightBitmap > 500) {
                        int finalWidth = (500 * widthBitmap) / heightBitmap;
                        bmp = Bitmap.createBitmap(finalWidth, 500, Bitmap.Config.ARGB_8888);
                    } else {
                        bmp = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
                    }


                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.eraseColor(Color.WHITE);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    byte[] byteArray = stream.toByteArray();
                    bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray), null, null);

                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    mPdfRenderer.close();
                } catch (Exception e) {
                    Log.d(Util.TAG, "draftListAdd:Exception " + e.getMessage());


                }
            } catch (Exception e) {

                Log.d(Util.TAG, "draftListAdd:Exception " + e.getMessage());
            }


            draftList.add(0, new Draft_Model(pageCount, list2[j].getName(), list2[j].getAbsolutePath(), bmp));

        }
    }

    /**
     * Renders every page of the PDF at the URI into a list of Bitmap_List entries in page order.
     * Each entry holds its page index and the flag argument false. The size starts from points
     * times the integer densityDpi / 72 factor, then is clamped so neither side exceeds
     * Util.pageQuality, keeping the aspect ratio. Any exception stops rendering and returns the
     * pages finished so far, possibly none.
     */
    private ArrayList<Bitmap_List> pdfToBitmap(Uri pdfUri) {


        ArrayList<Bitmap_List> bitmaps = new ArrayList<>();

        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(pdfUri, "r");

            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);

            final int pageCount = renderer.getPageCount();


            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);

                int widthBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                int heightBitmap = (context.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();

                // Height is clamped first, then width on the result. With a limit of 1000, a 3060
                // x 3960 portrait page becomes 1000 * 3060 / 3960 = 772 x 1000, and the width
                // check is skipped. A 3960 x 3060 landscape page first becomes 1294 x 1000, then
                // 1000 x 1000 * 1000 / 1294 = 1000 x 772.
                if (heightBitmap > Util.pageQuality(context)) {
                    int finalWidth = (Util.pageQuality(context) * widthBitmap) / heightBitmap;
                    widthBitmap = finalWidth;
                    heightBitmap = Util.pageQuality(context);
                }
                if (widthBitmap > Util.pageQuality(context)) {
                    int finaldevide = (Util.pageQuality(context) * heightBitmap) / widthBitmap;
                    heightBitmap = finaldevide;
                    widthBitmap = Util.pageQuality(context);
                }


                // A white-filled bitmap is compressed to JPEG at full quality and decoded into
                // bitmap2. The page is rendered onto bitmap2, and bitmap2 is what gets stored.
                // Drawing bitmap2 onto the canvas changes only originalbitmap, which is not kept.
                Bitmap originalbitmap = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);


                Canvas canvas = new Canvas(originalbitmap);
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawPaint(paint);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                originalbitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Bitmap bitmap2 = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray), null, null);
                canvas.drawBitmap(bitmap2, 0, 0, null);


                page.render(bitmap2, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(new Bitmap_List(i, false, bitmap2));
                page.close();
            }


            renderer.close();
        } catch (Exception e) {
            Log.d(Util.TAG, "pdfToBitmap" + e.getMessage());
        }
        return bitmaps;
    }

    /**
     * File row menu. Print streams the stored file through pdfAdapter. Delete removes the file
     * from the private directory, then the list entry, then animates out that single row and
     * updates the placeholder. Other ids are ignored.
     */
    @Override
    public void onFileOptionMenuClick(int position, int item_menu) {

        if (item_menu == R.id.print) {

            try {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

                printManager.print("Document", new pdfAdapter(context, files.get(position).getFileName(), files.get(position).getPath()), new PrintAttributes.Builder().build());
            } catch (Exception e) {
                Log.d("plogd", "convert_images_pdf: " + e.getMessage());
            }

        } else if (item_menu == R.id.delete) {
            ContextWrapper cw = new ContextWrapper(context);
            File dir = cw.getDir("printerprivatefiles", Context.MODE_PRIVATE);
            new File(dir, files.get(position).getFileName()).delete();
            files.remove(position);
            files_adapter.notifyItemRemoved(position);
            if (files.isEmpty()) {
                emptyView("file");
            } else {
                empty_draft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the shared placeholder and sets its icon, title and description for the given section.
     * For signatures it shows a premium prompt instead when Util.isPremium is false. Any other
     * type string shows the placeholder with whatever content it last had. Callers hide it
     * themselves when a list is non-empty.
     */
    private void emptyView(String type) {
        empty_draft.setVisibility(View.VISIBLE);
        if (type.equals("file")) {
            empty_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emptyfolder));
            empty_title.setText(R.string.emptydirectory);
            empty_desc.setText(R.string.emptydirectorydesc);
        } else if (type.equals("draft")) {
            empty_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_saveicon_fill));
            empty_title.setText(R.string.nodraftsaved);
            empty_desc.setText(R.string.nodraftsaveddesc);
        } else if (type.equals("sign")) {
            if (Util.isPremium(context)) {
                empty_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nodata));
                empty_title.setText(R.string.nosignature);
                empty_desc.setText(R.string.nosignaturedesc);
            } else {
                empty_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_crown_blue));
                empty_title.setText(R.string.prremiumfrature);
                empty_desc.setText(R.string.premiumfraturedesc);
            }

        }
    }

    /**
     * Full load of the imported-files directory, run on the background thread by getFilesFromDir.
     * It assigns a new files list, oldest first by modification time, with the same truncated
     * KB/MB size labels as updateFileList. The adapter is created afterwards on the main thread
     * with this list.
     */
    private void fileListAdd() {
        ContextWrapper cw = new ContextWrapper(context);
        File dir = cw.getDir("printerprivatefiles", Context.MODE_PRIVATE);
        File[] list = dir.listFiles();

        Arrays.sort(list, (Comparator<File>) (f, f1) -> Long.valueOf(f.lastModified()).
                compareTo(f1.lastModified()));

        files = new ArrayList<>();
        String extension;
        for (int i = 0; i < list.length; i++) {

            extension = FilenameUtils.getExtension(list[i].getAbsolutePath());
            String size;
            if ((list[i].length() / 1024) < 1024) {
                size = (list[i].length() / 1024) + " " + "KB";
            } else
                size = (list[i].length() / 1024) / 1024 + " " + "MB";
            files.add(new Files_model(list[i].getName(), extension, size, list[i].getAbsolutePath()));
        }
    }

    /**
     * Wires every listener once per created view: the floating add menu, the section dropdown and
     * its three rows, and the two add-signature buttons. The three row handlers follow one
     * pattern. Each sets currentSelected and slides the highlight to its row. It then recolours
     * the texts and icons, fades in one RecyclerView while fading out the others, and shows or
     * hides the placeholder for that list.
     */
    private void onClickEvent() {
        floating_button.setOnClickListener(view -> {

            if (!isFabOpen) {
                isFabOpen = true;
                floating_view.setVisibility(View.VISIBLE);

                // Opening rotates the icon 135 degrees and slides the add button and its label up
                // by 1.2 times the main button's measured height; for a 168 px button that is
                // -201.6 px. The tint turns red while the menu is open, and fabClose restores the
                // blue tint and zero offsets.
                floating_animate.animate().setDuration(300).rotation(135).setInterpolator(dci);
                add_file_button.setVisibility(View.VISIBLE);
                twAdd_file.setVisibility(View.VISIBLE);
                add_file_button.animate().setDuration(300).alpha(1).scaleY(1).scaleX(1).translationY(-floating_button.getMeasuredHeight() * 1.2f).setInterpolator(dci);
                twAdd_file.animate().setDuration(300).alpha(1).scaleY(1).scaleX(1).translationY(-floating_button.getMeasuredHeight() * 1.2f).setInterpolator(dci);
                floating_button.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(255, 43, 43)));
            } else {
                isFabOpen = false;
                fabClose();
            }

        });
        add_file_button.setOnClickListener(view -> filesClick());
        dropdown_close.setOnClickListener(view -> backViewClose());
        // Opening the dropdown shows it along with the dimming back_view, raises select_card to 30
        // dp elevation and fades out the title card. TransitionManager animates the card's resize
        // to wrap its larger content. A second tap while it is open does nothing; back_view,
        // dropdown_close or a row choice closes it through backViewClose.
        select_card.setOnClickListener(view -> {
            if (!isHeadOpen) {
                isHeadOpen = true;
                dropdown_card.setVisibility(View.VISIBLE);
                dropdown_card.animate().setDuration(300).alpha(1);
                back_view.setVisibility(View.VISIBLE);
                back_view.animate().alpha(1f).setDuration(300);
                select_card.setCardElevation(Util.dpTopixel(30, context.getResources()));
                title_card.animate().setDuration(300).alpha(0).withEndAction(() -> {
                    title_card.setVisibility(View.GONE);
                });
                TransitionManager.beginDelayedTransition(select_card);
                ViewGroup.LayoutParams layoutParams = select_card.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                select_card.setLayoutParams(layoutParams);

            }
        });
        back_view.setOnClickListener(view -> backViewClose());
        rl1.setOnClickListener(view -> {
            currentSelected = "file";
            // The highlight tab moves by whole multiples of its own height, 0, 1 or 2, matching
            // rows rl1, rl2 and rl3. The dropdown closes when the slide ends.
            animateTab1.animate().setDuration(200).translationY(0).withEndAction(() -> backViewClose());
            file_text.setTextColor(context.getResources().getColor(R.color.white));
            draft_text.setTextColor(context.getResources().getColor(R.color.black));
            sign_text.setTextColor(context.getResources().getColor(R.color.black));
            file_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_white));
            draft_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_save_black));
            sign_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sign_black));
            title_tw.setText(file_text.getText());
            files_rv.setVisibility(View.VISIBLE);
            files_rv.animate().setDuration(300).alpha(1);
            draft_rv.animate().setDuration(300).alpha(0).withEndAction(() -> {
                draft_rv.setVisibility(View.GONE);
            });
            edit_sign_rv.animate().setDuration(300).alpha(0).withEndAction(() -> {
                edit_sign_rv.setVisibility(View.GONE);
            });
            // Leaving the signature section shrinks both add-signature buttons to zero and hides
            // them after the scale animation. onResume and rl3 can then grow the right one back
            // from zero.
            add_sign_button_premium.animate().setDuration(300).scaleY(0).scaleX(0);
            add_sign_button.animate().setDuration(300).scaleY(0).scaleX(0).withEndAction(() -> {
                add_sign_button.setVisibility(View.GONE);
                add_sign_button_premium.setVisibility(View.GONE);
            });
            if (files.isEmpty()) {
                emptyView("file");
            } else {
                empty_draft.setVisibility(View.GONE);
            }
        });
        rl2.setOnClickListener(view -> {
            currentSelected = "draft";
            animateTab1.animate().setDuration(200).translationY(animateTab1.getHeight()).withEndAction(() -> backViewClose());
            file_text.setTextColor(context.getResources().getColor(R.color.black));
            draft_text.setTextColor(context.getResources().getColor(R.color.white));
            sign_text.setTextColor(context.getResources().getColor(R.color.black));
            file_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_black));
            draft_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_save_white));
            sign_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sign_black));
            title_tw.setText(draft_text.getText());
            files_rv.animate().setDuration(300).alpha(0).withEndAction(() -> {
                files_rv.setVisibility(View.GONE);
            });
            draft_rv.setVisibility(View.VISIBLE);
            draft_rv.animate().setDuration(300).alpha(1);
            edit_sign_rv.animate().setDuration(300).alpha(0).withEndAction(() -> {
                edit_sign_rv.setVisibility(View.GONE);
            });

            add_sign_button_premium.animate().setDuration(300).scaleY(0).scaleX(0);
            add_sign_button.animate().setDuration(300).scaleY(0).scaleX(0).withEndAction(() -> {
                add_sign_button.setVisibility(View.GONE);
                add_sign_button_premium.setVisibility(View.GONE);
            });

            if (draftList.isEmpty()) {
                emptyView("draft");
            } else {
                empty_draft.setVisibility(View.GONE);
            }
        });
        rl3.setOnClickListener(view -> {
            currentSelected = "sign";
            animateTab1.animate().setDuration(200).translationY(animateTab1.getHeight() * 2).withEndAction(() -> backViewClose());
            file_text.setTextColor(context.getResources().getColor(R.color.black));
            draft_text.setTextColor(context.getResources().getColor(R.color.black));
            sign_text.setTextColor(context.getResources().getColor(R.color.white));

            file_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_black));
            draft_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_save_black));
            sign_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sign_white));
            title_tw.setText(sign_text.getText());
            files_rv.animate().alpha(0).setDuration(300).withEndAction(() -> files_rv.setVisibility(View.GONE));
            draft_rv.animate().setDuration(300).alpha(0).withEndAction(() -> {
                draft_rv.setVisibility(View.GONE);
            });
            edit_sign_rv.setVisibility(View.VISIBLE);
            edit_sign_rv.animate().setDuration(300).alpha(1);
            // Only one add-signature button is visible: the real one for premium users, and the
            // one that opens the subscription screen for everyone else.
            if (Util.isPremium(context)) {
                add_sign_button.setVisibility(View.VISIBLE);
                add_sign_button.animate().setDuration(300).scaleY(1).scaleX(1);
                add_sign_button_premium.setVisibility(View.GONE);
            } else {
                add_sign_button.setVisibility(View.GONE);
                add_sign_button_premium.setVisibility(View.VISIBLE);
                add_sign_button_premium.animate().setDuration(300).scaleY(1).scaleX(1);
            }

            if (signBitmap.isEmpty()) {
                emptyView("sign");
            } else {
                empty_draft.setVisibility(View.GONE);
            }
        });

        add_sign_button.setOnClickListener(v -> {
            Util.analytics(context, "Home_signadd");
            signDialogOpen();

        });

        // Logs an analytics event, then opens InAppPurchases with the flag "Files_AddSign",
        // sliding it up over the current screen. onResume switches the buttons if premium status
        // has changed on return.
        add_sign_button_premium.setOnClickListener(v -> {

            Util.analytics(context, "subscriptionOpen_sign");
            Intent i = new Intent(context, InAppPurchases.class);
            i.putExtra("flag", "Files_AddSign");
            startActivity(i);
            requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);

        });
    }

    /**
     * Opens the signature drawing screen with a slide-up transition. Any PNG added to padir in the
     * meantime is picked up by updateSignList when this fragment resumes.
     */
    public void signDialogOpen() {
        Util.analytics(context, "Signature_addview");
        startActivity(new Intent(context, Add_Signature.class));
        requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
    }

    /**
     * Reverses the dropdown opening. It clears isHeadOpen, fades the title back in, fades out and
     * hides back_view and the dropdown, and drops select_card's elevation back to 1 dp. Row
     * handlers call it at the end of their highlight animation.
     */
    private void backViewClose() {
        isHeadOpen = false;
        title_card.setVisibility(View.VISIBLE);
        title_card.animate().setDuration(300).alpha(1);
        back_view.animate().alpha(0f).setDuration(300).withEndAction(() -> {
            back_view.setVisibility(View.GONE);
        });
        select_card.setCardElevation(Util.dpTopixel(1, context.getResources()));
        dropdown_card.animate().setDuration(300).alpha(0f).withEndAction(() -> {
            dropdown_card.setVisibility(View.GONE);
        });
        TransitionManager.beginDelayedTransition(select_card);
        ViewGroup.LayoutParams layoutParams = select_card.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        select_card.setLayoutParams(layoutParams);
    }


    /**
     * Launches the system document picker limited to PDFs. The result comes back to
     * onActivityResult with request code 4.
     */
    private void filesClick() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 4);
    }

    /**
     * Handles the picked PDF. It opens the document, counts its pages with PdfRenderer and refuses
     * large files with an alert. Otherwise it copies the file into the private files directory on
     * a background task. The copy is not awaited, so the file appears in the list once a later
     * updateFileList finds it on disk.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 4 && resultCode == Activity.RESULT_OK) {
            try {
                final ParcelFileDescriptor mFileDescriptor;
                try {
                    mFileDescriptor = context.getContentResolver().openFileDescriptor(data.getData(), "r");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d(Util.TAG, "ParcelFileDescriptor: " + e.getMessage());

                    return;
                }

                PdfRenderer mPdfRenderer;
                int pageCount;
                try {
                    mPdfRenderer = new PdfRenderer(mFileDescriptor);
                    pageCount = mPdfRenderer.getPageCount();
                    mPdfRenderer.close();
                    // A document of exactly 100 pages is still accepted; 101 or more is refused.
                    if (pageCount > 100) {
                        Util.fileAlert(context.getResources().getString(R.string.Large_file_Desc), context);
                    } else {
                        ContextWrapper cw = new ContextWrapper(context);
                        File dir = cw.getDir("printerprivatefiles", Context.MODE_PRIVATE);
                        // Before Android 12 the value from FileUtils.getRealPath is passed as the
                        // source. From Android 12 on, the content URI string itself is passed, and
                        // copyFile spots the content scheme and streams it through the resolver.
                        // The open and close just before that fails early, into the IOException
                        // catch, if the URI cannot be read.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            new copyFile().execute(FileUtils.getRealPath(context, data.getData()), dir.toString());
                        } else {
                            Uri pdfUri = data.getData();
                            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(pdfUri, "r");
                            parcelFileDescriptor.close();
                            new copyFile().execute(pdfUri.toString(), dir.toString());
                        }

                    }
                } catch (IOException e) {
                    Log.d(Util.TAG, "PdfRenderer: " + e.getMessage());

                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Copies srcDir into dstDir under its own name. A directory is handled by recursing into each
     * child with the new subdirectory as destination, so a tree a/b.pdf copied into d becomes
     * d/a/b.pdf. A file is copied by copyFile. Any exception, including an unreadable directory
     * listing, is logged and stops the copy at that level.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                String[] files = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            Log.d(Util.TAG, "copyFileOrDirectory: " + e.getMessage());

        }
    }

    /**
     * Copies one file through FileChannel.transferFrom, first creating the destination's parent
     * directories and the file itself if they are missing; an existing destination is overwritten
     * from the start. On a copy error the destination is deleted only if this call created it, so
     * a file that already existed is never removed. Channels are closed in finally, and an
     * exception from closing passes up to the caller.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {

        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        boolean created = false;
        if (!destFile.exists()) {
            created = destFile.createNewFile();
        }


        FileChannel source = null;
        FileChannel destination = null;

        try {

            destination = new FileOutputStream(destFile).getChannel();
            source = new FileInputStream(sourceFile).getChannel();
            destination.transferFrom(source, 0, source.size());


        } catch (Exception e) {
            Log.d(Util.TAG, "copyFile: " + e.getMessage());
            if (created) {
                destFile.delete();
            }
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }


    /**
     * Copies a document from a content URI into dstDir, naming it by the provider's DISPLAY_NAME;
     * without a name nothing is copied. Bytes stream in 16 KiB chunks until read returns -1, and
     * an existing file with the same name is replaced. If reading or writing fails once the
     * destination is open, the partial file is deleted. A failure to open the source is only
     * logged.
     */
    private void copyFromContentUri(Uri srcUri, String dstDir) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(srcUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.d(Util.TAG, "copyFromContentUri: " + e.getMessage());
        }
        if (name == null) {
            return;
        }
        // The display name is used unchanged as the file name inside the private directory, so two
        // picks with the same name end up as one file.
        File dst = new File(dstDir, name);
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[16384];
                int bytesRead;
                while ((bytesRead = in.read(buf)) >= 0) {
                    out.write(buf, 0, bytesRead);
                }
            } catch (Exception e) {
                Log.d(Util.TAG, "copyFromContentUri: " + e.getMessage());
                dst.delete();
            }
        } catch (Exception e) {
            Log.d(Util.TAG, "copyFromContentUri: " + e.getMessage());
        }
    }

    /**
     * Runs the copy off the main thread. The arguments are the source path or content URI and the
     * destination directory.
     */
    private class copyFile extends AsyncTask<String, String, Void> {
        File f, f2;

        public copyFile() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Picks the copy route by the first argument's scheme. A string starting with "content:"
         * goes through the content resolver, and anything else, including null, takes the path
         * route.
         */
        @Override
        protected Void doInBackground(String... strings) {
            if (strings[0] != null && strings[0].startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
                copyFromContentUri(Uri.parse(strings[0]), strings[1]);
            } else {
                copyFileOrDirectory(strings[0], strings[1]);
            }
            f = new File(strings[0]);
            f2 = new File(strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    /**
     * Asks for broad storage access with request code 101. On Android 11 and later it first tries
     * the document-tree picker, and if starting that throws, opens the all-files-access settings
     * screen instead. Earlier versions request read and write external storage at runtime through
     * the host activity, so the result arrives at the activity's permission callback.
     */
    public void takePermission() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", context.getPackageName())));
                startActivityForResult(intent, 101);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 101);
            }
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }


    /**
     * Collapses the floating menu. The icon rotates back, and the add button and its label shrink
     * to zero and return to their rest position; both are set GONE only when the label's animation
     * ends. floating_view hides at once.
     */
    private void fabClose() {
        floating_animate.animate().setDuration(300).rotation(0).setInterpolator(dci);
        add_file_button.animate().setDuration(300).alpha(0).scaleY(0).scaleX(0).translationY(0).setInterpolator(dci);
        twAdd_file.animate().setDuration(300).alpha(0).scaleY(0).scaleX(0).translationY(0).setInterpolator(dci).withEndAction(() -> {
            add_file_button.setVisibility(View.GONE);
            twAdd_file.setVisibility(View.GONE);

        });
        floating_button.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(15, 75, 136)));
        floating_view.setVisibility(View.GONE);
    }

    /**
     * Looks up every view by id and creates the four shared lists empty, so handlers and onResume
     * find non-null lists before the load tasks have filled them. mApp is the application object
     * that convert_pdf hands the rendered pages to.
     */
    private void findViews(View view) {
        files_rv = view.findViewById(R.id.files_rv);
        mApp = (App) getActivity().getApplicationContext();
        twAdd_file = view.findViewById(R.id.twAdd_file);
        floating_button = view.findViewById(R.id.floating_button);
        add_file_button = view.findViewById(R.id.add_file_button);
        floating_animate = view.findViewById(R.id.floating_animate);
        floating_view = view.findViewById(R.id.floating_view);
        constraint_float = view.findViewById(R.id.constraint_float);
        select_card = view.findViewById(R.id.select_card);
        dropdown_card = view.findViewById(R.id.dropdown_card);
        title_card = view.findViewById(R.id.title_card);
        animateTab1 = view.findViewById(R.id.animateTab1);
        animateTabHome = view.findViewById(R.id.animateTabHome);
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);

        file_text = view.findViewById(R.id.file_text);
        draft_text = view.findViewById(R.id.draft_text);
        sign_text = view.findViewById(R.id.sign_text);

        file_img = view.findViewById(R.id.file_img);
        draft_img = view.findViewById(R.id.draft_img);
        sign_img = view.findViewById(R.id.sign_img);

        back_view = view.findViewById(R.id.back_view);
        title_tw = view.findViewById(R.id.title_tw);
        draft_rv = view.findViewById(R.id.draft_rv);

        edit_sign_rv = view.findViewById(R.id.edit_sign_rv);
        dropdown_close = view.findViewById(R.id.dropdown_close);
        add_sign_button = view.findViewById(R.id.add_sign_button);


        empty_draft = view.findViewById(R.id.empty_draft);
        empty_icon = view.findViewById(R.id.empty_icon);
        empty_title = view.findViewById(R.id.empty_title);
        empty_desc = view.findViewById(R.id.empty_desc);
        add_sign_button_premium = view.findViewById(R.id.add_sign_button_premium);
        draftList = new ArrayList<>();
        files = new ArrayList<>();
        bitmapArrayList = new ArrayList<>();
        signBitmap = new ArrayList<>();
        lii = new LinearInterpolator();
    }

    /**
     * First step of the load chain. fileListAdd runs off the main thread. onPostExecute then, on
     * the main thread, shows or hides the file placeholder, builds the files adapter over the new
     * list and starts getDraftFromDir.
     */
    public class getFilesFromDir extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            fileListAdd();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (files.isEmpty()) {
                emptyView("file");

            } else {
                empty_draft.setVisibility(View.GONE);
            }
            files_adapter = new Files_Adapter(context, files, Files.this);
            files_rv.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
            llm.setStackFromEnd(true);
            files_rv.setLayoutManager(llm);
            files_rv.setNestedScrollingEnabled(false);
            files_rv.setAdapter(files_adapter);

            new getDraftFromDir().execute();
        }
    }

    /**
     * Second step: clears draftList on the main thread, loads the drafts and their thumbnails in
     * the background, then builds the two-column draft grid and starts addSignList.
     */
    public class getDraftFromDir extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            draftList.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            draftListAdd();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            draft_adapter = new Draft_Adapter(context, draftList, Files.this);
            draft_rv.setHasFixedSize(true);
            GridLayoutManager gl = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            draft_rv.setLayoutManager(gl);
            draft_rv.setNestedScrollingEnabled(false);
            draft_rv.setAdapter(draft_adapter);
            new addSignList().execute();
        }
    }


    /**
     * PrintDocumentAdapter that sends an existing PDF file to the print framework unchanged.
     * Layout reports a document named after the file with an unknown page count, and write copies
     * the file's bytes to the destination.
     */
    public class pdfAdapter extends PrintDocumentAdapter {
        Context context;
        PrintedPdfDocument pdfDocument;
        String pathName;

        String filePath;

        public pdfAdapter(Context c, String file, String filepath) {
            context = c;

            pathName = file;
            filePath = filepath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
            pdfDocument = new PrintedPdfDocument(context, newAttributes);

            if (cancellationSignal.isCanceled()) {
                layoutResultCallback.onLayoutCancelled();
                return;
            }
            // A page count of -1 is PAGE_COUNT_UNKNOWN, so the print UI works out the pages from
            // the written PDF. Passing true tells the framework the content changed, so it asks
            // onWrite for output under the new attributes.
            PrintDocumentInfo build = new PrintDocumentInfo.Builder(pathName)

                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(-1).build();
            layoutResultCallback.onLayoutFinished(build, true);

        }

        /**
         * Copies the file in 16 KiB chunks, checking for cancellation before each chunk.
         * Completion reports ALL_PAGES whatever ranges were requested, because the whole file is
         * written. A read or write error reports failure with its message.
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {

            InputStream input = null;
            OutputStream output = null;

            try {

                File file = new File(filePath);

                input = new FileInputStream(file);
                output = new FileOutputStream(destination.getFileDescriptor());

                byte[] buf = new byte[16384];
                int bytesRead;
                while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                    output.write(buf, 0, bytesRead);

                }

                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();
                } else {
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                writeResultCallback.onWriteFailed(e.getMessage());
            } finally {
                // Both streams are closed together, and only when both were created.
                if (input != null && output != null) {
                    try {
                        input.close();
                        output.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }


    /**
     * Last step of the chain: clears signBitmap, loads every signature PNG in the background, then
     * attaches the two-column signature grid. Its adapter works on the same list object that the
     * later update and delete calls change.
     */
    private class addSignList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            signBitmap.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            signListAdd();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            adapter_sign = new Adapter_Sign_Edit(signBitmap, context, Files.this);

            edit_sign_rv.setNestedScrollingEnabled(false);
            GridLayoutManager gl = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            edit_sign_rv.setLayoutManager(gl);
            edit_sign_rv.setAdapter(adapter_sign);

        }
    }

    /**
     * Renders every page of one PDF for the editor. A progress indicator shows while pdfToBitmap
     * runs in the background. Then the pages are stored on the App object, File_Edit is started
     * with the extra "file_uri" set to "Done", and the indicator is hidden.
     */
    public class convert_pdf extends AsyncTask<Uri, Void, Void> {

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
            // setBitmaps is called before startActivity, so the pages are stored before File_Edit
            // launches.
            mApp.setBitmaps(bitmapArrayList);
            Intent i = new Intent(context, File_Edit.class);
            i.putExtra("file_uri", "Done");
            startActivity(i);
            Util.hide_progressbar();
        }
    }


}

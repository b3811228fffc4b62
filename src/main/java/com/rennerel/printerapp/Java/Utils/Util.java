package com.rennerel.printerapp.Java.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;
import com.rennerel.printerapp.databinding.DialogRatingBinding;
import com.rennerel.printerapp.databinding.DialogRatingV2Binding;
import com.rennerel.printerapp.databinding.NoInternetDialogLayoutBinding;
import com.rennerel.printerapp.databinding.RatingDialogCustomBinding;
import com.rennerel.printerapp.databinding.RatingDialogCustomV2Binding;
import com.rennerel.printerapp.databinding.ThankyouDialogBinding;
import com.rennerel.printerapp.databinding.UserGuideBinding;
import com.rennerel.printerapp.databinding.UserGuideV2Binding;

import java.io.IOException;
import java.io.InputStream;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

// Static helpers shared by the Java activities and the Compose screens.
public class Util {

    public static final String TAG = "PrinterApp";

    private static Dialog progressDialog;

    public Util(Context context) {
    }

    public static void analytics(Context context, String event) {
        UtilKt.Analytics(context, event);
    }

    public static String getPrinterDate() {
        return UtilKt.getPrinterDate();
    }

    public static List<String> getDeviceList() {
        return UtilKt.getDeviceList();
    }

    public static void singular_customRevenue_tag(Context context, String tag, String price, Purchase purchase) {
        UtilKt.singular_customRevenue_tag(context, tag, price, purchase);
    }

    public static String getCurrency_code() {
        return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    }

    // Longest page side in pixels.
    public static int pageQuality(Context context) {
        return 2000;
    }

    public static Bitmap getCompressedBitmap(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static float dpToPx(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    // Turns a photo picked through data's uri upright by its EXIF orientation.
    public static Bitmap prepareBitmap(Activity activity, Bitmap bitmap, Intent data) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return UtilKt.rotateImage(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180: return UtilKt.rotateImage(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270: return UtilKt.rotateImage(bitmap, 270);
                default: return bitmap;
            }
        }
    }

    public static boolean isPremium(Context context) {
        return new CustomSharedPreference(context).isPremium();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static View View(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static void noInternet(View view, Resources resources, Context context) {
        Snackbar.make(view, resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Window window, Context context) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void show_progressbar(Context context) {
        hide_progressbar();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(new ProgressBar(context));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    public static void hide_progressbar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.d(TAG, "hide_progressbar: " + e.getMessage());
            }
        }
        progressDialog = null;
    }

    private static Dialog dialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static void notConnectedToInternet(Context context) {
        NoInternetDialogLayoutBinding binding = NoInternetDialogLayoutBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = dialog(context, binding.getRoot());
        binding.close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void show_thankyou_dialog(Context context) {
        Dialog dialog = dialog(context, ThankyouDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void user_guide_dialog(Context context) {
        UserGuideBinding binding = UserGuideBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = dialog(context, binding.getRoot());
        binding.gotitButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void user_guide_dialog_v2(Context context) {
        UserGuideV2Binding binding = UserGuideV2Binding.inflate(LayoutInflater.from(context));
        Dialog dialog = dialog(context, binding.getRoot());
        binding.gotitButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // Custom share prompt after a print: share the app's store link.
    public static void open_shareDialog(Context context, int designTag) {
        analytics(context, "Customshare_view");
        View root;
        View share;
        if (designTag == 0) {
            DialogRatingBinding binding = DialogRatingBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            share = binding.tvUpdate;
        } else {
            DialogRatingV2Binding binding = DialogRatingV2Binding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            share = binding.tvUpdate;
        }
        Dialog dialog = dialog(context, root);
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_string)
                    + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)));
            dialog.dismiss();
        });
        dialog.show();
    }

    // Custom review prompt after a print: yes opens the app's store page, no closes it.
    public static void open_reviewDialog(Context context, int designTag) {
        analytics(context, "Customreview_view");
        View root;
        View yes;
        View no;
        if (designTag == 0) {
            RatingDialogCustomBinding binding = RatingDialogCustomBinding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            yes = binding.yes;
            no = binding.no;
        } else {
            RatingDialogCustomV2Binding binding = RatingDialogCustomV2Binding.inflate(LayoutInflater.from(context));
            root = binding.getRoot();
            yes = binding.yes;
            no = binding.no;
        }
        Dialog dialog = dialog(context, root);
        no.setOnClickListener(v -> dialog.dismiss());
        yes.setOnClickListener(v -> {
            Uri store = Uri.parse("market://details?id=" + context.getPackageName());
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, store));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    // Play's in-app review flow.
    public static void inAppRatingDialog(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(activity, reviewInfo);
            }
        }).addOnFailureListener(e -> Log.d(TAG, "inAppRatingDialog: " + e.getMessage()));
    }
}

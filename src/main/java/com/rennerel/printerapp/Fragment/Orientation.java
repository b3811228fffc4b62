/*
 * Lets the user straighten a photo: it loads the image handed over in Crop_Resize.resultIntent,
 * previews mirroring, quarter turns and a fine slider angle on the ImageView only, and on next
 * applies the same transform to a new bitmap. The result is written as a PNG in the cache
 * directory and returned to the hosting activity as the data Uri of a RESULT_OK intent.
 */
package com.rennerel.printerapp.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.rennerel.printerapp.Activity.Crop_Resize;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Orientation extends Fragment {

    public static final int DEFAULT_ROTATION = 0;
    public ImageView ivPhoto;
    public Slider rotation_slider ;
    public ImageView flip,rotate_button,next_button,back_button;
    public Activity activity ;
    public View rootView;
    /**
     * Sum of the 90° button steps; both listeners set the view's rotation to this plus the slider
     * value, so the two adjust independently. It grows without wrapping, e.g. two presses with the
     * slider at 15 give 195°.
     */
    public int rotationAngle = 0;
    /**
     * While this is null the next button does nothing.
     */
    public Bitmap bitmap=null;

    public Orientation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and wired once per fragment instance; later calls reuse it, keeping
        // the current rotation and flip.
        if (rootView == null) {
            rootView= inflater.inflate(R.layout.fragment_orientation, container, false);

            ivPhoto = rootView.findViewById(R.id.ivPhoto);
            RelativeLayout img_outLayout = rootView.findViewById(R.id.img_outLayout);
            rotation_slider = rootView.findViewById(R.id.rotation_slider);
            flip = rootView.findViewById(R.id.flip);
            rotate_button = rootView.findViewById(R.id.rotate);

            activity = getActivity();

            next_button = rootView.findViewById(R.id.next_button);
            back_button = rootView.findViewById(R.id.back_button);

            // Read from a static field, so Crop_Resize must have set it before this view is
            // created.
            Intent data = Crop_Resize.resultIntent;

            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The prepared image replaces the loaded one, so the saved result starts from the
                // picture shown on screen.
                Bitmap parsedImage = Util.prepareBitmap(activity, bitmap, data);
                bitmap = parsedImage;
                ivPhoto.setImageBitmap(parsedImage);
            } catch (IOException p) {
                p.printStackTrace();
            }


            // Set up slider listeners
            rotation_slider.addOnChangeListener((slider, value, fromUser) -> ivPhoto.setRotation(rotationAngle + value));

            rotation_slider.setLabelFormatter(value -> (int) value + "°");


            // Negating the horizontal scale mirrors the preview and a second tap restores it; the
            // sign is read back when saving.
            flip.setOnClickListener(v -> ivPhoto.setScaleX(-ivPhoto.getScaleX()));

            rotate_button.setOnClickListener(v -> {
                rotationAngle += 90;
                ivPhoto.setRotation(rotationAngle + rotation_slider.getValue());
            });

            back_button.setOnClickListener(v -> activity.finish());


            next_button.setOnClickListener(v -> {
                // The photo as shown: mirrored if flipped, then turned by the 90° steps and the slider.
                if (bitmap == null) {
                    return;
                }
                Matrix matrix = new Matrix();
                // Mirror first, then rotate, in the same order the view applies its scale and
                // rotation.
                matrix.postScale(ivPhoto.getScaleX(), 1);
                matrix.postRotate(rotationAngle + rotation_slider.getValue());
                // createBitmap sizes the result to the transformed bounds, e.g. a 400×300 image
                // turned 90° becomes 300×400; filtering smooths angles that are not right angles.
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Same name each time, so each save overwrites the previous file.
                File file = new File(activity.getCacheDir(), "orientation.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    turned.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write failure no result is set and the screen stays open.
                    return;
                }
                bitmap = turned;
                // Handed back the way it came in: an Intent whose data is the photo.
                activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                activity.finish();
            });

        }
        return rootView;
    }




}

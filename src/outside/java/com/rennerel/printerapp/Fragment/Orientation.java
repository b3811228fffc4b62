package com.rennerel.printerapp.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.rennerel.printerapp.R;

import java.io.IOException;

import clicks.ActionClickListener;
import clicks.CounterClickListener;
import clicks.SettingsCloseListener;
import clicks.SettingsPrivacyListener;
import slider.RotationChangeListener;
import slider.RotationTouchListener;
import utils.AppUtils;

public class Orientation extends Fragment {

    public static final int DEFAULT_ROTATION = 0;
    public ImageView ivPhoto;
    public Slider rotation_slider ;
    public ImageView flip,rotate_button,next_button,back_button;
    public Activity activity ;
    public View rootView;
    public int rotationAngle = 0;
    public Bitmap bitmap=null;

    public Orientation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, image and listeners are set up only on the first call; later calls return the
        // same rootView, so the image is not reloaded when the view is re-created.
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

            // The image comes from the static result intent left by Crop_Resize, so that intent
            // must be set before this fragment creates its view.
            Intent data = Crop_Resize.resultIntent;

            // If reading the image fails, bitmap stays null and is still passed to prepareBitmap.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The field is replaced by the prepared image, so bitmap and ivPhoto hold the same
                // picture.
                Bitmap parsedImage = AppUtils.prepareBitmap(activity, bitmap, data);
                bitmap = parsedImage;
                ivPhoto.setImageBitmap(parsedImage);
            } catch (IOException p) {
                p.printStackTrace();
            }


            // Set up slider listeners
            rotation_slider.addOnChangeListener(new RotationChangeListener(Orientation.this));
            rotation_slider.addOnSliderTouchListener(new RotationTouchListener(Orientation.this));

            rotation_slider.setLabelFormatter(formatter.SliderFormatters.ROTATION_LABEL);


            flip.setOnClickListener(new SettingsCloseListener(this, 5));

            rotate_button.setOnClickListener(new SettingsPrivacyListener(this, 8));

            back_button.setOnClickListener(new CounterClickListener(this, 9));


            next_button.setOnClickListener(new ActionClickListener(this, 8));

        }
        return rootView;
    }




}

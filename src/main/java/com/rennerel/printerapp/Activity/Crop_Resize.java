/*
 * Hosts the Orientation fragment in R.id.container for a crop-and-resize flow. The Intent passed
 * under "result" is copied into the static resultIntent, where code outside this activity can read
 * it without going through the fragment. Because the field is static, each new launch overwrites
 * it and it outlives the activity.
 */
package com.rennerel.printerapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rennerel.printerapp.Fragment.Orientation;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

public class Crop_Resize extends AppCompatActivity {

    /**
     * Static, so it is shared by all instances and kept after the screen closes.
     */
    public static Intent resultIntent;
    public Orientation orientationFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(),getApplicationContext());
        setContentView(R.layout.activity_crop_resize);
        Intent intent = getIntent();
        Intent resizeIntent=intent.getParcelableExtra("result");
        resultIntent= resizeIntent;
        orientationFragment = new Orientation();

        try {
            FragmentManager fragmentTransactionMain = getSupportFragmentManager();
            FragmentTransaction mainFragmentTransaction = fragmentTransactionMain.beginTransaction();
            // Lets the fragment manager reorder and optimise operations within this transaction.
            mainFragmentTransaction.setReorderingAllowed(true);

            mainFragmentTransaction.replace(R.id.container, orientationFragment);
            mainFragmentTransaction.commit();
        } catch (Exception e) {
            Log.e("daoidsidha", "loadFragmentMain: ", e);
        }
    }
}

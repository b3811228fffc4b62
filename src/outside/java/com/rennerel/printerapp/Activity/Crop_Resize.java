package com.rennerel.printerapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import com.rennerel.printerapp.Fragment.Orientation;
import com.rennerel.printerapp.R;

import base.BaseActivity;

import util.AppUtils;

public class Crop_Resize extends BaseActivity {

    /**
     * Static so other code can read the forwarded intent. Each onCreate replaces it, and it is
     * null when the "result" extra is missing.
     */
    public static Intent resultIntent;
    public Orientation orientationFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyWindowStyle(getWindow(),getApplicationContext());
        setContentView(R.layout.activity_crop_resize);
        Intent intent = getIntent();
        Intent resizeIntent=intent.getParcelableExtra("result");
        resultIntent= resizeIntent;
        orientationFragment = new Orientation();

        try {
            c0_2 fragmentTransactionMain = q();
            a_2 mainFragmentTransaction = new a_2(fragmentTransactionMain);
            mainFragmentTransaction.e();

            mainFragmentTransaction.g(R.id.container, orientationFragment);
            mainFragmentTransaction.k();
        } catch (Exception e) {
            Log.e("daoidsidha", "loadFragmentMain: ", e);
        }
    }
}

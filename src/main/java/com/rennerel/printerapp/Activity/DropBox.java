/*
 * Shows the activity_drop_box layout and, on creation, reads the string stored under the
 * access-token key from the app's private shared preferences. onResume adds nothing beyond the
 * superclass call.
 */
package com.rennerel.printerapp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rennerel.printerapp.R;

public class DropBox extends AppCompatActivity {
    private static final String ACCESS_TOKEN="access-token";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_box);
        SharedPreferences pref=getSharedPreferences("com.rennerel.printerapp", Context.MODE_PRIVATE);
        String accessToken= pref.getString(ACCESS_TOKEN,"");
    }



    @Override
    public void onResume() {
        super.onResume();
    }


}

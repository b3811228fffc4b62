/*
 * Lists every printable of the category stored on the App object as selectedCategory, in a
 * two-column vertical grid titled with the category name. The category is read once in onCreate,
 * so it must be stored on App before this screen opens.
 */
package com.rennerel.printerapp.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.R;

import base.BaseActivity;

import model.PrintableCategory;

import utils.AppUtils;

import listeners.SeeAllBackListener;

import adapters.PrintablesAdapter;

public class See_All_Printables extends BaseActivity {

    public RecyclerView printablesList;
    public PrintablesAdapter printablesAdapter;

    public Context context;
    public ImageView closeButton;

    public PrintableCategory printablesData;
    public TextView cardTitle;

    /*load the UI layout*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_see_all_printables);
        context = See_All_Printables.this;
        closeButton = findViewById(R.id.close_all);
        printablesList = findViewById(R.id.all_printables_rv);
        cardTitle = findViewById(R.id.card_title);

        // Read from the application object, not the intent, so it reflects whatever was last
        // stored there.
        printablesData = ((App)getApplicationContext()).selectedCategory;
        cardTitle.setText(printablesData.category_title);
        try {
            printablesAdapter = new PrintablesAdapter(context, printablesData.printables_list, printablesData);

            // Two columns, laid out vertically and not reversed.
            printablesList.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            printablesList.setHasFixedSize(false);
            printablesAdapter.setHasStableIds(false);
            printablesList.setNestedScrollingEnabled(false);
            printablesList.setAdapter(printablesAdapter);
        } catch (Exception e) {
            // the list stays empty
        }

        // The close button's action comes from SeeAllBackListener with the argument 1.
        closeButton.setOnClickListener(new SeeAllBackListener(this, 1));
    }
}

/*
 * Lists printable categories vertically, each row showing its title, a horizontal strip of that
 * category's printables and a see-all link. Every bind builds a new Printable_Item_Adapter for the
 * row, passing the full category list and the row index so the inner adapter can find the category
 * ID. The see-all link stores the chosen category in the App object before opening
 * See_All_Printables.
 */
package com.rennerel.printerapp.Java.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.Java.Activity.See_All_Printables;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Model_Class.Printables_Model;
import com.rennerel.printerapp.R;

import java.util.ArrayList;

public class Printable_Adapter extends RecyclerView.Adapter<Printable_Adapter.MyViewHolder> {

    private ArrayList<Printables_Model> printables;
    private LayoutInflater inflater;

    /**
     * Replaced on every bind, so this only refers to the adapter of the most recently bound row.
     */
    Printable_Item_Adapter printable_item_adapter;
    private App mApp;
    private Activity activity;

    public Printable_Adapter(ArrayList<Printables_Model> printables, Activity activity) {
        this.activity = activity;
        this.printables = printables;
        // This cast requires the application context to be the App class, and throws
        // ClassCastException otherwise.
        mApp = (App) activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.printable_raw, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.printable_title.setText(printables.get(position).getCatName());
        // The row index becomes the inner adapter's position_list, which it uses to read this
        // category's ID when counting selections.
        printable_item_adapter = new Printable_Item_Adapter(printables.get(position).getPrintable(), printables, position, activity);
        holder.printable_short_rv.setHasFixedSize(false);
        holder.printable_short_rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off, so scrolling inside the strip is not passed on to the
        // outer list.
        holder.printable_short_rv.setNestedScrollingEnabled(false);
        printable_item_adapter.setHasStableIds(false);
        holder.printable_short_rv.setAdapter(printable_item_adapter);
        holder.printable_seeall.setOnClickListener(view -> {
            Intent intent_see_all = new Intent(activity, See_All_Printables.class);
            // The category is handed over through the App object before the activity starts.
            // position is the row index captured when this row was bound.
            mApp.setUrls(printables.get(position));
            activity.startActivity(intent_see_all);
        });


    }

    @Override
    public int getItemCount() {
        return printables != null ? printables.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView printable_title, printable_seeall;
        RecyclerView printable_short_rv;

        public MyViewHolder(View itemView) {
            super(itemView);
            printable_title = (TextView) itemView.findViewById(R.id.printable_title);
            printable_short_rv = (RecyclerView) itemView.findViewById(R.id.printable_short_rv);
            printable_seeall = (TextView) itemView.findViewById(R.id.printable_seeall);
        }
    }
}

package com.rennerel.printerapp.Java.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.R;

import java.util.ArrayList;

// A row of colour swatches (row colorchooser); a tap sends the swatch's colour and position.
public class colorchooseradapter extends RecyclerView.Adapter<colorchooseradapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Integer> colors;
    private final sendcolor sendcolor;

    public colorchooseradapter(Context context, Activity activity, ArrayList<Integer> colors, sendcolor sendcolor) {
        this.context = context;
        this.colors = colors;
        this.sendcolor = sendcolor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.colorchooser, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.viewcolor.setCardBackgroundColor(colors.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            sendcolor.selcolor(colors.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface sendcolor {
        void selcolor(Integer color, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView viewcolor;

        public ViewHolder(View itemView) {
            super(itemView);
            viewcolor = itemView.findViewById(R.id.viewcolor);
        }
    }
}

package com.rennerel.printerapp.Java.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.R;

import java.util.ArrayList;

// The saved signatures in the page editor (row raw_sign, or raw_sign_v2 for the second design).
public class Adapter_Sign extends RecyclerView.Adapter<Adapter_Sign.ViewHolder> {
    private final ArrayList<Bitmap> signs;
    private final Context context;
    private final onItemClickSign onItemClickSign;
    private final int designTag;

    public Adapter_Sign(ArrayList<Bitmap> signs, Context context, onItemClickSign onItemClickSign, int designTag) {
        this.signs = signs;
        this.context = context;
        this.onItemClickSign = onItemClickSign;
        this.designTag = designTag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = designTag == 0 ? R.layout.raw_sign : R.layout.raw_sign_v2;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.sign.setImageBitmap(signs.get(position));
        holder.sign_item.setOnClickListener(v -> onItemClickSign.onSignClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    public interface onItemClickSign {
        void onSignClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sign;
        View sign_item;

        public ViewHolder(View itemView) {
            super(itemView);
            sign = itemView.findViewById(R.id.sign);
            sign_item = itemView.findViewById(R.id.sign_item);
        }
    }
}

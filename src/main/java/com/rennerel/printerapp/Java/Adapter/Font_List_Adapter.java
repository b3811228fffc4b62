package com.rennerel.printerapp.Java.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.printerapp.Java.Model_Class.font_model_class;
import com.rennerel.printerapp.R;

import java.util.ArrayList;

/**
 * The page editor's font list (row font_list_adapter). A tap marks the row as chosen and reports
 * its position and the row's typeface.
 */
public class Font_List_Adapter extends RecyclerView.Adapter<Font_List_Adapter.ViewHolder> {
    private final Context context;
    private final ArrayList<font_model_class> fonts;
    private final onItemClick onItemClick;
    private final int designTag;

    public Font_List_Adapter(Context context, ArrayList<font_model_class> fonts, onItemClick onItemClick, int designTag) {
        this.context = context;
        this.fonts = fonts;
        this.onItemClick = onItemClick;
        this.designTag = designTag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.font_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        font_model_class font = fonts.get(position);
        holder.font_name.setText(font.getFont());
        if (font.isSelected()) {
            holder.itemView.setBackgroundResource(designTag == 0 ? R.drawable.fontfamily_card_selected : R.drawable.fontfamily_card_selected_v2);
            holder.font_name.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemView.setBackground(null);
            holder.font_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            for (int i = 0; i < fonts.size(); i++) {
                fonts.get(i).setSelected(i == pos);
            }
            notifyDataSetChanged();
            onItemClick.onClick(pos, holder.font_name.getTypeface());
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public interface onItemClick {
        void onClick(int position, Typeface font);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView font_name;

        public ViewHolder(View itemView) {
            super(itemView);
            font_name = itemView.findViewById(R.id.font_name);
        }
    }
}

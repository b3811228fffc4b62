/*
 * Shows a list of page bitmaps as a grid of cards, and lets the user mark pages while selection
 * mode is on. The caller passes in the Bitmap_List array, and the adapter writes each item's
 * select flag straight into those objects, so the caller reads the selection back from the same
 * list. In selection mode a tap flips the item's flag, updates its blue tint and check overlay,
 * counts the selected items, and reports position, count and image view through onItemClick.
 * Afterwards, update_list and remove_item let the caller clear selections or announce removals.
 */
package com.rennerel.printerapp.Java.Adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.Java.Model_Class.Bitmap_List;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.util.ArrayList;

public class My_Adapter extends RecyclerView.Adapter<My_Adapter.MyViewHolder> {
    /**
     * This is the list object the caller passed in, stored without a copy, so setSelect calls here
     * change the caller's items as well.
     */
    ArrayList<Bitmap_List> image;
    onItemClick onItemClick;
    LayoutInflater inflater;
    Context c;
    GridLayoutManager gLayoutManager;
    /**
     * onClick and onBindViewHolder read this flag. While it is false, a tap only reports the
     * position with a count of 0 and never changes any selection.
     */
    private boolean select_flag = false;

    public My_Adapter(Context c, ArrayList<Bitmap_List> image, GridLayoutManager gLayoutManager,onItemClick onItemClick) {
        inflater = LayoutInflater.from(c);
        this.c = c;
        this.image = image;
        this.onItemClick = onItemClick;
        this.gLayoutManager = gLayoutManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType from getItemViewType is not used here, so SMALL and DETAILED rows both
        // inflate raw_layout.
        View view = null;
        view = inflater.inflate(R.layout.raw_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        holder.imageView.setImageBitmap(image.get(position).getBitmap());
        // A selected item replays the check animation on bind only while selection mode is on
        // (frames 10 to 60 at 1.5x speed). The branch below then sets the steady visible state in
        // either case.
        if (select_flag && image.get(position).isSelect()) {
            holder.imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.foreground_blue)));
            holder.lottie_card.setVisibility(View.VISIBLE);
            holder.animationView.setVisibility(View.VISIBLE);
            holder.lottie_card.animate().scaleX(1).scaleY(1).setDuration(200);
            holder.animationView.animate().scaleX(1).scaleY(1).setDuration(200);
            holder.animationView.setMinAndMaxFrame(10, 60);
            holder.animationView.playAnimation();
            holder.animationView.setSpeed(1.5f);
        }
        // Overlay visibility, scale and tint all come from the stored flag alone, so a recycled
        // holder never keeps the previous item's look.
        if (image.get(position).isSelect()) {
            holder.lottie_card.setVisibility(View.VISIBLE);
            holder.animationView.setVisibility(View.VISIBLE);
            holder.lottie_card.animate().scaleX(1).scaleY(1);
            holder.animationView.animate().scaleX(1).scaleY(1);
            holder.imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.foreground_blue)));
        }else {
            holder.lottie_card.setVisibility(View.GONE);
            holder.animationView.setVisibility(View.GONE);
            holder.lottie_card.animate().scaleX(0).scaleY(0);
            holder.animationView.animate().scaleX(0).scaleY(0);
            holder.imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.transparent)));
        }
        // Once the last position is bound, hiding the progress bar is posted to the image view's
        // message queue, so it runs after the current bind pass.
        if (position == image.size() - 1) {
            holder.imageView.post(() -> Util.hide_progressbar());
        }
        setFadeAnimation(holder.itemView);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        if (image != null) {
            return image.size();
        } else {
            return 0;
        }
    }

    /**
     * Callback for taps. selected_count is the number of selected items after the tap, or 0 when
     * selection mode is off.
     */
    public interface onItemClick {
        public void onClic(int pos, int selected_count, ImageView card_img);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        ImageView lottie_card;

        CardView cardView;
        LottieAnimationView animationView;


        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_item);
            animationView = (LottieAnimationView) itemView.findViewById(R.id.lottie_animation);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            lottie_card = (ImageView) itemView.findViewById(R.id.lottie_animation_card);
            final View imageView1 = imageView;
            // The listener removes itself on its first call, so the height is set once per holder
            // from the first measured width. Recycled holders keep that height.
            imageView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final int width = imageView1.getMeasuredWidth();
                    // Fit the height to the 1785x2526 page ratio
                    final int height = width * 2526/1785;
                    // Multiplying before dividing keeps precision. For example, a measured width
                    // of 357 gives 357*2526 = 901782, and 901782/1785 = 505 after integer
                    // division, so the image is 505 pixels high at full parent width.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, height);
                    imageView.setLayoutParams(layoutParams);
                }
            });


            cardView.setOnClickListener(this);
            // Each new holder starts with the animation hidden and no tint, before its first bind
            // sets the real state.
            mainMethod();
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the item is being removed or before the data is laid
            // out, and such taps are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {

                int selected_count = 0;

                if (select_flag) {
                    if (!image.get(position).isSelect()) {
                        image.get(position).setSelect(true);
                        lottie_card.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.VISIBLE);
                        lottie_card.animate().scaleX(1).scaleY(1).setDuration(200);
                        animationView.animate().scaleX(1).scaleY(1).setDuration(200);
                        animationView.setMinAndMaxFrame(10, 60);
                        animationView.playAnimation();
                        animationView.setSpeed(1.5f);
                        imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.foreground_blue)));
                    } else {
                        image.get(position).setSelect(false);
                        lottie_card.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        lottie_card.animate().scaleX(0).scaleY(0);
                        animationView.animate().scaleX(0).scaleY(0);
                        imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.transparent)));
                    }

                    // The count covers the whole list after the toggle. For example, three items
                    // marked before and this one just unmarked gives 2.
                    for (int i = 0; i < image.size(); i++) {
                        if (image.get(i).isSelect()) {
                            selected_count++;
                        }
                    }
                }
                onItemClick.onClic(getAdapterPosition(), selected_count, imageView);
            }
        }

        public void mainMethod() {
            animationView.setVisibility(View.GONE);
            imageView.setForeground(new ColorDrawable(ContextCompat.getColor(c, R.color.transparent)));
        }
    }


    /**
     * This only stores the flag and triggers no rebind, so existing cards change their look on the
     * next tap or bind.
     */
    public void selectItemFlag(boolean flag) {
        try {
            this.select_flag = flag;
        } catch (Exception e) {
        }
    }

    private enum ViewType {
        SMALL,
        DETAILED
    }

    @Override
    public int getItemViewType(int position) {
        // One column gives the DETAILED type and any other span count gives SMALL. The returned
        // value is the enum's ordinal.
        if (gLayoutManager.getSpanCount() == 1) {
            return ViewType.DETAILED.ordinal();
        } else {
            return ViewType.SMALL.ordinal();
        }
    }

    /**
     * Each entry is an adapter position. The item's flag is cleared and a change is posted with
     * the item as payload. The two-argument onBindViewHolder ignores payloads, so the whole card
     * is rebound. An out-of-range index ends the loop in the catch, and entries before it stay
     * cleared.
     */
    public void update_list(ArrayList<Integer> list_items) {
        try {
            for (int i = 0; i < list_items.size(); i++) {
                Bitmap_List bitmap_list = image.get(list_items.get(i));
                bitmap_list.setSelect(false);
                notifyItemChanged(list_items.get(i), bitmap_list);
            }
        } catch (Exception e) {
            Log.d("test_dev", "update_list: Exception :" + e.getMessage());
        }
    }

    /**
     * This only posts removal notifications and does not change image. Each notification moves
     * later positions down by one, so each index is taken as a position at the moment of its own
     * call.
     */
    public void remove_item(ArrayList<Integer> list_items) {
        try {
            for (int i = 0; i < list_items.size(); i++) {
                notifyItemRemoved(list_items.get(i));
            }
        } catch (Exception e) {
            Log.d("test_dev", "update_list: Exception :" + e.getMessage());
        }
    }

    public void setFadeAnimation(View view) {
    }

}

/*
 * Inflates a list-row style layout with a CardView, an item ImageView, a LottieAnimationView and a
 * second ImageView under a ConstraintLayout root. The inflate overloads delegate to bind, which
 * looks up all four children before constructing the binding. A missing child stops binding with a
 * NullPointerException naming it. The type of each found view is fixed by the local variable it is
 * assigned to, so a layout using a different class for one of these ids fails at that assignment.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.R;

public final class RawLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageItem;

    /**
     * Despite the similar name, lottieAnimation is a LottieAnimationView while lottieAnimationCard
     * below is a plain ImageView. Each id's view must match its type.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final ImageView lottieAnimationCard;

    private RawLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView imageItem, @NonNull LottieAnimationView lottieAnimation,
            @NonNull ImageView lottieAnimationCard) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageItem = imageItem;
        this.lottieAnimation = lottieAnimation;
        this.lottieAnimationCard = lottieAnimationCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that leaves the root without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RawLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the row root. The
        // parent, if any, supplies layout params.
        View root = inflater.inflate(R.layout.raw_layout, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RawLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Checked in the order cardView, image_item, lottie_animation, lottie_animation_card. Only
        // the first missing one is reported.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image_item;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            // Requires a Lottie view for lottie_animation. A plain ImageView there would fail the
            // typed assignment.
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.lottie_animation_card;
            ImageView lottieAnimationCard = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationCard == null) {
                break missingId;
            }

            // Cast requires a ConstraintLayout root.
            return new RawLayoutBinding((ConstraintLayout) rootView, cardView, imageItem,
                    lottieAnimation, lottieAnimationCard);
        }
        // Example: if image_item is absent, cardView passes and the lookup for R.id.image_item
        // returns null. The message then names that resource and never reaches the Lottie checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

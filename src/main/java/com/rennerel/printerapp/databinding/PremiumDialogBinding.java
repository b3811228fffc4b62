/*
 * Inflates the premium dialog layout and exposes its LottieAnimationView and crown ImageView under
 * a ConstraintLayout root. Each inflate overload funnels into bind. bind either returns a fully
 * populated binding or throws NullPointerException naming the first child id it could not find.
 * Callers can therefore use lottie and premiumCrown without null checks.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.R;

public final class PremiumDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ImageView premiumCrown;

    private PremiumDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottie, @NonNull ImageView premiumCrown) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.premiumCrown = premiumCrown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent. The optional addView below decides attachment.
        View root = inflater.inflate(R.layout.premium_dialog, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumDialogBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the missing view. lottie
        // is checked before premiumCrown.
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.premiumCrown;
            ImageView premiumCrown = ViewBindings.findChildViewById(rootView, id);
            if (premiumCrown == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast requires a ConstraintLayout root.
            return new PremiumDialogBinding((ConstraintLayout) rootView, lottie, premiumCrown);
        }
        // Example: if the layout lacks premiumCrown, the message is the fixed prefix followed by
        // the full resource name of R.id.premiumCrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

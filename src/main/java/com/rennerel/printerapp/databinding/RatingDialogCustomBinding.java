/*
 * Inflates the rating dialog layout and binds an ImageView, a description TextView and two
 * MaterialCardViews, yes and no, under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind resolves all four children by id before constructing the binding. A
 * caller therefore gets either every view non-null or a NullPointerException naming the first one
 * missing.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

/**
 * Unlike most bindings in this package, the root type is LinearLayout. getRoot returns it with
 * that type.
 */
public final class RatingDialogCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardView2;

    @NonNull
    public final TextView dialogDesc;

    @NonNull
    public final MaterialCardView no;

    @NonNull
    public final MaterialCardView yes;

    private RatingDialogCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardView2,
            @NonNull TextView dialogDesc, @NonNull MaterialCardView no,
            @NonNull MaterialCardView yes) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.dialogDesc = dialogDesc;
        this.no = no;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false so that bind receives the layout root, not the parent. The
        // flag only controls the separate addView below.
        View root = inflater.inflate(R.layout.rating_dialog_custom, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogCustomBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: cardView2, dialog_desc, no, yes. The first null lookup breaks out while
        // id still identifies it.
        missingId: {
            id = R.id.cardView2;
            ImageView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.dialog_desc;
            TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (dialogDesc == null) {
                break missingId;
            }

            id = R.id.no;
            // no and yes are looked up and typed as MaterialCardView, so the layout must use that
            // class, or a subclass, for both ids.
            MaterialCardView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.yes;
            MaterialCardView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout. A ConstraintLayout root would throw
            // ClassCastException here.
            return new RatingDialogCustomBinding((LinearLayout) rootView, cardView2, dialogDesc, no,
                    yes);
        }
        // Example: if only yes is missing, the first three lookups pass and the message ends with
        // the resource name of R.id.yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the second rating dialog layout and binds the same set of views as the other rating
 * binding: an ImageView, a description TextView and yes/no MaterialCardViews under a LinearLayout
 * root. Only the inflated layout resource differs, so code written against one binding's fields
 * maps directly onto the other. bind returns a complete binding or throws on the first id it
 * cannot find.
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

public final class RatingDialogCustomV2Binding implements ViewBinding {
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

    /**
     * Private: instances come only from bind, which guarantees every argument is non-null.
     */
    private RatingDialogCustomV2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView cardView2, @NonNull TextView dialogDesc, @NonNull MaterialCardView no,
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
    public static RatingDialogCustomV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the caller attaches getRoot() later if at all.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogCustomV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's root because attachToRoot is false. The parent, when given, only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.rating_dialog_custom_v2, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogCustomV2Binding bind(@NonNull View rootView) {
        int id;
        // The ids tried here are the same as in the other rating binding. Both layouts must define
        // cardView2, dialog_desc, no and yes, or this binding throws.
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
            // The no and yes views must be MaterialCardView instances for this typed lookup to
            // match.
            MaterialCardView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.yes;
            MaterialCardView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Cast to LinearLayout; any other root type throws ClassCastException.
            return new RatingDialogCustomV2Binding((LinearLayout) rootView, cardView2, dialogDesc,
                    no, yes);
        }
        // id holds the last id tried, so, for example, a missing dialog_desc yields a message
        // naming R.id.dialog_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the printable item layout and binds its single ImageView under a ConstraintLayout root.
 * The inflate overloads create the view tree and delegate to bind. bind either returns a binding
 * whose printableImg is non-null or throws. Nothing else is stored, so the object only hands out
 * those two views.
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

import com.rennerel.printerapp.R;

public final class PrintableItemRawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView printableImg;

    private PrintableItemRawBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView printableImg) {
        this.rootView = rootView;
        this.printableImg = printableImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintableItemRawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintableItemRawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root. Attaching is a separate
        // step so that bind always receives that root.
        View root = inflater.inflate(R.layout.printable_item_raw, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintableItemRawBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has one exit for success (the return) and one for failure (the break).
        // After a break, id holds R.id.printable_img.
        missingId: {
            id = R.id.printable_img;
            ImageView printableImg = ViewBindings.findChildViewById(rootView, id);
            if (printableImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new PrintableItemRawBinding((ConstraintLayout) rootView, printableImg);
        }
        // The resource name of the missing id is placed in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

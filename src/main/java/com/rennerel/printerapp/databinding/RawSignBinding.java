/*
 * Inflates a signature row layout and binds a sign ImageView and an inner signItem
 * ConstraintLayout below a ConstraintLayout root. The inflate overloads create the tree and call
 * bind, which looks up both children by id. If either is absent, a NullPointerException names it.
 * signItem is a separate view found by id under the root, not the root itself.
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

public final class RawSignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView sign;

    @NonNull
    public final ConstraintLayout signItem;

    private RawSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sign,
            @NonNull ConstraintLayout signItem) {
        this.rootView = rootView;
        this.sign = sign;
        this.signItem = signItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RawSignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RawSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.raw_sign, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RawSignBinding bind(@NonNull View rootView) {
        int id;
        // sign is checked first, then sign_item. A break leaves id on whichever lookup returned
        // null.
        missingId: {
            id = R.id.sign;
            ImageView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.sign_item;
            // The view under sign_item must be a ConstraintLayout for this typed assignment.
            ConstraintLayout signItem = ViewBindings.findChildViewById(rootView, id);
            if (signItem == null) {
                break missingId;
            }

            // Both the root cast and the signItem lookup require ConstraintLayout.
            return new RawSignBinding((ConstraintLayout) rootView, sign, signItem);
        }
        // Example: a layout without sign_item gives a message naming R.id.sign_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the no-internet dialog layout and keeps typed references to its root ConstraintLayout,
 * one Button and two TextViews. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that is already inflated. bind looks up each required child by id and
 * throws as soon as one is absent. All fields are final, so a binding always refers to the same
 * views.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class NoInternetDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button close;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tw1;

    private NoInternetDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
            @NonNull TextView textView6, @NonNull TextView tw1) {
        this.rootView = rootView;
        this.close = close;
        this.textView6 = textView6;
        this.tw1 = tw1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done separately below, so the returned value is
        // always the layout's own root.
        View root = inflater.inflate(R.layout.no_internet_dialog_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried. Only
        // the first missing view is reported, checked in the order close, textView6, tw1.
        missingId: {
            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tw1;
            TextView tw1 = ViewBindings.findChildViewById(rootView, id);
            if (tw1 == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new NoInternetDialogLayoutBinding((ConstraintLayout) rootView, close, textView6,
                    tw1);
        }
        // Example: if close is found but textView6 is not, id equals R.id.textView6, and the
        // exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the printable section layout: a title TextView, a see-all TextView and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads produce the root and pass it to bind. bind
 * looks up the three children by id and builds the binding only when all are present. The
 * RecyclerView is exposed as found; no adapter or layout manager is set here, so callers must
 * configure it before it shows items.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class PrintableRawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView printableSeeall;

    @NonNull
    public final RecyclerView printableShortRv;

    @NonNull
    public final TextView printableTitle;

    private PrintableRawBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView printableSeeall, @NonNull RecyclerView printableShortRv,
            @NonNull TextView printableTitle) {
        this.rootView = rootView;
        this.printableSeeall = printableSeeall;
        this.printableShortRv = printableShortRv;
        this.printableTitle = printableTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintableRawBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintableRawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when a parent is
        // given. The parent only informs the layout params.
        View root = inflater.inflate(R.layout.printable_raw, parent, false);
        // A null parent together with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintableRawBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order printable_seeall, printable_short_rv, printable_title. The
        // first one returning null breaks out with id set to its id.
        missingId: {
            id = R.id.printable_seeall;
            TextView printableSeeall = ViewBindings.findChildViewById(rootView, id);
            if (printableSeeall == null) {
                break missingId;
            }

            id = R.id.printable_short_rv;
            // This view must be a RecyclerView, as the local variable's type requires.
            RecyclerView printableShortRv = ViewBindings.findChildViewById(rootView, id);
            if (printableShortRv == null) {
                break missingId;
            }

            id = R.id.printable_title;
            TextView printableTitle = ViewBindings.findChildViewById(rootView, id);
            if (printableTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new PrintableRawBinding((ConstraintLayout) rootView, printableSeeall,
                    printableShortRv, printableTitle);
        }
        // Example: if printable_seeall and printable_short_rv exist but printable_title does not,
        // the thrown message names R.id.printable_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

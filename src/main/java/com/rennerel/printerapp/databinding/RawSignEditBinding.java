/*
 * Inflates the editable signature row layout and binds a menu ImageView, a signature ImageView and
 * an inner ConstraintLayout below a ConstraintLayout root. The inflate overloads delegate to bind,
 * which finds the three children by id in a fixed order. The binding is returned only when all
 * three exist; otherwise a NullPointerException names the first missing one. Fields are final, so
 * the references never change after construction.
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

public final class RawSignEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id menu_button is also used by the draft row binding. Each binding searches only its own
     * root, so the two never collide.
     */
    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final ImageView signEdit;

    @NonNull
    public final ConstraintLayout signItemEdit;

    private RawSignEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuButton,
            @NonNull ImageView signEdit, @NonNull ConstraintLayout signItemEdit) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.signEdit = signEdit;
        this.signItemEdit = signItemEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RawSignEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RawSignEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this layout's root. Attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.raw_sign_edit, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RawSignEditBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: menu_button, sign_edit, sign_item_edit. The first null lookup exits the
        // block with id pointing at it.
        missingId: {
            id = R.id.menu_button;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.sign_edit;
            ImageView signEdit = ViewBindings.findChildViewById(rootView, id);
            if (signEdit == null) {
                break missingId;
            }

            id = R.id.sign_item_edit;
            // sign_item_edit must refer to a ConstraintLayout.
            ConstraintLayout signItemEdit = ViewBindings.findChildViewById(rootView, id);
            if (signItemEdit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new RawSignEditBinding((ConstraintLayout) rootView, menuButton, signEdit,
                    signItemEdit);
        }
        // Example: if menu_button is found but sign_edit is not, the message names R.id.sign_edit
        // and sign_item_edit is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates a draft row layout and binds six children under a ConstraintLayout root: two plain
 * Views, a page-count TextView, a preview ImageView, a CardView and a menu ImageView. The inflate
 * overloads delegate to bind, which resolves every id in a fixed order before building the
 * binding. The first id that cannot be found ends binding with a NullPointerException carrying its
 * resource name. All references are final and non-null once construction succeeds.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class RawLayoutDraftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * aboveView and belowView are typed as View, so any view class under these ids satisfies the
     * lookup. Only their presence is required.
     */
    @NonNull
    public final View aboveView;

    @NonNull
    public final View belowView;

    @NonNull
    public final TextView draftPageCount;

    @NonNull
    public final ImageView draftPreview;

    @NonNull
    public final CardView mainCard;

    @NonNull
    public final ImageView menuButton;

    private RawLayoutDraftBinding(@NonNull ConstraintLayout rootView, @NonNull View aboveView,
            @NonNull View belowView, @NonNull TextView draftPageCount,
            @NonNull ImageView draftPreview, @NonNull CardView mainCard,
            @NonNull ImageView menuButton) {
        this.rootView = rootView;
        this.aboveView = aboveView;
        this.belowView = belowView;
        this.draftPageCount = draftPageCount;
        this.draftPreview = draftPreview;
        this.mainCard = mainCard;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RawLayoutDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller is responsible for placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RawLayoutDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root is returned and passed to bind. The parent only
        // influences layout params.
        View root = inflater.inflate(R.layout.raw_layout_draft, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RawLayoutDraftBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is aboveView, belowView, draft_page_count, draft_preview, mainCard,
        // menu_button. After a break, id names the first missing one.
        missingId: {
            id = R.id.aboveView;
            View aboveView = ViewBindings.findChildViewById(rootView, id);
            if (aboveView == null) {
                break missingId;
            }

            id = R.id.belowView;
            View belowView = ViewBindings.findChildViewById(rootView, id);
            if (belowView == null) {
                break missingId;
            }

            id = R.id.draft_page_count;
            // draft_page_count must be a TextView, or a subclass, for this typed assignment to
            // hold.
            TextView draftPageCount = ViewBindings.findChildViewById(rootView, id);
            if (draftPageCount == null) {
                break missingId;
            }

            id = R.id.draft_preview;
            ImageView draftPreview = ViewBindings.findChildViewById(rootView, id);
            if (draftPreview == null) {
                break missingId;
            }

            id = R.id.mainCard;
            // mainCard must be a CardView; a different container type fails here.
            CardView mainCard = ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new RawLayoutDraftBinding((ConstraintLayout) rootView, aboveView, belowView,
                    draftPageCount, draftPreview, mainCard, menuButton);
        }
        // Example: if the first four lookups pass and mainCard is missing, id equals R.id.mainCard
        // and the thrown message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

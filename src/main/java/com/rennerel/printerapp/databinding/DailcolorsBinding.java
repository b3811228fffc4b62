/*
 * Gives typed access to the dailcolors layout: its header controls and a RecyclerView, all found
 * beneath a RelativeLayout root. The inflate overloads route to bind, which resolves four child
 * ids in turn and throws on the first one missing. The root is exposed twice, once through getRoot
 * and once as the public popback field.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * A view binding for the dailcolors layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DailcolorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDail;

  @NonNull
  public final RelativeLayout headerDail;

  /**
   * popback is the root itself, not a separate child, so it refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout popback;

  @NonNull
  public final RecyclerView reccolors;

  @NonNull
  public final TextView titleDail;

  private DailcolorsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeDail,
      @NonNull RelativeLayout headerDail, @NonNull RelativeLayout popback,
      @NonNull RecyclerView reccolors, @NonNull TextView titleDail) {
    this.rootView = rootView;
    this.closeDail = closeDail;
    this.headerDail = headerDail;
    this.popback = popback;
    this.reccolors = reccolors;
    this.titleDail = titleDail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailcolorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailcolorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the returned view is the layout root,
    // which bind needs. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dailcolors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailcolorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_dail;
      ImageView closeDail = ViewBindings.findChildViewById(rootView, id);
      if (closeDail == null) {
        break missingId;
      }

      id = R.id.header_dail;
      RelativeLayout headerDail = ViewBindings.findChildViewById(rootView, id);
      if (headerDail == null) {
        break missingId;
      }

      // popback gets no lookup, because findChildViewById does not match the root itself; the root
      // is cast directly instead, which needs a RelativeLayout at the top of the layout.
      RelativeLayout popback = (RelativeLayout) rootView;

      id = R.id.reccolors;
      RecyclerView reccolors = ViewBindings.findChildViewById(rootView, id);
      if (reccolors == null) {
        break missingId;
      }

      id = R.id.title_dail;
      TextView titleDail = ViewBindings.findChildViewById(rootView, id);
      if (titleDail == null) {
        break missingId;
      }

      // The same RelativeLayout reference fills both the root field and popback.
      return new DailcolorsBinding((RelativeLayout) rootView, closeDail, headerDail, popback,
          reccolors, titleDail);
    }
    // The message carries the full resource name, e.g.
    // "com.rennerel.printerapp:id/reccolors".
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only when one of the four lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

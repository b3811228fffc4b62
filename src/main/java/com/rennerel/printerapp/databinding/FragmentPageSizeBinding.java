/*
 * Holds direct references to the views of the page size layout, built from
 * R.layout.fragment_page__size. inflate creates the view tree and hands its root to bind, which
 * finds each required child by ID and passes them to the private constructor, so a returned
 * binding has no null view field. A missing child stops bind at the first gap with a
 * NullPointerException naming that ID. Here the root is a ConstraintLayout, and the
 * NestedScrollView is one of the bound children rather than the root.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FragmentPageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a4select;

  @NonNull
  public final ConstraintLayout a5select;

  @NonNull
  public final ConstraintLayout b4select;

  @NonNull
  public final ConstraintLayout b5select;

  @NonNull
  public final ImageView pagesizeback;

  /**
   * Found under the root like the other fields; being a child, it is not what getRoot returns.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout sizea4;

  @NonNull
  public final ConstraintLayout sizea5;

  @NonNull
  public final ConstraintLayout sizeb4;

  @NonNull
  public final ConstraintLayout sizeb5;

  @NonNull
  public final TextView sizecanadatext;

  @NonNull
  public final TextView sizechinatext;

  @NonNull
  public final TextView sizedtext;

  @NonNull
  public final TextView sizeustext;

  @NonNull
  public final TextView unitcanada;

  @NonNull
  public final TextView unitchina;

  @NonNull
  public final TextView unitd;

  @NonNull
  public final TextView unitus;

  /**
   * Private, so it is reached only from bind after every argument has passed its null check; long
   * runs of ConstraintLayout and TextView parameters mean a swapped argument in bind would still
   * compile.
   */
  private FragmentPageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a4select, @NonNull ConstraintLayout a5select,
      @NonNull ConstraintLayout b4select, @NonNull ConstraintLayout b5select,
      @NonNull ImageView pagesizeback, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout sizea4, @NonNull ConstraintLayout sizea5,
      @NonNull ConstraintLayout sizeb4, @NonNull ConstraintLayout sizeb5,
      @NonNull TextView sizecanadatext, @NonNull TextView sizechinatext, @NonNull TextView sizedtext,
      @NonNull TextView sizeustext, @NonNull TextView unitcanada, @NonNull TextView unitchina,
      @NonNull TextView unitd, @NonNull TextView unitus) {
    this.rootView = rootView;
    this.a4select = a4select;
    this.a5select = a5select;
    this.b4select = b4select;
    this.b5select = b5select;
    this.pagesizeback = pagesizeback;
    this.scroll = scroll;
    this.sizea4 = sizea4;
    this.sizea5 = sizea5;
    this.sizeb4 = sizeb4;
    this.sizeb5 = sizeb5;
    this.sizecanadatext = sizecanadatext;
    this.sizechinatext = sizechinatext;
    this.sizedtext = sizedtext;
    this.sizeustext = sizeustext;
    this.unitcanada = unitcanada;
    this.unitchina = unitchina;
    this.unitd = unitd;
    this.unitus = unitus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of the parent, while a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_page__size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPageSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each break leaves id set to the ID that was not found and skips the return at the end of the
    // block.
    missingId: {
      id = R.id.a4select;
      ConstraintLayout a4select = ViewBindings.findChildViewById(rootView, id);
      if (a4select == null) {
        break missingId;
      }

      id = R.id.a5select;
      ConstraintLayout a5select = ViewBindings.findChildViewById(rootView, id);
      if (a5select == null) {
        break missingId;
      }

      id = R.id.b4select;
      ConstraintLayout b4select = ViewBindings.findChildViewById(rootView, id);
      if (b4select == null) {
        break missingId;
      }

      id = R.id.b5select;
      ConstraintLayout b5select = ViewBindings.findChildViewById(rootView, id);
      if (b5select == null) {
        break missingId;
      }

      id = R.id.pagesizeback;
      ImageView pagesizeback = ViewBindings.findChildViewById(rootView, id);
      if (pagesizeback == null) {
        break missingId;
      }

      id = R.id.scroll;
      // A view with this ID that is not a NestedScrollView makes the assignment throw
      // ClassCastException rather than break.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sizea4;
      ConstraintLayout sizea4 = ViewBindings.findChildViewById(rootView, id);
      if (sizea4 == null) {
        break missingId;
      }

      id = R.id.sizea5;
      // Example: if sizea4 exists but sizea5 does not, id holds R.id.sizea5 at the break, the
      // message names sizea5, and no later lookup runs.
      ConstraintLayout sizea5 = ViewBindings.findChildViewById(rootView, id);
      if (sizea5 == null) {
        break missingId;
      }

      id = R.id.sizeb4;
      ConstraintLayout sizeb4 = ViewBindings.findChildViewById(rootView, id);
      if (sizeb4 == null) {
        break missingId;
      }

      id = R.id.sizeb5;
      ConstraintLayout sizeb5 = ViewBindings.findChildViewById(rootView, id);
      if (sizeb5 == null) {
        break missingId;
      }

      id = R.id.sizecanadatext;
      TextView sizecanadatext = ViewBindings.findChildViewById(rootView, id);
      if (sizecanadatext == null) {
        break missingId;
      }

      id = R.id.sizechinatext;
      TextView sizechinatext = ViewBindings.findChildViewById(rootView, id);
      if (sizechinatext == null) {
        break missingId;
      }

      id = R.id.sizedtext;
      TextView sizedtext = ViewBindings.findChildViewById(rootView, id);
      if (sizedtext == null) {
        break missingId;
      }

      id = R.id.sizeustext;
      TextView sizeustext = ViewBindings.findChildViewById(rootView, id);
      if (sizeustext == null) {
        break missingId;
      }

      id = R.id.unitcanada;
      TextView unitcanada = ViewBindings.findChildViewById(rootView, id);
      if (unitcanada == null) {
        break missingId;
      }

      id = R.id.unitchina;
      TextView unitchina = ViewBindings.findChildViewById(rootView, id);
      if (unitchina == null) {
        break missingId;
      }

      id = R.id.unitd;
      TextView unitd = ViewBindings.findChildViewById(rootView, id);
      if (unitd == null) {
        break missingId;
      }

      id = R.id.unitus;
      TextView unitus = ViewBindings.findChildViewById(rootView, id);
      if (unitus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order must match the constructor's
      // parameters one for one.
      return new FragmentPageSizeBinding((ConstraintLayout) rootView, a4select, a5select, b4select,
          b5select, pagesizeback, scroll, sizea4, sizea5, sizeb4, sizeb5, sizecanadatext,
          sizechinatext, sizedtext, sizeustext, unitcanada, unitchina, unitd, unitus);
    }
    // Reached only by a break; getResourceName gives a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the forms_raw layout and keeps its views as final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads end in bind, which resolves each
 * required descendant by id in a fixed order and throws on the first one that is absent. The root
 * ConstraintLayout is stored twice, as rootView and as formItem, so getRoot and formItem return
 * the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.R;

public final class FormsRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView formDesc;

  @NonNull
  public final ImageView formIcon;

  @NonNull
  public final ConstraintLayout formItem;

  @NonNull
  public final TextView formName;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final LottieAnimationView loadIc;

  private FormsRawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryName,
      @NonNull TextView formDesc, @NonNull ImageView formIcon, @NonNull ConstraintLayout formItem,
      @NonNull TextView formName, @NonNull CardView iconCard,
      @NonNull LottieAnimationView loadIc) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.formDesc = formDesc;
    this.formIcon = formIcon;
    this.formItem = formItem;
    this.formName = formName;
    this.iconCard = iconCard;
    this.loadIc = loadIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormsRawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent layout params, and the
    // returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormsRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which is what bind must receive; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.forms_raw, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormsRawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so on a break the variable holds the first view
    // found missing. For example, a layout lacking form_desc leaves R.id.form_desc in id, and the
    // message ends with a name such as com.rennerel.printerapp:id/form_desc.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.form_desc;
      TextView formDesc = ViewBindings.findChildViewById(rootView, id);
      if (formDesc == null) {
        break missingId;
      }

      id = R.id.form_icon;
      ImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is taken by casting rather than
      // by lookup; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout formItem = (ConstraintLayout) rootView;

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.load_ic;
      LottieAnimationView loadIc = ViewBindings.findChildViewById(rootView, id);
      if (loadIc == null) {
        break missingId;
      }

      return new FormsRawBinding((ConstraintLayout) rootView, countryName, formDesc, formIcon,
          formItem, formName, iconCard, loadIc);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the forms screen layout to typed fields so callers can reach them without
 * their own lookups. Callers either inflate the layout through one of the inflate methods, which
 * then hands the new root to bind, or pass an already inflated root straight to bind. bind
 * resolves every required child by resource id in a fixed order and builds the object only when
 * all of them are found; otherwise it throws an exception naming the first id that was not found.
 * After construction the object holds final references to the root and each child for the caller
 * to use.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * Holds one final reference per bound child plus the layout root, all set once by the private
 * constructor. Instances are obtained only through bind or the inflate methods.
 */
public final class FragmentFormsBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout because bind casts the view it receives to that
   * class, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is never null on a built instance, because bind reaches
   * the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ImageView clearEt;

  @NonNull
  public final RecyclerView countryFlagRV;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView dropdownCard;

  @NonNull
  public final CardView dropdownClose;

  @NonNull
  public final TextView formDesc;

  @NonNull
  public final EditText formEt;

  @NonNull
  public final TextView formName;

  @NonNull
  public final CardView formRequestCard;

  @NonNull
  public final RecyclerView formRv;

  @NonNull
  public final ConstraintLayout formSagment;

  @NonNull
  public final CardView formSearch;

  @NonNull
  public final CardView formSearchCard;

  @NonNull
  public final TextView formText;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final CardView noInternetView;

  @NonNull
  public final TextView nointernettitle;

  @NonNull
  public final RecyclerView printableRv;

  @NonNull
  public final TextView printablesText;

  @NonNull
  public final ConstraintLayout sagment1;

  @NonNull
  public final ConstraintLayout sagment2;

  @NonNull
  public final CardView sagmentCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollViewPrintable;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final CardView selectCard;

  @NonNull
  public final ConstraintLayout selectCardParent;

  @NonNull
  public final TextView title2;

  @NonNull
  public final CardView titleCard;

  @NonNull
  public final TextView titleTw;

  /**
   * Private so that callers go through bind, which checks every view before passing it in.
   * Parameter order must match the argument order in bind's final call, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentFormsBinding(@NonNull ConstraintLayout rootView, @NonNull View backView,
      @NonNull ImageView clearEt, @NonNull RecyclerView countryFlagRV,
      @NonNull TextView countryName, @NonNull TextView desc2, @NonNull View divider,
      @NonNull CardView dropdownCard, @NonNull CardView dropdownClose, @NonNull TextView formDesc,
      @NonNull EditText formEt, @NonNull TextView formName, @NonNull CardView formRequestCard,
      @NonNull RecyclerView formRv, @NonNull ConstraintLayout formSagment,
      @NonNull CardView formSearch, @NonNull CardView formSearchCard, @NonNull TextView formText,
      @NonNull ConstraintLayout headLayout, @NonNull CardView noInternetView,
      @NonNull TextView nointernettitle, @NonNull RecyclerView printableRv,
      @NonNull TextView printablesText, @NonNull ConstraintLayout sagment1,
      @NonNull ConstraintLayout sagment2, @NonNull CardView sagmentCard,
      @NonNull NestedScrollView scrollView, @NonNull NestedScrollView scrollViewPrintable,
      @NonNull ImageView searchImg, @NonNull CardView selectCard,
      @NonNull ConstraintLayout selectCardParent, @NonNull TextView title2,
      @NonNull CardView titleCard, @NonNull TextView titleTw) {
    this.rootView = rootView;
    this.backView = backView;
    this.clearEt = clearEt;
    this.countryFlagRV = countryFlagRV;
    this.countryName = countryName;
    this.desc2 = desc2;
    this.divider = divider;
    this.dropdownCard = dropdownCard;
    this.dropdownClose = dropdownClose;
    this.formDesc = formDesc;
    this.formEt = formEt;
    this.formName = formName;
    this.formRequestCard = formRequestCard;
    this.formRv = formRv;
    this.formSagment = formSagment;
    this.formSearch = formSearch;
    this.formSearchCard = formSearchCard;
    this.formText = formText;
    this.headLayout = headLayout;
    this.noInternetView = noInternetView;
    this.nointernettitle = nointernettitle;
    this.printableRv = printableRv;
    this.printablesText = printablesText;
    this.sagment1 = sagment1;
    this.sagment2 = sagment2;
    this.sagmentCard = sagmentCard;
    this.scrollView = scrollView;
    this.scrollViewPrintable = scrollViewPrintable;
    this.searchImg = searchImg;
    this.selectCard = selectCard;
    this.selectCardParent = selectCardParent;
    this.title2 = title2;
    this.titleCard = titleCard;
    this.titleTw = titleTw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, so it is the view to hand to the hosting
    // screen or to attach to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout root itself rather than
    // the parent, which is the view bind needs. The parent, if given, still supplies layout
    // parameters, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Building the object from the fresh root runs the same checks as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentFormsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block has two exits: it returns the built object when all lookups succeed, or a
    // break jumps past the return to the exception below.
    missingId: {
      // The id is stored before each lookup so that after a break the variable still holds the id
      // that failed. For example, if back_view is present but clear_et is not, the break at the
      // second check leaves id equal to R.id.clear_et and the message names that id.
      id = R.id.back_view;
      // The found view is cast to the declared type of the local variable, so a view under this id
      // of an incompatible class fails with ClassCastException instead of taking the missing-id
      // path.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clear_et;
      ImageView clearEt = ViewBindings.findChildViewById(rootView, id);
      if (clearEt == null) {
        break missingId;
      }

      id = R.id.countryFlagRV;
      RecyclerView countryFlagRV = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagRV == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_card;
      CardView dropdownCard = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCard == null) {
        break missingId;
      }

      id = R.id.dropdown_close;
      CardView dropdownClose = ViewBindings.findChildViewById(rootView, id);
      if (dropdownClose == null) {
        break missingId;
      }

      id = R.id.form_desc;
      TextView formDesc = ViewBindings.findChildViewById(rootView, id);
      if (formDesc == null) {
        break missingId;
      }

      // The input field must be an EditText; a view of another class under this id fails the cast
      // described above.
      id = R.id.form_et;
      EditText formEt = ViewBindings.findChildViewById(rootView, id);
      if (formEt == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.form_request_card;
      CardView formRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (formRequestCard == null) {
        break missingId;
      }

      id = R.id.form_rv;
      RecyclerView formRv = ViewBindings.findChildViewById(rootView, id);
      if (formRv == null) {
        break missingId;
      }

      id = R.id.form_sagment;
      ConstraintLayout formSagment = ViewBindings.findChildViewById(rootView, id);
      if (formSagment == null) {
        break missingId;
      }

      id = R.id.form_search;
      CardView formSearch = ViewBindings.findChildViewById(rootView, id);
      if (formSearch == null) {
        break missingId;
      }

      id = R.id.form_search_card;
      CardView formSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (formSearchCard == null) {
        break missingId;
      }

      id = R.id.form_text;
      TextView formText = ViewBindings.findChildViewById(rootView, id);
      if (formText == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, so when several views are
      // missing only the first one in this sequence is reported. With both noInternetView and
      // title_tw absent, the error names noInternetView.
      id = R.id.noInternetView;
      CardView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.nointernettitle;
      TextView nointernettitle = ViewBindings.findChildViewById(rootView, id);
      if (nointernettitle == null) {
        break missingId;
      }

      id = R.id.printable_rv;
      RecyclerView printableRv = ViewBindings.findChildViewById(rootView, id);
      if (printableRv == null) {
        break missingId;
      }

      id = R.id.printables_text;
      TextView printablesText = ViewBindings.findChildViewById(rootView, id);
      if (printablesText == null) {
        break missingId;
      }

      id = R.id.sagment1;
      ConstraintLayout sagment1 = ViewBindings.findChildViewById(rootView, id);
      if (sagment1 == null) {
        break missingId;
      }

      id = R.id.sagment2;
      ConstraintLayout sagment2 = ViewBindings.findChildViewById(rootView, id);
      if (sagment2 == null) {
        break missingId;
      }

      id = R.id.sagment_card;
      CardView sagmentCard = ViewBindings.findChildViewById(rootView, id);
      if (sagmentCard == null) {
        break missingId;
      }

      // Both scroll containers are looked up from the same root, so each must appear once
      // somewhere under it; nesting one inside the other is allowed as long as the ids are
      // distinct.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewPrintable;
      NestedScrollView scrollViewPrintable = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPrintable == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.select_card;
      CardView selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.select_card_parent;
      ConstraintLayout selectCardParent = ViewBindings.findChildViewById(rootView, id);
      if (selectCardParent == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_card;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 33 child views were found.
      id = R.id.title_tw;
      TextView titleTw = ViewBindings.findChildViewById(rootView, id);
      if (titleTw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found, so a
      // root of another class fails with ClassCastException even when all children exist.
      return new FragmentFormsBinding((ConstraintLayout) rootView, backView, clearEt, countryFlagRV,
          countryName, desc2, divider, dropdownCard, dropdownClose, formDesc, formEt, formName,
          formRequestCard, formRv, formSagment, formSearch, formSearchCard, formText, headLayout,
          noInternetView, nointernettitle, printableRv, printablesText, sagment1, sagment2,
          sagmentCard, scrollView, scrollViewPrintable, searchImg, selectCard, selectCardParent,
          title2, titleCard, titleTw);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, giving a
    // readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so callers see the same exception type
    // whichever required child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

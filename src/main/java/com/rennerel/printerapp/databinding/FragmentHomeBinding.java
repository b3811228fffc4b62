/*
 * Holds direct references to the views of the home layout so callers can reach them without
 * looking each one up again. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_home and then calls bind, or from bind on a view tree that already exists.
 * bind looks up each required child by ID in a fixed order and passes them all to the private
 * constructor, so a returned binding never has a null view field. If a child is missing, bind
 * stops at the first gap and throws a NullPointerException naming that ID. The fields are final
 * and set once, so a binding stays tied to the one view tree it was made from.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot, while callers use the
 * public view fields directly.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView because bind casts the view it is given to
   * that type; reached from outside only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below refers to a view found by its matching ID under the root, and bind
   * only builds a binding once all of them are non-null.
   */
  @NonNull
  public final ConstraintLayout clipboardCard;

  @NonNull
  public final ImageView clipboardImg;

  @NonNull
  public final TextView clipboardText;

  @NonNull
  public final LinearLayout cloudLayout;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final ConstraintLayout driveCard;

  @NonNull
  public final ImageView driveImg;

  @NonNull
  public final TextView driveText;

  @NonNull
  public final ConstraintLayout dropboxCard;

  @NonNull
  public final ImageView dropboxImg;

  @NonNull
  public final TextView dropboxText;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final ConstraintLayout filesCard;

  @NonNull
  public final ImageView imageImg;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout imagesCard;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final TextView importText;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final TextView othersText;

  @NonNull
  public final ConstraintLayout passportCard;

  @NonNull
  public final ImageView passportImg;

  @NonNull
  public final TextView passportText;

  @NonNull
  public final ImageView posterImg;

  @NonNull
  public final TextView posterText;

  @NonNull
  public final ConstraintLayout scanCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout upgradeButton;

  @NonNull
  public final ConstraintLayout webpageCard;

  @NonNull
  public final ImageView webpageImg;

  @NonNull
  public final TextView webpageText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; many
   * parameters share a type, so a swapped argument in bind would still compile, and the order here
   * must match that call.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clipboardCard, @NonNull ImageView clipboardImg,
      @NonNull TextView clipboardText, @NonNull LinearLayout cloudLayout,
      @NonNull TextView cloudText, @NonNull ConstraintLayout driveCard,
      @NonNull ImageView driveImg, @NonNull TextView driveText,
      @NonNull ConstraintLayout dropboxCard, @NonNull ImageView dropboxImg,
      @NonNull TextView dropboxText, @NonNull ImageView fileImg, @NonNull TextView fileText,
      @NonNull ConstraintLayout filesCard, @NonNull ImageView imageImg, @NonNull TextView imageText,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout imagesCard,
      @NonNull LinearLayout importLayout, @NonNull TextView importText,
      @NonNull LinearLayout othersLayout, @NonNull TextView othersText,
      @NonNull ConstraintLayout passportCard, @NonNull ImageView passportImg,
      @NonNull TextView passportText, @NonNull ImageView posterImg, @NonNull TextView posterText,
      @NonNull ConstraintLayout scanCard, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView9, @NonNull ConstraintLayout upgradeButton,
      @NonNull ConstraintLayout webpageCard, @NonNull ImageView webpageImg,
      @NonNull TextView webpageText) {
    // Plain reference assignments, so the binding and the inflated tree share the same view
    // objects.
    this.rootView = rootView;
    this.clipboardCard = clipboardCard;
    this.clipboardImg = clipboardImg;
    this.clipboardText = clipboardText;
    this.cloudLayout = cloudLayout;
    this.cloudText = cloudText;
    this.driveCard = driveCard;
    this.driveImg = driveImg;
    this.driveText = driveText;
    this.dropboxCard = dropboxCard;
    this.dropboxImg = dropboxImg;
    this.dropboxText = dropboxText;
    this.fileImg = fileImg;
    this.fileText = fileText;
    this.filesCard = filesCard;
    this.imageImg = imageImg;
    this.imageText = imageText;
    this.imageView2 = imageView2;
    this.imagesCard = imagesCard;
    this.importLayout = importLayout;
    this.importText = importText;
    this.othersLayout = othersLayout;
    this.othersText = othersText;
    this.passportCard = passportCard;
    this.passportImg = passportImg;
    this.passportText = passportText;
    this.posterImg = posterImg;
    this.posterText = posterText;
    this.scanCard = scanCard;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.upgradeButton = upgradeButton;
    this.webpageCard = webpageCard;
    this.webpageImg = webpageImg;
    this.webpageText = webpageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root itself rather than the parent, which
    // is the view bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block with id still holding the
    // ID that was not found, and the return inside the block is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.clipboard_card;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches; a view with this ID but of another class makes the assignment throw
      // ClassCastException instead of breaking.
      ConstraintLayout clipboardCard = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCard == null) {
        break missingId;
      }

      // Example: if clipboard_card is present but clipboard_img is absent, id is
      // R.id.clipboard_img when the break runs, so the message names clipboard_img and no later
      // lookup is tried.
      id = R.id.clipboard_img;
      ImageView clipboardImg = ViewBindings.findChildViewById(rootView, id);
      if (clipboardImg == null) {
        break missingId;
      }

      id = R.id.clipboard_text;
      TextView clipboardText = ViewBindings.findChildViewById(rootView, id);
      if (clipboardText == null) {
        break missingId;
      }

      id = R.id.cloud_layout;
      LinearLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudLayout == null) {
        break missingId;
      }

      id = R.id.cloud_text;
      TextView cloudText = ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
        break missingId;
      }

      id = R.id.drive_card;
      ConstraintLayout driveCard = ViewBindings.findChildViewById(rootView, id);
      if (driveCard == null) {
        break missingId;
      }

      id = R.id.drive_img;
      ImageView driveImg = ViewBindings.findChildViewById(rootView, id);
      if (driveImg == null) {
        break missingId;
      }

      id = R.id.drive_text;
      TextView driveText = ViewBindings.findChildViewById(rootView, id);
      if (driveText == null) {
        break missingId;
      }

      id = R.id.dropbox_card;
      ConstraintLayout dropboxCard = ViewBindings.findChildViewById(rootView, id);
      if (dropboxCard == null) {
        break missingId;
      }

      id = R.id.dropbox_img;
      ImageView dropboxImg = ViewBindings.findChildViewById(rootView, id);
      if (dropboxImg == null) {
        break missingId;
      }

      id = R.id.dropbox_text;
      TextView dropboxText = ViewBindings.findChildViewById(rootView, id);
      if (dropboxText == null) {
        break missingId;
      }

      id = R.id.file_img;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_text;
      TextView fileText = ViewBindings.findChildViewById(rootView, id);
      if (fileText == null) {
        break missingId;
      }

      id = R.id.files_card;
      ConstraintLayout filesCard = ViewBindings.findChildViewById(rootView, id);
      if (filesCard == null) {
        break missingId;
      }

      id = R.id.image_img;
      ImageView imageImg = ViewBindings.findChildViewById(rootView, id);
      if (imageImg == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are missing only the earliest one in
      // the sequence is reported.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.images_card;
      ConstraintLayout imagesCard = ViewBindings.findChildViewById(rootView, id);
      if (imagesCard == null) {
        break missingId;
      }

      id = R.id.import_layout;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.import_text;
      TextView importText = ViewBindings.findChildViewById(rootView, id);
      if (importText == null) {
        break missingId;
      }

      id = R.id.others_layout;
      LinearLayout othersLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.others_text;
      TextView othersText = ViewBindings.findChildViewById(rootView, id);
      if (othersText == null) {
        break missingId;
      }

      id = R.id.passport_card;
      ConstraintLayout passportCard = ViewBindings.findChildViewById(rootView, id);
      if (passportCard == null) {
        break missingId;
      }

      id = R.id.passport_img;
      ImageView passportImg = ViewBindings.findChildViewById(rootView, id);
      if (passportImg == null) {
        break missingId;
      }

      id = R.id.passport_text;
      TextView passportText = ViewBindings.findChildViewById(rootView, id);
      if (passportText == null) {
        break missingId;
      }

      id = R.id.poster_img;
      ImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.poster_text;
      TextView posterText = ViewBindings.findChildViewById(rootView, id);
      if (posterText == null) {
        break missingId;
      }

      id = R.id.scan_card;
      ConstraintLayout scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      ConstraintLayout upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.webpage_card;
      ConstraintLayout webpageCard = ViewBindings.findChildViewById(rootView, id);
      if (webpageCard == null) {
        break missingId;
      }

      id = R.id.webpage_img;
      ImageView webpageImg = ViewBindings.findChildViewById(rootView, id);
      if (webpageImg == null) {
        break missingId;
      }

      id = R.id.webpage_text;
      TextView webpageText = ViewBindings.findChildViewById(rootView, id);
      if (webpageText == null) {
        break missingId;
      }

      // Every lookup passed; rootView is narrowed to NestedScrollView here, and the arguments line
      // up one for one with the constructor's parameters.
      return new FragmentHomeBinding((NestedScrollView) rootView, clipboardCard, clipboardImg,
          clipboardText, cloudLayout, cloudText, driveCard, driveImg, driveText, dropboxCard,
          dropboxImg, dropboxText, fileImg, fileText, filesCard, imageImg, imageText, imageView2,
          imagesCard, importLayout, importText, othersLayout, othersText, passportCard, passportImg,
          passportText, posterImg, posterText, scanCard, textView, textView2, textView9,
          upgradeButton, webpageCard, webpageImg, webpageText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it, and
    // an incomplete layout fails here rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for the profile form: inflate creates the view tree, and bind collects ten
 * required widgets plus the included title bar, checking each in turn. Field order and lookup
 * order follow the id names alphabetically, and the first id found missing is the one reported.
 * The binding holds only view references, so reading the form's values means reading these
 * widgets, such as the text of etInfoName.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * Binding for R.layout.frag_info, the profile form shown after a new user signs in.
 */
public final class FragInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText here; the other text slots are TextViews, which show text but do not take
   * typing.
   */
  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final ImageView ivInfoAvatar;

  /**
   * Female and male each get an image field and a LinearLayout field, so both views of one choice
   * can be updated together.
   */
  @NonNull
  public final ImageView ivInfoFemale;

  @NonNull
  public final ImageView ivInfoMale;

  /**
   * Nested binding for the included title layout, built inside bind from the view found at
   * layout_title.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llInfoFemale;

  @NonNull
  public final LinearLayout llInfoMale;

  @NonNull
  public final TextView tvInfoAge;

  @NonNull
  public final TextView tvInfoBirth;

  @NonNull
  public final TextView tvInfoEnter;

  @NonNull
  public final TextView tvInfoOccu;

  private FragInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etInfoName,
      @NonNull ImageView ivInfoAvatar, @NonNull ImageView ivInfoFemale,
      @NonNull ImageView ivInfoMale, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llInfoFemale, @NonNull LinearLayout llInfoMale,
      @NonNull TextView tvInfoAge, @NonNull TextView tvInfoBirth, @NonNull TextView tvInfoEnter,
      @NonNull TextView tvInfoOccu) {
    this.rootView = rootView;
    this.etInfoName = etInfoName;
    this.ivInfoAvatar = ivInfoAvatar;
    this.ivInfoFemale = ivInfoFemale;
    this.ivInfoMale = ivInfoMale;
    this.layoutTitle = layoutTitle;
    this.llInfoFemale = llInfoFemale;
    this.llInfoMale = llInfoMale;
    this.tvInfoAge = tvInfoAge;
    this.tvInfoBirth = tvInfoBirth;
    this.tvInfoEnter = tvInfoEnter;
    this.tvInfoOccu = tvInfoOccu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives an unattached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the form's own root; the addView below attaches it by
    // hand and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.frag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label scopes the checks: any break skips the constructor call and falls through to the
      // exception below.
      id = R.id.et_info_name;
      EditText etInfoName = ViewBindings.findChildViewById(rootView, id);
      if (etInfoName == null) {
        break missingId;
      }

      id = R.id.iv_info_avatar;
      ImageView ivInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_info_female;
      ImageView ivInfoFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFemale == null) {
        break missingId;
      }

      id = R.id.iv_info_male;
      ImageView ivInfoMale = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMale == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind receives the root of the included title, not rootView.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_info_female;
      LinearLayout llInfoFemale = ViewBindings.findChildViewById(rootView, id);
      if (llInfoFemale == null) {
        break missingId;
      }

      id = R.id.ll_info_male;
      LinearLayout llInfoMale = ViewBindings.findChildViewById(rootView, id);
      if (llInfoMale == null) {
        break missingId;
      }

      id = R.id.tv_info_age;
      TextView tvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAge == null) {
        break missingId;
      }

      id = R.id.tv_info_birth;
      TextView tvInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBirth == null) {
        break missingId;
      }

      id = R.id.tv_info_enter;
      TextView tvInfoEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEnter == null) {
        break missingId;
      }

      id = R.id.tv_info_occu;
      TextView tvInfoOccu = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOccu == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragInfoBinding((LinearLayout) rootView, etInfoName, ivInfoAvatar, ivInfoFemale,
          ivInfoMale, binding_layoutTitle, llInfoFemale, llInfoMale, tvInfoAge, tvInfoBirth,
          tvInfoEnter, tvInfoOccu);
    }
    // Reached only after a break; id still holds the resource that was not found, and the
    // NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

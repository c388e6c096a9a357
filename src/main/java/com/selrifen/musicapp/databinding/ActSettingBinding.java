/*
 * Wraps the act_setting layout so callers reach its logout button, eight setting rows, avatar,
 * text fields and nested title bar through typed final fields instead of repeated ID lookups. Both
 * inflate overloads end in bind, which resolves every required child in a fixed order and either
 * builds the object or throws, naming the first absent ID. The instance only holds references set
 * once in the constructor, so it stays usable for as long as the inflated view tree is kept.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so act_setting must have a
   * LinearLayout root element or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSetLogout;

  @NonNull
  public final ConstraintLayout clSetAge;

  @NonNull
  public final ConstraintLayout clSetAvatar;

  @NonNull
  public final ConstraintLayout clSetHelp;

  @NonNull
  public final ConstraintLayout clSetName;

  @NonNull
  public final ConstraintLayout clSetOccu;

  @NonNull
  public final ConstraintLayout clSetPrivacy;

  @NonNull
  public final ConstraintLayout clSetSex;

  @NonNull
  public final ConstraintLayout clSetUser;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds a binding built from the included title view rather than the raw View, so title widgets
   * are reached as layoutTitle followed by a field of LayoutTitleBinding.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOccupationAge;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btSetLogout,
      @NonNull ConstraintLayout clSetAge, @NonNull ConstraintLayout clSetAvatar,
      @NonNull ConstraintLayout clSetHelp, @NonNull ConstraintLayout clSetName,
      @NonNull ConstraintLayout clSetOccu, @NonNull ConstraintLayout clSetPrivacy,
      @NonNull ConstraintLayout clSetSex, @NonNull ConstraintLayout clSetUser,
      @NonNull ImageView ivAvatar, @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvName,
      @NonNull TextView tvOccupation, @NonNull TextView tvOccupationAge, @NonNull TextView tvSex,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btSetLogout = btSetLogout;
    this.clSetAge = clSetAge;
    this.clSetAvatar = clSetAvatar;
    this.clSetHelp = clSetHelp;
    this.clSetName = clSetName;
    this.clSetOccu = clSetOccu;
    this.clSetPrivacy = clSetPrivacy;
    this.clSetSex = clSetSex;
    this.clSetUser = clSetUser;
    this.ivAvatar = ivAvatar;
    this.layoutTitle = layoutTitle;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvOccupationAge = tvOccupationAge;
    this.tvSex = tvSex;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is added
    // nowhere; the caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching by hand below keeps the returned view the layout's own root, whereas asking
    // inflate to attach would make it return the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the labelled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_set_logout;
      Button btSetLogout = ViewBindings.findChildViewById(rootView, id);
      // Any missing child skips every later lookup and the constructor; with both tv_name and
      // tv_sex absent, the message names tv_name because it is checked first.
      if (btSetLogout == null) {
        break missingId;
      }

      id = R.id.cl_set_age;
      ConstraintLayout clSetAge = ViewBindings.findChildViewById(rootView, id);
      if (clSetAge == null) {
        break missingId;
      }

      id = R.id.cl_set_avatar;
      ConstraintLayout clSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clSetAvatar == null) {
        break missingId;
      }

      id = R.id.cl_set_help;
      ConstraintLayout clSetHelp = ViewBindings.findChildViewById(rootView, id);
      if (clSetHelp == null) {
        break missingId;
      }

      id = R.id.cl_set_name;
      ConstraintLayout clSetName = ViewBindings.findChildViewById(rootView, id);
      if (clSetName == null) {
        break missingId;
      }

      id = R.id.cl_set_occu;
      ConstraintLayout clSetOccu = ViewBindings.findChildViewById(rootView, id);
      if (clSetOccu == null) {
        break missingId;
      }

      id = R.id.cl_set_privacy;
      ConstraintLayout clSetPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clSetPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_set_sex;
      ConstraintLayout clSetSex = ViewBindings.findChildViewById(rootView, id);
      if (clSetSex == null) {
        break missingId;
      }

      id = R.id.cl_set_user;
      ConstraintLayout clSetUser = ViewBindings.findChildViewById(rootView, id);
      if (clSetUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the included layout is wrapped by
      // LayoutTitleBinding.bind just below rather than stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_occupation_age;
      TextView tvOccupationAge = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupationAge == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActSettingBinding((LinearLayout) rootView, btSetLogout, clSetAge, clSetAvatar,
          clSetHelp, clSetName, clSetOccu, clSetPrivacy, clSetSex, clSetUser, ivAvatar,
          binding_layoutTitle, tvName, tvOccupation, tvOccupationAge, tvSex, tvVersion);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.selrifen.musicapp:id/tv_version, so the exception says which view the layout lacks
    // instead of leaving a @NonNull field null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

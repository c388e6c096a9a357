/*
 * Binds act_student_detail, exposing the ConstraintLayouts clMeTab1–3, the TextViews tvTab1–3,
 * tvDay and tvUsername, the plain Views vMeTag1–3 and viewTop, a FrameLayout named content, an
 * avatar image and a nested title bar. Callers get an instance from inflate, which builds the tree
 * and passes its root to bind, or from bind directly on an existing tree. bind checks all fifteen
 * children in declaration order and builds the object only if every one is present; otherwise it
 * throws naming the first absent ID.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class ActStudentDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeTab1;

  @NonNull
  public final ConstraintLayout clMeTab2;

  @NonNull
  public final ConstraintLayout clMeTab3;

  /**
   * Typed as FrameLayout, so the view with ID content must be a FrameLayout or a subclass; any
   * other class fails with a ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvUsername;

  /**
   * These marker views and viewTop are typed as plain View, so any widget class with their IDs
   * satisfies the binding; only their presence is checked.
   */
  @NonNull
  public final View vMeTag1;

  @NonNull
  public final View vMeTag2;

  @NonNull
  public final View vMeTag3;

  @NonNull
  public final View viewTop;

  /**
   * Private, so a binding exists only once bind has found all fifteen views.
   */
  private ActStudentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeTab1, @NonNull ConstraintLayout clMeTab2,
      @NonNull ConstraintLayout clMeTab3, @NonNull FrameLayout content,
      @NonNull ImageView ivAvatar, @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvDay,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvUsername, @NonNull View vMeTag1, @NonNull View vMeTag2,
      @NonNull View vMeTag3, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMeTab1 = clMeTab1;
    this.clMeTab2 = clMeTab2;
    this.clMeTab3 = clMeTab3;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.layoutTitle = layoutTitle;
    this.tvDay = tvDay;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvUsername = tvUsername;
    this.vMeTag1 = vMeTag1;
    this.vMeTag2 = vMeTag2;
    this.vMeTag3 = vMeTag3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is always the layout's own root view; when
    // attachToParent is true it is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.act_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudentDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so a break from the block below leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.cl_me_tab1;
      ConstraintLayout clMeTab1 = ViewBindings.findChildViewById(rootView, id);
      if (clMeTab1 == null) {
        break missingId;
      }

      id = R.id.cl_me_tab2;
      ConstraintLayout clMeTab2 = ViewBindings.findChildViewById(rootView, id);
      if (clMeTab2 == null) {
        break missingId;
      }

      id = R.id.cl_me_tab3;
      ConstraintLayout clMeTab3 = ViewBindings.findChildViewById(rootView, id);
      if (clMeTab3 == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title is an included layout: its root is found as a View and then wrapped by
      // LayoutTitleBinding.bind, so the field gives typed access to the title's own children.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_me_tag1;
      View vMeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (vMeTag1 == null) {
        break missingId;
      }

      id = R.id.v_me_tag2;
      View vMeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (vMeTag2 == null) {
        break missingId;
      }

      id = R.id.v_me_tag3;
      View vMeTag3 = ViewBindings.findChildViewById(rootView, id);
      if (vMeTag3 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      // Checked last: if only view_top is absent, all fourteen earlier lookups succeed before the
      // exception names id/view_top.
      if (viewTop == null) {
        break missingId;
      }

      return new ActStudentDetailBinding((ConstraintLayout) rootView, clMeTab1, clMeTab2, clMeTab3,
          content, ivAvatar, binding_layoutTitle, tvDay, tvTab1, tvTab2, tvTab3, tvUsername,
          vMeTag1, vMeTag2, vMeTag3, viewTop);
    }
    // Converts the failing numeric ID to its resource name for the message, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

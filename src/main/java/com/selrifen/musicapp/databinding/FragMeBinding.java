/*
 * Wraps the frag_me profile screen: bind looks up nineteen views and passes them to the private
 * constructor. These include three tab containers with their labels and marker views, a
 * FrameLayout for tab content, and the included title bar. The resulting object is a plain holder
 * that attaches no listeners and keeps no state beyond its final references. Callers that need a
 * detached root use the one-argument inflate and add getRoot themselves.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * Binding for R.layout.frag_me: profile header, three tabs and the content container for their
 * fragments.
 */
public final class FragMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMeTab1;

  @NonNull
  public final ConstraintLayout clMeTab2;

  @NonNull
  public final ConstraintLayout clMeTab3;

  /**
   * Named content, but the lookup uses R.id.content from this app's imported R class, not
   * android.R.id.content.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivMeAvatar;

  @NonNull
  public final ImageView ivMePoint;

  /**
   * Holds the LayoutTitleBinding that bind built from the layout_title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llMeInvite;

  @NonNull
  public final TextView tvMePoint;

  @NonNull
  public final TextView tvMeTeacher;

  @NonNull
  public final TextView tvMeUsername;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final View vMeTag1;

  @NonNull
  public final View vMeTag2;

  @NonNull
  public final View vMeTag3;

  @NonNull
  public final View viewMeGap;

  @NonNull
  public final View viewTop;

  /**
   * Takes all twenty references in the same order bind gathers them; only bind calls it, so each
   * argument is already known to be non-null.
   */
  private FragMeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMeTab1,
      @NonNull ConstraintLayout clMeTab2, @NonNull ConstraintLayout clMeTab3,
      @NonNull FrameLayout content, @NonNull ImageView ivMeAvatar, @NonNull ImageView ivMePoint,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llMeInvite,
      @NonNull TextView tvMePoint, @NonNull TextView tvMeTeacher, @NonNull TextView tvMeUsername,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull View vMeTag1, @NonNull View vMeTag2, @NonNull View vMeTag3, @NonNull View viewMeGap,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMeTab1 = clMeTab1;
    this.clMeTab2 = clMeTab2;
    this.clMeTab3 = clMeTab3;
    this.content = content;
    this.ivMeAvatar = ivMeAvatar;
    this.ivMePoint = ivMePoint;
    this.layoutTitle = layoutTitle;
    this.llMeInvite = llMeInvite;
    this.tvMePoint = tvMePoint;
    this.tvMeTeacher = tvMeTeacher;
    this.tvMeUsername = tvMeUsername;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.vMeTag1 = vMeTag1;
    this.vMeTag2 = vMeTag2;
    this.vMeTag3 = vMeTag3;
    this.viewMeGap = viewMeGap;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the frag_me root itself, which
    // bind needs. Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in a fixed order, and any null breaks here with id still set. Only the
    // first missing view is reported even when several are gone; for example, a layout lacking
    // both content and view_top reports content.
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

      id = R.id.iv_me_avatar;
      ImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_me_point;
      ImageView ivMePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMePoint == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View and checked for null here, so a missing include gets the same
      // layout_title message as any other view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence; if it throws, the remaining lookups
      // from ll_me_invite onward never run and this method's message is not built.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_me_invite;
      LinearLayout llMeInvite = ViewBindings.findChildViewById(rootView, id);
      if (llMeInvite == null) {
        break missingId;
      }

      id = R.id.tv_me_point;
      TextView tvMePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMePoint == null) {
        break missingId;
      }

      id = R.id.tv_me_teacher;
      TextView tvMeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTeacher == null) {
        break missingId;
      }

      id = R.id.tv_me_username;
      TextView tvMeUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMeUsername == null) {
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

      id = R.id.view_me_gap;
      View viewMeGap = ViewBindings.findChildViewById(rootView, id);
      if (viewMeGap == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the frag_me root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FragMeBinding((LinearLayout) rootView, clMeTab1, clMeTab2, clMeTab3, content,
          ivMeAvatar, ivMePoint, binding_layoutTitle, llMeInvite, tvMePoint, tvMeTeacher,
          tvMeUsername, tvTab1, tvTab2, tvTab3, vMeTag1, vMeTag2, vMeTag3, viewMeGap, viewTop);
    }
    // Builds the message from the resource name, for example "com.selrifen.musicapp:id/view_top"
    // when view_top is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated item_media layout: a ConstraintLayout root,
 * seven ImageViews and two TextViews. Callers can then read and change these views without
 * repeating id lookups. An instance comes either from inflate, which builds the layout, optionally
 * attaches it to a parent and hands the root to bind, or from calling bind on a root that already
 * exists. bind resolves each child by id in a fixed order and throws on the first one that is
 * absent, so every field of a returned instance is set.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class ItemMediaBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final ImageView ivPlayCenter2;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has found a view.
   */
  private ItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFold, @NonNull ImageView ivPlay, @NonNull ImageView ivPlay2,
      @NonNull ImageView ivPlayCenter, @NonNull ImageView ivPlayCenter2,
      @NonNull ImageView ivTest, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFold = ivFold;
    this.ivPlay = ivPlay;
    this.ivPlay2 = ivPlay2;
    this.ivPlayCenter = ivPlayCenter;
    this.ivPlayCenter2 = ivPlayCenter2;
    this.ivTest = ivTest;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not generated for any container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return the parent rather than the layout root, and bind would then search the wrong view.
    // parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block early, skipping the return and reaching the throw below with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      ImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.iv_play_center;
      ImageView ivPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCenter == null) {
        break missingId;
      }

      id = R.id.iv_play_center2;
      ImageView ivPlayCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCenter2 == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ItemMediaBinding((ConstraintLayout) rootView, ivAvatar, ivFold, ivPlay, ivPlay2,
          ivPlayCenter, ivPlayCenter2, ivTest, tvSubtitle, tvTitle);
    }
    // Only the first missing id in lookup order is reported. For example, if iv_avatar exists but
    // iv_fold does not, the message is "Missing required view with ID:
    // com.selrifen.musicapp:id/iv_fold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_fav layout: an avatar ImageView, a LinearLayout for tags, a
 * MaterialRatingBar and three TextViews under a LinearLayout root. Both inflate overloads build
 * the view tree and pass it to bind, which resolves the six children in declaration order and
 * stops at the first one missing. Only a complete set of lookups reaches the private constructor,
 * so every public field of an instance is set.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MaterialRatingBar mrbRate;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private ItemFavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llTags, @NonNull MaterialRatingBar mrbRate, @NonNull TextView tvFav,
      @NonNull TextView tvRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llTags = llTags;
    this.mrbRate = mrbRate;
    this.tvFav = tvFav;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the attach is a plain addView
    // call; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The checks run in the constructor's argument order. If mrb_rate and tv_title are both
    // absent, the break at mrb_rate fires first and id names that view.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.mrb_rate;
      MaterialRatingBar mrbRate = ViewBindings.findChildViewById(rootView, id);
      if (mrbRate == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ItemFavBinding((LinearLayout) rootView, ivAvatar, llTags, mrbRate, tvFav, tvRank,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

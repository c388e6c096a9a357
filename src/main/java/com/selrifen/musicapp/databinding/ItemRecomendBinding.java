/*
 * Binds the item_recomend layout, whose root is a LinearLayout, to typed fields for its cover
 * image, tag container, rating bar and four text views. inflate builds the view tree and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind fetches the
 * seven children by id one at a time and builds the instance only when all are found; otherwise it
 * throws, naming the first missing id.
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

public final class ItemRecomendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * A LinearLayout inside the item rather than a leaf view; this binding only holds the reference
   * and adds no children to it.
   */
  @NonNull
  public final LinearLayout llTags;

  /**
   * Rating bar class from the materialratingbar library; a view of another type under mrb_rate
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar mrbRate;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemFav;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvRank;

  private ItemRecomendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemCover,
      @NonNull LinearLayout llTags, @NonNull MaterialRatingBar mrbRate,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemFav, @NonNull TextView tvItemTitle,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivItemCover = ivItemCover;
    this.llTags = llTags;
    this.mrbRate = mrbRate;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFav = tvItemFav;
    this.tvItemTitle = tvItemTitle;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so the View handed to
    // bind is always the item's own root.
    View root = inflater.inflate(R.layout.item_recomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null result breaks out with id left pointing at that
    // view.
    missingId: {
      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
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

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_fav;
      TextView tvItemFav = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFav == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemRecomendBinding((LinearLayout) rootView, ivItemCover, llTags, mrbRate,
          tvItemDesc, tvItemFav, tvItemTitle, tvRank);
    }
    // Reached only through a break. For example, if iv_item_cover and ll_tags are found but
    // mrb_rate is not, id is R.id.mrb_rate and the message ends with
    // com.selrifen.musicapp:id/mrb_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

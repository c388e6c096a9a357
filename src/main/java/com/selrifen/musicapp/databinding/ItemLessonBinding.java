/*
 * Gives typed access to the item_lesson layout: a cover ImageView, a tag LinearLayout, a
 * MaterialRatingBar and three TextViews under a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands the tree to bind. bind looks up the six children in a fixed order
 * and builds the binding only when none is missing. Code holding an already inflated item_lesson
 * view can call bind directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemLessonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type the cast in bind requires the
   * layout root to have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLessonCover;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MaterialRatingBar mrbRate;

  @NonNull
  public final TextView tvItemFav;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvRank;

  private ItemLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLessonCover,
      @NonNull LinearLayout llTags, @NonNull MaterialRatingBar mrbRate,
      @NonNull TextView tvItemFav, @NonNull TextView tvLessonTitle, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivLessonCover = ivLessonCover;
    this.llTags = llTags;
    this.mrbRate = mrbRate;
    this.tvItemFav = tvItemFav;
    this.tvLessonTitle = tvLessonTitle;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params at this step. The attach is a
    // separate addView, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The break at the first null lookup skips every later one. If ll_tags is absent, the thrown
    // message names ll_tags even when tv_rank is absent as well.
    missingId: {
      id = R.id.iv_lesson_cover;
      ImageView ivLessonCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonCover == null) {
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

      id = R.id.tv_item_fav;
      TextView tvItemFav = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFav == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all six views were found, which is why the constructor's @NonNull
      // parameters hold.
      return new ItemLessonBinding((ConstraintLayout) rootView, ivLessonCover, llTags, mrbRate,
          tvItemFav, tvLessonTitle, tvRank);
    }
    // This gives package:type/entry, e.g. "com.selrifen.musicapp:id/tv_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

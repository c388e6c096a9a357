/*
 * Binds the teacher option detail layout: a ConstraintLayout with ivFav, llComment, llFav and
 * tvSend. Inflation goes through the three-argument inflate, which creates the tree detached,
 * optionally adds it to the parent and then hands it to bind. bind checks the four IDs in order
 * and throws naming the first one that no child carries.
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

public final class OptionDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the resolved views; only bind calls it.
   */
  private OptionDetailTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFav,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFav, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.llComment = llComment;
    this.llFav = llFav;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static OptionDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_detail_teacher, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent or it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDetailTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_fav, ll_comment, ll_fav, tv_send; with ll_comment and tv_send both
      // missing, the message names ll_comment.
      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new OptionDetailTeacherBinding((ConstraintLayout) rootView, ivFav, llComment, llFav,
          tvSend);
    }
    // Converts the int ID saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the student option detail layout: a ConstraintLayout with the icon ivFav, the rows
 * llComment and llFav, and the texts tvSend, tvSend2 and tvUnlock. bind resolves all six children
 * in that order and returns a binding only when every lookup succeeds; otherwise it throws naming
 * the first absent ID. It shares its first four IDs with OptionDetailTeacherBinding and adds
 * tv_send2 and tv_unlock.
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

public final class OptionDetailStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivFav and llFav are separate views found under different IDs; this binding does not link them.
   */
  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSend2;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Takes views already resolved by bind, so all six fields stay non-null for the life of the
   * binding.
   */
  private OptionDetailStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFav, @NonNull LinearLayout llComment, @NonNull LinearLayout llFav,
      @NonNull TextView tvSend, @NonNull TextView tvSend2, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.llComment = llComment;
    this.llFav = llFav;
    this.tvSend = tvSend;
    this.tvSend2 = tvSend2;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDetailStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDetailStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case the inflater has no params to apply to the root.
    View root = inflater.inflate(R.layout.option_detail_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDetailStudentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still readable after a break.
    int id;
    missingId: {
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

      // tv_send2 is a separate ID from tv_send, and both are required.
      id = R.id.tv_send2;
      TextView tvSend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2 == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new OptionDetailStudentBinding((ConstraintLayout) rootView, ivFav, llComment, llFav,
          tvSend, tvSend2, tvUnlock);
    }
    // Throws instead of returning, so callers never receive a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

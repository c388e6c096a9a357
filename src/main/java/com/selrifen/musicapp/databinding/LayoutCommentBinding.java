/*
 * Binds the layout_comment layout: a confirm button, a text entry field, a close icon, a rating
 * bar and a title, beneath a ConstraintLayout root. inflate creates the view tree, adds it to
 * parent only if asked, and then calls bind, which can also bind a root that is already inflated.
 * bind looks up the five ids in a fixed order and constructs the binding only if all are present;
 * otherwise it throws NullPointerException carrying the first missing id's resource name.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivFilterClose;

  /**
   * Same rating bar type as in ItemRecomendBinding, found here under the mrb_rate id within this
   * layout.
   */
  @NonNull
  public final MaterialRatingBar mrbRate;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFilterOk,
      @NonNull EditText etComment, @NonNull ImageView ivFilterClose,
      @NonNull MaterialRatingBar mrbRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFilterOk = btFilterOk;
    this.etComment = etComment;
    this.ivFilterClose = ivFilterClose;
    this.mrbRate = mrbRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; when attachToParent is true the next lines add
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is bt_filter_ok, et_comment, iv_filter_close, mrb_rate, tv_title, and id
    // always holds the one most recently tried.
    missingId: {
      id = R.id.bt_filter_ok;
      Button btFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (btFilterOk == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_filter_close;
      ImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.mrb_rate;
      MaterialRatingBar mrbRate = ViewBindings.findChildViewById(rootView, id);
      if (mrbRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommentBinding((ConstraintLayout) rootView, btFilterOk, etComment,
          ivFilterClose, mrbRate, tvTitle);
    }
    // Example: with every view present except iv_filter_close, the first two lookups succeed, the
    // third breaks, and the message names com.selrifen.musicapp:id/iv_filter_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

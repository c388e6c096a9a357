/*
 * Maps the layout_agree layout to typed fields: cancel and confirm buttons, a close icon, a QMUI
 * span text view and a title, all under a ConstraintLayout root. inflate creates the views and
 * optionally adds them to parent before delegating to bind, and bind resolves the five children by
 * id in a fixed order. A missing child stops the lookups at once, and bind throws
 * NullPointerException with that child's resource name, so a returned binding has all five fields
 * set.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class LayoutAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFilterCancel;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final ImageView ivFilterClose;

  /**
   * Declared as QMUISpanTouchFixTextView from the QMUI library; the view under touch_agree must be
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView touchAgree;

  @NonNull
  public final TextView tvTitle;

  private LayoutAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFilterCancel,
      @NonNull Button btFilterOk, @NonNull ImageView ivFilterClose,
      @NonNull QMUISpanTouchFixTextView touchAgree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFilterCancel = btFilterCancel;
    this.btFilterOk = btFilterOk;
    this.ivFilterClose = ivFilterClose;
    this.touchAgree = touchAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agree, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView is called here after
      // inflation, not by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any break jumps straight to the code after it, so the return is never
    // executed.
    missingId: {
      id = R.id.bt_filter_cancel;
      Button btFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btFilterCancel == null) {
        break missingId;
      }

      id = R.id.bt_filter_ok;
      Button btFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (btFilterOk == null) {
        break missingId;
      }

      id = R.id.iv_filter_close;
      ImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.touch_agree;
      QMUISpanTouchFixTextView touchAgree = ViewBindings.findChildViewById(rootView, id);
      if (touchAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAgreeBinding((ConstraintLayout) rootView, btFilterCancel, btFilterOk,
          ivFilterClose, touchAgree, tvTitle);
    }
    // If bt_filter_cancel is found but bt_filter_ok is not, id holds R.id.bt_filter_ok here and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

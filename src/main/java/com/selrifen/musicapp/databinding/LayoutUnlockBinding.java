/*
 * Binds the unlock layout, a ConstraintLayout with the buttons btFilterCancel and btFilterOk and
 * the icon ivFilterClose, to public final fields. Its fields, IDs and lookup order match
 * LayoutLogoutBinding exactly, and only the inflated layout resource differs. As a result, bind
 * accepts any view whose children carry those three IDs.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class LayoutUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFilterCancel;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final ImageView ivFilterClose;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private LayoutUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFilterCancel,
      @NonNull Button btFilterOk, @NonNull ImageView ivFilterClose) {
    this.rootView = rootView;
    this.btFilterCancel = btFilterCancel;
    this.btFilterOk = btFilterOk;
    this.ivFilterClose = ivFilterClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent is honoured by the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any check jumps past the return to the exception, with id still set to the ID
      // just searched.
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

      return new LayoutUnlockBinding((ConstraintLayout) rootView, btFilterCancel, btFilterOk,
          ivFilterClose);
    }
    // Example: if only iv_filter_close is missing, the first two checks pass and the reported name
    // ends in id/iv_filter_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the logout layout, a ConstraintLayout holding the buttons btFilterCancel and btFilterOk
 * and the icon ivFilterClose, to final fields. Both inflate overloads inflate that layout and pass
 * the result to bind. bind requires all three children and throws if any is absent, so a returned
 * binding never holds a null field.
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

public final class LayoutLogoutBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; a root of another class makes bind
   * throw a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFilterCancel;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final ImageView ivFilterClose;

  private LayoutLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFilterCancel,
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
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's width and height params be resolved
    // against the parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, ok, close in that order, and id is overwritten before each, so the
    // exception names only the earliest missing view even when several are absent.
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

      return new LayoutLogoutBinding((ConstraintLayout) rootView, btFilterCancel, btFilterOk,
          ivFilterClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is reported as an exception carrying the resource name instead of returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

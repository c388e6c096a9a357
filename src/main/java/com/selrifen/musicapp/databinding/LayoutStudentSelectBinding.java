/*
 * Binds the student selection layout: a ConstraintLayout root with the button btFilterOk, the icon
 * ivFilterClose and the list rvStudent. Inflating goes through the three-argument inflate, which
 * always inflates detached, optionally adds the root to the parent afterwards and then calls bind.
 * bind checks the three children in order and either builds the binding or throws naming the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * 学员选择
 */
public final class LayoutStudentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final ImageView ivFilterClose;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStudent;

  private LayoutStudentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFilterOk, @NonNull ImageView ivFilterClose,
      @NonNull RecyclerView rvStudent) {
    this.rootView = rootView;
    this.btFilterOk = btFilterOk;
    this.ivFilterClose = ivFilterClose;
    this.rvStudent = rvStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. It is applied by addView below, so the root
    // is attached only after inflation completes.
    View root = inflater.inflate(R.layout.layout_student_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: bt_filter_ok is checked first, then
      // iv_filter_close, then rv_student, and id keeps the ID being checked when the break
      // happens.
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

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      return new LayoutStudentSelectBinding((ConstraintLayout) rootView, btFilterOk, ivFilterClose,
          rvStudent);
    }
    // Reached only through a break, so id is always the ID for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

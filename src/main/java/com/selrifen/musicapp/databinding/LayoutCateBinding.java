/*
 * Binds the layout_cate layout, whose ConstraintLayout root doubles as the clCate field, plus one
 * LinearLayout child, ll_cates. inflate builds the layout and passes the root to bind, which needs
 * only one id lookup and throws if ll_cates is absent.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class LayoutCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and clCate can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout clCate;

  @NonNull
  public final LinearLayout llCates;

  private LayoutCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCate, @NonNull LinearLayout llCates) {
    this.rootView = rootView;
    this.clCate = clCate;
    this.llCates = llCates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCateBinding bind(@NonNull View rootView) {
    // The root view itself is the clCate layout.
    ConstraintLayout clCate = (ConstraintLayout) rootView;

    // Only ll_cates is looked up by id, because findChildViewById searches the views below the
    // given root and would not match the root itself.
    int id;
    missingId: {
      id = R.id.ll_cates;
      LinearLayout llCates = ViewBindings.findChildViewById(rootView, id);
      if (llCates == null) {
        break missingId;
      }

      return new LayoutCateBinding((ConstraintLayout) rootView, clCate, llCates);
    }
    // Reached only when ll_cates is absent, so id here is always R.id.ll_cates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a tab text view and a marker view from an inflated layout_cate_item, under a LinearLayout
 * root. Instances are made only by bind, which inflate calls after creating the views. bind looks
 * up tv_tab and then view_mark, and it throws, naming the id, if either is missing.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class LayoutCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  /**
   * Typed as plain View, so any view class under view_mark is accepted without a cast failure.
   */
  @NonNull
  public final View viewMark;

  private LayoutCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab,
      @NonNull View viewMark) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is this layout's root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_tab is missing, the break fires before view_mark is checked, so only tv_tab is
    // reported.
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutCateItemBinding((LinearLayout) rootView, tvTab, viewMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

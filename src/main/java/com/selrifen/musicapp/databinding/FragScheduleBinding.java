/*
 * Wraps frag_schedule: bind finds the included category layout and the tab2_content FrameLayout,
 * turns the first into a LayoutCateBinding, and stores both. inflate creates the tree, optionally
 * attaches it, then binds it.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * Binding for R.layout.frag_schedule: the level tabs and the container for the lesson lists.
 */
public final class FragScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made by LayoutCateBinding.bind from the layout_cate view, not the raw view.
   */
  @NonNull
  public final LayoutCateBinding layoutCate;

  @NonNull
  public final FrameLayout tab2Content;

  private FragScheduleBinding(@NonNull LinearLayout rootView, @NonNull LayoutCateBinding layoutCate,
      @NonNull FrameLayout tab2Content) {
    this.rootView = rootView;
    this.layoutCate = layoutCate;
    this.tab2Content = tab2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is done below when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null breaks to the error with that id, so a missing
    // layout_cate is reported even if tab2_content is also gone.
    missingId: {
      id = R.id.layout_cate;
      View layoutCate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCate == null) {
        break missingId;
      }
      // Runs before tab2_content is looked up, so if it throws, that lookup never runs.
      LayoutCateBinding binding_layoutCate = LayoutCateBinding.bind(layoutCate);

      id = R.id.tab2_content;
      FrameLayout tab2Content = ViewBindings.findChildViewById(rootView, id);
      if (tab2Content == null) {
        break missingId;
      }

      return new FragScheduleBinding((LinearLayout) rootView, binding_layoutCate, tab2Content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

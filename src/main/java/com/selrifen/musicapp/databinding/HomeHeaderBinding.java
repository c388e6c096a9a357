/*
 * Gives typed access to the home_header layout: a Banner and four LinearLayout areas under a
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every child by ID before calling the private constructor, so an instance exists only when all
 * five views were found.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.youth.banner.Banner;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llHomeArea1;

  @NonNull
  public final LinearLayout llHomeArea2;

  @NonNull
  public final LinearLayout llHomeArea3;

  @NonNull
  public final LinearLayout llHomeArea4;

  private HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llHomeArea1, @NonNull LinearLayout llHomeArea2,
      @NonNull LinearLayout llHomeArea3, @NonNull LinearLayout llHomeArea4) {
    this.rootView = rootView;
    this.banner = banner;
    this.llHomeArea1 = llHomeArea1;
    this.llHomeArea2 = llHomeArea2;
    this.llHomeArea3 = llHomeArea3;
    this.llHomeArea4 = llHomeArea4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by addView below still lets parent supply the root's layout
    // params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's ID. If banner and
    // ll_home_area1 are found but ll_home_area2 is not, the message below names ll_home_area2.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_home_area1;
      LinearLayout llHomeArea1 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArea1 == null) {
        break missingId;
      }

      id = R.id.ll_home_area2;
      LinearLayout llHomeArea2 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArea2 == null) {
        break missingId;
      }

      id = R.id.ll_home_area3;
      LinearLayout llHomeArea3 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArea3 == null) {
        break missingId;
      }

      id = R.id.ll_home_area4;
      LinearLayout llHomeArea4 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArea4 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new HomeHeaderBinding((LinearLayout) rootView, banner, llHomeArea1, llHomeArea2,
          llHomeArea3, llHomeArea4);
    }
    // The name has the form package:type/entry, e.g. "com.selrifen.musicapp:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

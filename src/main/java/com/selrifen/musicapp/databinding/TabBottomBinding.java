/*
 * Binds the bottom tab layout, whose LinearLayout root also serves as llBottom and contains three
 * LinearLayout tabs: llHome, llMe and llSchedule. bind takes llBottom from the root by a cast,
 * then looks up the three tabs by ID. It returns the binding only if all three are found and
 * otherwise throws with the first missing ID.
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

public final class TabBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llSchedule;

  private TabBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMe,
      @NonNull LinearLayout llSchedule) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llSchedule = llSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBottomBinding bind(@NonNull View rootView) {
    // The root is not searched for by ID but cast directly, so a root that is not a LinearLayout
    // throws a ClassCastException here.
    LinearLayout llBottom = (LinearLayout) rootView;

    int id;
    missingId: {
      // Tabs are checked in the order home, me, schedule, and id tracks the one being checked for
      // the error message.
      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      // rootView appears twice: once as the private root and once, through llBottom, as a public
      // field.
      return new TabBottomBinding((LinearLayout) rootView, llBottom, llHome, llMe, llSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the student-list fragment layout and keeps typed references to its refresh
 * layout and RecyclerView. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding never holds a null view.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.frag_student: a SmartRefreshLayout around a RecyclerView under a
 * LinearLayout root.
 */
public final class FragStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStudent;

  private FragStudentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStudent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvStudent = rvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so parent only supplies layout
   * params. The root is added by hand afterwards, and only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStudentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, if refreshLayout is found but rv_student is not, the message names rv_student.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragStudentBinding((LinearLayout) rootView, refreshLayout, rvStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

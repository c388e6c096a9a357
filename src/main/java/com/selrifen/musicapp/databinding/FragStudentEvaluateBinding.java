/*
 * Wraps the root of the student-evaluation fragment layout in a binding. No child views are looked
 * up, so only the root LinearLayout is held; both inflate overloads end in bind.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrifen.musicapp.R;

import java.util.Objects;

/**
 * Binding for R.layout.frag_student_evaluate. The layout has no ids, so only the root is held.
 */
public final class FragStudentEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragStudentEvaluateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStudentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only provides layout params, then adds the root
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragStudentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_student_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStudentEvaluateBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; any LinearLayout root passes, since no children are checked.
    Objects.requireNonNull(rootView, "rootView");
    return new FragStudentEvaluateBinding((LinearLayout) rootView);
  }
}

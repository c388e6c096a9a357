package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrifen.musicapp.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code layout/act_lesson.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActLessonBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_lesson.xml} layout file.
   */
  private final ConstraintLayout rootView;

  /**
   * The layout has no child views bound by ID, so the root is the only state held.
   */
  private ActLessonBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActLessonBinding from
   * <code>R.layout.act_lesson</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_lesson.xml}
   * @return A new instance of ActLessonBinding for
   * the inflated root element
   */
  @NonNull
  public static ActLessonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActLessonBinding from
   * <code>R.layout.act_lesson</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_lesson.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActLessonBinding for
   * the inflated root element
   */
  @NonNull
  public static ActLessonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    View rootView = inflater.inflate(R.layout.act_lesson, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActLessonBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If the root view is null.
   */
  @NonNull
  public static ActLessonBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked. It is rejected here
    // with a message naming the parameter.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a ConstraintLayout. Nothing else about the view
    // is checked.
    return new ActLessonBinding((ConstraintLayout) rootView);
  }
}

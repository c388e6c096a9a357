/*
 * Binds the lesson filter layout to typed fields: a LinearLayout root, the buttons btFilterClear
 * and btFilterOk, the icon ivFilterClose and the lists rvArtist, rvCourse and rvSpecial. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing view
 * straight to bind. Both paths end in bind, which resolves every child by ID and either returns a
 * complete binding or throws.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * 课程筛选
 */
public final class LayoutLessonFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFilterClear;

  @NonNull
  public final Button btFilterOk;

  @NonNull
  public final ImageView ivFilterClose;

  @NonNull
  public final RecyclerView rvArtist;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvSpecial;

  private LayoutLessonFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btFilterClear,
      @NonNull Button btFilterOk, @NonNull ImageView ivFilterClose,
      @NonNull RecyclerView rvArtist, @NonNull RecyclerView rvCourse,
      @NonNull RecyclerView rvSpecial) {
    this.rootView = rootView;
    this.btFilterClear = btFilterClear;
    this.btFilterOk = btFilterOk;
    this.ivFilterClose = ivFilterClose;
    this.rvArtist = rvArtist;
    this.rvCourse = rvCourse;
    this.rvSpecial = rvSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_lesson_filter, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // required view not found, in the order listed here.
    missingId: {
      id = R.id.bt_filter_clear;
      Button btFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (btFilterClear == null) {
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

      id = R.id.rv_artist;
      RecyclerView rvArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvArtist == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }

      return new LayoutLessonFilterBinding((LinearLayout) rootView, btFilterClear, btFilterOk,
          ivFilterClose, rvArtist, rvCourse, rvSpecial);
    }
    // Turns the numeric ID into its resource name; if rvCourse was the first one missing, the name
    // ends in id/rv_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the frag_lesson layout and holds typed references to its sort and sift buttons, tag and
 * lesson lists, count label and sift view. inflate creates the view tree and passes it to bind,
 * which looks up all seven views and hands them to the private constructor. The fields are final
 * and set once.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.frag_lesson: hot tags, count, sort and filter buttons above the lesson
 * list.
 */
public final class FragLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLessonSift;

  @NonNull
  public final ImageView ivLessonSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final View viewSift;

  private FragLessonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLessonSift,
      @NonNull ImageView ivLessonSort, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLesson, @NonNull RecyclerView rvTags, @NonNull TextView tvLessonCount,
      @NonNull View viewSift) {
    this.rootView = rootView;
    this.ivLessonSift = ivLessonSift;
    this.ivLessonSort = ivLessonSort;
    this.refreshLayout = refreshLayout;
    this.rvLesson = rvLesson;
    this.rvTags = rvTags;
    this.tvLessonCount = tvLessonCount;
    this.viewSift = viewSift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params. The root
    // is added by hand only when attachToParent is set, and a null parent then throws.
    View root = inflater.inflate(R.layout.frag_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLessonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each failure breaks out of this labeled block with id
    // still naming the view just tried. For example, missing rv_tags and view_sift yields the
    // rv_tags name, because it is tried fifth and view_sift last.
    missingId: {
      id = R.id.iv_lesson_sift;
      ImageView ivLessonSift = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonSift == null) {
        break missingId;
      }

      id = R.id.iv_lesson_sort;
      ImageView ivLessonSort = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonSort == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_lesson;
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_lesson_count;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.view_sift;
      View viewSift = ViewBindings.findChildViewById(rootView, id);
      if (viewSift == null) {
        break missingId;
      }

      return new FragLessonBinding((LinearLayout) rootView, ivLessonSift, ivLessonSort,
          refreshLayout, rvLesson, rvTags, tvLessonCount, viewSift);
    }
    // getResourceName turns the int id into the package:type/name form, so the message reads like
    // "Missing required view with ID: com.selrifen.musicapp:id/rv_tags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

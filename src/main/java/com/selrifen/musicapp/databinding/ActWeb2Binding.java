/*
 * Binds act_web2: a title bar, a LinearLayout llTop, a ProgressBar, a status View and a WebView
 * named web, all under a ConstraintLayout root. Its fields match those of ActWebBinding plus web.
 * bind checks the five children in order and builds the object, or throws with the resource name
 * of the first missing ID.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class ActWeb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewStatus;

  /**
   * Checked last, so a layout lacking it fails only after the other four lookups succeed, with a
   * message ending in id/web.
   */
  @NonNull
  public final WebView web;

  private ActWeb2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llTop,
      @NonNull ProgressBar progressBar, @NonNull View viewStatus, @NonNull WebView web) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.viewStatus = viewStatus;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeb2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent below,
    // so bind still gets the layout's root rather than the container.
    View root = inflater.inflate(R.layout.act_web2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeb2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included title's root in its own binding so its children are reached through
      // layoutTitle.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires act_web2's root element to be a ConstraintLayout.
      return new ActWeb2Binding((ConstraintLayout) rootView, binding_layoutTitle, llTop,
          progressBar, viewStatus, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds act_web: a title bar, a LinearLayout llTop, a ProgressBar and a status View under a
 * ConstraintLayout root. It has no WebView field, unlike ActWebBinding's counterpart for act_web2.
 * bind checks the four children in order, builds the object when all are present, and otherwise
 * throws naming the first absent ID.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any widget with ID view_status satisfies the binding.
   */
  @NonNull
  public final View viewStatus;

  private ActWebBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llTop, @NonNull ProgressBar progressBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching happens by hand below, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Turns the included title's root View into a LayoutTitleBinding before the remaining
      // lookups run.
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

      // The cast requires act_web's root element to be a ConstraintLayout.
      return new ActWebBinding((ConstraintLayout) rootView, binding_layoutTitle, llTop, progressBar,
          viewStatus);
    }
    // The resource name of the failing ID, not its number, goes into the message, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

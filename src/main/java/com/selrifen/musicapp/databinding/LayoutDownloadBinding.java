/*
 * Gives typed access to a QMUI progress bar and a progress text view inside an inflated
 * layout_download whose root is a LinearLayout. inflate creates the layout and forwards its root
 * to bind. bind finds bar and then tv_progress, returning a binding only when both exist and
 * otherwise throwing NullPointerException with the missing id's name.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class LayoutDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A QMUIProgressBar from the QMUI library; the view with id bar must be of that class.
   */
  @NonNull
  public final QMUIProgressBar bar;

  @NonNull
  public final TextView tvProgress;

  private LayoutDownloadBinding(@NonNull LinearLayout rootView, @NonNull QMUIProgressBar bar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.bar = bar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with parent null and attachToParent false, so
    // nothing is added.
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      QMUIProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutDownloadBinding((LinearLayout) rootView, bar, tvProgress);
    }
    // id is R.id.bar if the bar is absent and otherwise R.id.tv_progress, since the bar is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

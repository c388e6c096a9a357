package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_photo.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActPhotoBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_photo.xml} layout file.
   */
  private final LinearLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code photoview}.
   */
  public final PhotoView photoview;

  /**
   * Private, so only bind creates it, once photoview has been found.
   */
  private ActPhotoBinding(LinearLayout rootView, PhotoView photoview) {
    this.rootView = rootView;
    this.photoview = photoview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActPhotoBinding from
   * <code>R.layout.act_photo</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_photo.xml}
   * @return A new instance of ActPhotoBinding for
   * the inflated root element
   */
  @NonNull
  public static ActPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActPhotoBinding from
   * <code>R.layout.act_photo</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_photo.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActPhotoBinding for
   * the inflated root element
   */
  @NonNull
  public static ActPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    // The parent, when given, only supplies LayoutParams, and attaching is done by addView. A null
    // parent with addToParent true throws NullPointerException.
    View rootView = inflater.inflate(R.layout.act_photo, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActPhotoBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActPhotoBinding bind(View rootView) {
    int id;
    // Only one view is required. If it is absent, the break skips the return, and id names it in
    // the exception.
    missingId: {
      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActPhotoBinding((LinearLayout) rootView, photoview);
    }
    // Reached only when photoview is absent. The message uses the full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

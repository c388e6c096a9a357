package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_main.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActMainBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_main.xml} layout file.
   */
  private final LinearLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code content}.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * The binding of the included layout with ID
   * {@code include_bottom}.
   */
  @NonNull
  public final TabBottomBinding includeBottom;

  /**
   * Private, so both arguments come from bind, where each was checked before use.
   */
  private ActMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull TabBottomBinding includeBottom) {
    this.rootView = rootView;
    this.content = content;
    this.includeBottom = includeBottom;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActMainBinding from
   * <code>R.layout.act_main</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_main.xml}
   * @return A new instance of ActMainBinding for
   * the inflated root element
   */
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActMainBinding from
   * <code>R.layout.act_main</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_main.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActMainBinding for
   * the inflated root element
   */
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean addToParent) {
    // The view is inflated unattached so the parent only shapes its LayoutParams. Attaching
    // happens in addView, which needs a non-null parent when addToParent is true.
    View rootView = inflater.inflate(R.layout.act_main, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActMainBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups run in order, and the first absent ID ends the block and is the one reported.
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // Runs only after the include was found. Its own bind may still throw for a view missing
      // inside the included layout.
      TabBottomBinding binding_includeBottom = TabBottomBinding.bind(includeBottom);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActMainBinding((LinearLayout) rootView, content, binding_includeBottom);
    }
    // Reached only after a break. The message carries the full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

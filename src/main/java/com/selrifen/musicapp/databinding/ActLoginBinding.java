package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_login.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActLoginBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_login.xml} layout file.
   */
  private final ConstraintLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code content}.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Private, so only bind creates it, and only after content has been found.
   */
  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActLoginBinding from
   * <code>R.layout.act_login</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_login.xml}
   * @return A new instance of ActLoginBinding for
   * the inflated root element
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActLoginBinding from
   * <code>R.layout.act_login</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_login.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActLoginBinding for
   * the inflated root element
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The parent only supplies LayoutParams here, and the view is attached by the addView call
    // below. A null parent with addToParent true throws NullPointerException.
    View rootView = inflater.inflate(R.layout.act_login, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActLoginBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the return and fall through to the exception. id still
    // names the view that was not found.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActLoginBinding((ConstraintLayout) rootView, content);
    }
    // Reached only when content is absent. getResourceName gives its full "package:type/entry"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

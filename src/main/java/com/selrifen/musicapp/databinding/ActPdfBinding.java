package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_pdf.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActPdfBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_pdf.xml} layout file.
   */
  private final ConstraintLayout rootView;

  /**
   * The root element, which has the ID {@code content}.
   */
  public final ConstraintLayout content;

  /**
   * Binding of the included layout with ID layout_title, resolved in bind along with its own
   * children.
   */
  public final LayoutTitleBinding layoutTitle;

  /**
   * A view corresponding to the layout element with ID
   * {@code rl_root}.
   */
  public final RelativeLayout rlRoot;

  private ActPdfBinding(ConstraintLayout rootView, ConstraintLayout content,
      LayoutTitleBinding layoutTitle, RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.content = content;
    this.layoutTitle = layoutTitle;
    this.rlRoot = rlRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActPdfBinding from
   * <code>R.layout.act_pdf</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_pdf.xml}
   * @return A new instance of ActPdfBinding for
   * the inflated root element
   */
  @NonNull
  public static ActPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActPdfBinding from
   * <code>R.layout.act_pdf</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_pdf.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActPdfBinding for
   * the inflated root element
   */
  @NonNull
  public static ActPdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    // The view is inflated unattached, with the parent used only for LayoutParams. With
    // addToParent true, a null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.act_pdf, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActPdfBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActPdfBinding bind(View rootView) {
    // The root itself carries ID content, so it is taken by cast rather than looked up. A root
    // that is not a ConstraintLayout throws ClassCastException here, before any child lookup.
    ConstraintLayout content = (ConstraintLayout) rootView;
    int id;
    // The first absent ID breaks out of the block, and id then names it for the message.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      LayoutTitleBinding binding_layoutTitle;
      if (layoutTitle != null) {
        binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
      } else {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The same object is passed as rootView and as content, so getRoot() and content always
      // refer to one view.
      return new ActPdfBinding(content, content, binding_layoutTitle, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

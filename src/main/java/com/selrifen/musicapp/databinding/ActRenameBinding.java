package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_rename.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActRenameBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_rename.xml} layout file.
   */
  private final ConstraintLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code bt_ok}.
   */
  public final Button btOk;

  /**
   * A view corresponding to the layout element with ID
   * {@code et_name}.
   */
  public final EditText etName;

  /**
   * Binding of the included layout with ID layout_title. Its children are resolved when bind runs,
   * not on first access.
   */
  public final LayoutTitleBinding layoutTitle;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_length}.
   */
  public final TextView tvLength;

  /**
   * Private, so bind is the only caller, and every argument was found before it is called.
   */
  private ActRenameBinding(ConstraintLayout rootView, Button btOk, EditText etName,
      LayoutTitleBinding layoutTitle, TextView tvLength) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etName = etName;
    this.layoutTitle = layoutTitle;
    this.tvLength = tvLength;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActRenameBinding from
   * <code>R.layout.act_rename</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_rename.xml}
   * @return A new instance of ActRenameBinding for
   * the inflated root element
   */
  @NonNull
  public static ActRenameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActRenameBinding from
   * <code>R.layout.act_rename</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_rename.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActRenameBinding for
   * the inflated root element
   */
  @NonNull
  public static ActRenameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    // The view is inflated without attaching, so the parent only shapes LayoutParams. addView then
    // requires a non-null parent when addToParent is true.
    View rootView = inflater.inflate(R.layout.act_rename, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActRenameBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActRenameBinding bind(View rootView) {
    int id;
    // Lookups stop at the first absent view. That ID, left in id, is the one reported, and later
    // IDs are not checked.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The include is found as a View and wrapped in its own binding. That nested bind may throw
      // first, naming an ID inside the include.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      LayoutTitleBinding binding_layoutTitle;
      if (layoutTitle != null) {
        binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
      } else {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActRenameBinding((ConstraintLayout) rootView, btOk, etName, binding_layoutTitle,
          tvLength);
    }
    // Reached only through a break. getResourceName yields the full "package:type/entry" name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

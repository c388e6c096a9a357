package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * A view binding class for the layout {@code layout/act_invite.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActInviteBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_invite.xml} layout file.
   */
  private final ConstraintLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code bt_save}.
   */
  public final Button btSave;

  /**
   * A view corresponding to the layout element with ID
   * {@code cl_screen}.
   */
  public final ConstraintLayout clScreen;

  /**
   * A view corresponding to the layout element with ID
   * {@code iv_avatar}.
   */
  public final ImageView ivAvatar;

  /**
   * A view corresponding to the layout element with ID
   * {@code iv_avatar2}.
   */
  public final ImageView ivAvatar2;

  /**
   * Binding of the included layout with ID layout_title. Its own children are resolved inside
   * bind, so an incomplete include fails there.
   */
  public final LayoutTitleBinding layoutTitle;

  /**
   * A view corresponding to the layout element with ID
   * {@code nest_content}.
   */
  public final NestedScrollView nestContent;

  /**
   * A view corresponding to the layout element with ID
   * {@code nest_content2}.
   */
  public final NestedScrollView nestContent2;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_code}.
   */
  public final TextView tvCode;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_code2}.
   */
  public final TextView tvCode2;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_name}.
   */
  public final TextView tvName;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_name2}.
   */
  public final TextView tvName2;

  /**
   * A view corresponding to the layout element with ID
   * {@code view_top}.
   */
  public final View viewTop;

  /**
   * Private, so only bind creates instances, after every required view has been found.
   */
  private ActInviteBinding(ConstraintLayout rootView, Button btSave, ConstraintLayout clScreen,
      ImageView ivAvatar, ImageView ivAvatar2, LayoutTitleBinding layoutTitle,
      NestedScrollView nestContent, NestedScrollView nestContent2, TextView tvCode,
      TextView tvCode2, TextView tvName, TextView tvName2, View viewTop) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.clScreen = clScreen;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.layoutTitle = layoutTitle;
    this.nestContent = nestContent;
    this.nestContent2 = nestContent2;
    this.tvCode = tvCode;
    this.tvCode2 = tvCode2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActInviteBinding from
   * <code>R.layout.act_invite</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_invite.xml}
   * @return A new instance of ActInviteBinding for
   * the inflated root element
   */
  @NonNull
  public static ActInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActInviteBinding from
   * <code>R.layout.act_invite</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_invite.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActInviteBinding for
   * the inflated root element
   */
  @NonNull
  public static ActInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    // Inflates without attaching so that the parent only supplies LayoutParams. Passing
    // addToParent true with a null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.act_invite, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActInviteBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActInviteBinding bind(View rootView) {
    // Set before each lookup, so after a break it identifies exactly which view was missing.
    int id;
    // Lookups stop at the first absent view. Later IDs are not checked, and only that first one is
    // reported.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cl_screen;
      ConstraintLayout clScreen = ViewBindings.findChildViewById(rootView, id);
      if (clScreen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      // The include is located as a View and then bound. LayoutTitleBinding.bind may throw for a
      // child missing inside it, reporting that inner ID.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      LayoutTitleBinding binding_layoutTitle;
      if (layoutTitle != null) {
        binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
      } else {
        break missingId;
      }

      id = R.id.nest_content;
      NestedScrollView nestContent = ViewBindings.findChildViewById(rootView, id);
      if (nestContent == null) {
        break missingId;
      }

      id = R.id.nest_content2;
      NestedScrollView nestContent2 = ViewBindings.findChildViewById(rootView, id);
      if (nestContent2 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActInviteBinding((ConstraintLayout) rootView, btSave, clScreen, ivAvatar, ivAvatar2,
          binding_layoutTitle, nestContent, nestContent2, tvCode, tvCode2, tvName, tvName2, viewTop);
    }
    // Reached only after a break. The message carries the full "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

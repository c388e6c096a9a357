/*
 * Wraps the frag_login layout: bind resolves the phone, code and invite inputs, the agreement
 * check box and links, and the included title bar, then stores them in final public fields.
 * Callers create it through inflate, which inflates frag_login and binds it, or call bind directly
 * on a root already inflated. The included title is held as its own LayoutTitleBinding rather than
 * as a bare View.
 */
package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;

/**
 * Binding for R.layout.frag_login: phone, code and invite fields, the agreement box and links.
 */
public final class FragLoginBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clLoginInvite;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginInvite;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * A nested binding, built in bind from the view with id layout_title.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAgreePrivate;

  @NonNull
  public final TextView tvAgreeUser;

  @NonNull
  public final TextView tvLoginGet;

  @NonNull
  public final TextView tvLoginHandle;

  private FragLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ConstraintLayout clLoginInvite, @NonNull EditText etLoginCode,
      @NonNull EditText etLoginInvite, @NonNull EditText etLoginPhone,
      @NonNull ImageView ivLoginLogo, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvAgreePrivate, @NonNull TextView tvAgreeUser, @NonNull TextView tvLoginGet,
      @NonNull TextView tvLoginHandle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clLoginInvite = clLoginInvite;
    this.etLoginCode = etLoginCode;
    this.etLoginInvite = etLoginInvite;
    this.etLoginPhone = etLoginPhone;
    this.ivLoginLogo = ivLoginLogo;
    this.layoutTitle = layoutTitle;
    this.tvAgreePrivate = tvAgreePrivate;
    this.tvAgreeUser = tvAgreeUser;
    this.tvLoginGet = tvLoginGet;
    this.tvLoginHandle = tvLoginHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and nothing attached, so the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching through the inflater would make it
    // return the parent rather than the frag_login root, so the root is added by hand below, and a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.frag_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves the first missing view's id for
    // the message; cb_check is tried first and tv_login_handle last.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_login_invite;
      ConstraintLayout clLoginInvite = ViewBindings.findChildViewById(rootView, id);
      if (clLoginInvite == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_invite;
      EditText etLoginInvite = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInvite == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, so a missing include reports
      // layout_title through the same message as any other view.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // id is local to this method, so if LayoutTitleBinding.bind throws, that exception
      // propagates as it is and the message below is not built.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_agree_private;
      TextView tvAgreePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivate == null) {
        break missingId;
      }

      id = R.id.tv_agree_user;
      TextView tvAgreeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeUser == null) {
        break missingId;
      }

      id = R.id.tv_login_get;
      TextView tvLoginGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGet == null) {
        break missingId;
      }

      id = R.id.tv_login_handle;
      TextView tvLoginHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHandle == null) {
        break missingId;
      }

      return new FragLoginBinding((LinearLayout) rootView, cbCheck, clLoginInvite, etLoginCode,
          etLoginInvite, etLoginPhone, ivLoginLogo, binding_layoutTitle, tvAgreePrivate,
          tvAgreeUser, tvLoginGet, tvLoginHandle);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

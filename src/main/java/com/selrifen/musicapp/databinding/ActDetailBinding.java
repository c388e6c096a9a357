package com.selrifen.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.view.GumiVideo;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * A view binding class for the layout {@code layout/act_detail.xml}.
 * {@link #inflate(LayoutInflater)} and {@link #bind(View)} create instances,
 * and {@link #getRoot()} provides access to the root container of the layout.
 */
public final class ActDetailBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the
   * {@code layout/act_detail.xml} layout file.
   */
  private final LinearLayout rootView;

  /**
   * A view corresponding to the layout element with ID
   * {@code cl_detail_tab1}.
   */
  public final ConstraintLayout clDetailTab1;

  /**
   * A view corresponding to the layout element with ID
   * {@code cl_detail_tab2}.
   */
  public final ConstraintLayout clDetailTab2;

  /**
   * A view corresponding to the layout element with ID
   * {@code content}.
   */
  public final FrameLayout content;

  /**
   * A view corresponding to the layout element with ID
   * {@code iv_back}.
   */
  public final ImageView ivBack;

  /**
   * A view corresponding to the layout element with ID
   * {@code iv_fav}.
   */
  public final ImageView ivFav;

  /**
   * A view corresponding to the layout element with ID
   * {@code jz_video}.
   */
  public final GumiVideo jzVideo;

  /**
   * A view corresponding to the layout element with ID
   * {@code ll_heart}.
   */
  public final LinearLayout llHeart;

  /**
   * A view corresponding to the layout element with ID
   * {@code ll_tags}.
   */
  public final LinearLayout llTags;

  /**
   * A view corresponding to the layout element with ID
   * {@code ll_view}.
   */
  public final LinearLayout llView;

  /**
   * Binding of the included layout with ID option_student. Its own child views are resolved while
   * bind runs, so a gap inside the include fails there rather than on first use.
   */
  public final OptionDetailStudentBinding optionStudent;

  /**
   * Binding of the included layout with ID option_teacher, resolved in bind the same way as
   * optionStudent.
   */
  public final OptionDetailTeacherBinding optionTeacher;

  /**
   * A view corresponding to the layout element with ID
   * {@code rb_rate}.
   */
  public final MaterialRatingBar rbRate;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_fav}.
   */
  public final TextView tvFav;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_name}.
   */
  public final TextView tvName;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_rank}.
   */
  public final TextView tvRank;

  /**
   * A view corresponding to the layout element with ID
   * {@code tv_view}.
   */
  public final TextView tvView;

  /**
   * A view corresponding to the layout element with ID
   * {@code v_me_tag1}.
   */
  public final View vMeTag1;

  /**
   * A view corresponding to the layout element with ID
   * {@code v_me_tag2}.
   */
  public final View vMeTag2;

  /**
   * A view corresponding to the layout element with ID
   * {@code view_top}.
   */
  public final View viewTop;

  /**
   * Private, so bind is the only way to build an instance, and it passes a found view for every
   * argument.
   */
  private ActDetailBinding(LinearLayout rootView, ConstraintLayout clDetailTab1,
      ConstraintLayout clDetailTab2, FrameLayout content, ImageView ivBack, ImageView ivFav,
      GumiVideo jzVideo, LinearLayout llHeart, LinearLayout llTags, LinearLayout llView,
      OptionDetailStudentBinding optionStudent, OptionDetailTeacherBinding optionTeacher,
      MaterialRatingBar rbRate, TextView tvFav, TextView tvName, TextView tvRank, TextView tvView,
      View vMeTag1, View vMeTag2, View viewTop) {
    this.rootView = rootView;
    this.clDetailTab1 = clDetailTab1;
    this.clDetailTab2 = clDetailTab2;
    this.content = content;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.jzVideo = jzVideo;
    this.llHeart = llHeart;
    this.llTags = llTags;
    this.llView = llView;
    this.optionStudent = optionStudent;
    this.optionTeacher = optionTeacher;
    this.rbRate = rbRate;
    this.tvFav = tvFav;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvView = tvView;
    this.vMeTag1 = vMeTag1;
    this.vMeTag2 = vMeTag2;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActDetailBinding from
   * <code>R.layout.act_detail</code> without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_detail.xml}
   * @return A new instance of ActDetailBinding for
   * the inflated root element
   */
  @NonNull
  public static ActDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActDetailBinding from
   * <code>R.layout.act_detail</code>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file
   * {@code layout/act_detail.xml}
   * @param parent The parent used to generate the LayoutParams
   * @param addToParent When true, the inflated view is added to the parent
   * @return A new instance of ActDetailBinding for
   * the inflated root element
   */
  @NonNull
  public static ActDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean addToParent) {
    // The inflater is told not to attach, so the parent only supplies LayoutParams and the view is
    // added just below instead. When addToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View rootView = inflater.inflate(R.layout.act_detail, parent, false);
    if (addToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified view, looking up every required child view.
   *
   * @param rootView The view to bind
   * @return A new instance of ActDetailBinding for the
   * specified view.
   * @throws java.lang.NullPointerException If a required view is missing.
   */
  @NonNull
  public static ActDetailBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the message below is built from it.
    int id;
    // Each lookup runs only if every earlier one succeeded. When several views are absent, only
    // the first one in this order is reported, and the later ones are never looked up.
    missingId: {
      id = R.id.cl_detail_tab1;
      ConstraintLayout clDetailTab1 = ViewBindings.findChildViewById(rootView, id);
      if (clDetailTab1 == null) {
        break missingId;
      }

      id = R.id.cl_detail_tab2;
      ConstraintLayout clDetailTab2 = ViewBindings.findChildViewById(rootView, id);
      if (clDetailTab2 == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.jz_video;
      GumiVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // An include is found as a plain View and then wrapped in its own binding. The nested bind
      // may throw for a view missing inside the include, and that message names the inner ID
      // instead of this one.
      id = R.id.option_student;
      View optionStudent = ViewBindings.findChildViewById(rootView, id);
      OptionDetailStudentBinding binding_optionStudent;
      if (optionStudent != null) {
        binding_optionStudent = OptionDetailStudentBinding.bind(optionStudent);
      } else {
        break missingId;
      }

      id = R.id.option_teacher;
      View optionTeacher = ViewBindings.findChildViewById(rootView, id);
      OptionDetailTeacherBinding binding_optionTeacher;
      if (optionTeacher != null) {
        binding_optionTeacher = OptionDetailTeacherBinding.bind(optionTeacher);
      } else {
        break missingId;
      }

      id = R.id.rb_rate;
      MaterialRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_me_tag1;
      View vMeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (vMeTag1 == null) {
        break missingId;
      }

      id = R.id.v_me_tag2;
      View vMeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (vMeTag2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when every child
      // was found.
      return new ActDetailBinding((LinearLayout) rootView, clDetailTab1, clDetailTab2, content,
          ivBack, ivFav, jzVideo, llHeart, llTags, llView, binding_optionStudent,
          binding_optionTeacher, rbRate, tvFav, tvName, tvRank, tvView, vMeTag1, vMeTag2, viewTop);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form of
    // the ID, not just the short entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the fragment_mine layout a typed holder for its sixteen id-bearing views: avatars, toolbar
 * and header containers, images, scroll and refresh containers, two lists and six text views. The
 * inflate overloads create the tree and always finish in bind, which checks every view and hands
 * them to the private constructor. Because only bind constructs the class, a binding either has
 * every field non-null or was never created. getRoot returns the layout's top ConstraintLayout,
 * which is the view a fragment would hand back as its content.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImg;

  @NonNull
  public final CircleImageView circleImgTop;

  @NonNull
  public final ConstraintLayout clMineToolbar;

  @NonNull
  public final ConstraintLayout clMineTop;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final ImageView imgLookCredit;

  @NonNull
  public final NestedScrollView nsvMine;

  @NonNull
  public final RecyclerView rvServiceCommon;

  @NonNull
  public final RecyclerView rvServiceOther;

  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TextView tvCreditScaleText;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameTop;

  @NonNull
  public final TextView tvRegisterDays;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so bind is the only caller; it passes views only after each lookup has returned
   * non-null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImg, @NonNull CircleImageView circleImgTop,
      @NonNull ConstraintLayout clMineToolbar, @NonNull ConstraintLayout clMineTop,
      @NonNull ImageView imgInvite, @NonNull ImageView imgLookCredit,
      @NonNull NestedScrollView nsvMine, @NonNull RecyclerView rvServiceCommon,
      @NonNull RecyclerView rvServiceOther, @NonNull SmartRefreshLayout srlMine,
      @NonNull TextView tvCreditScaleText, @NonNull TextView tvLevelName,
      @NonNull TextView tvNickName, @NonNull TextView tvNickNameTop, @NonNull TextView tvRegisterDays,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.circleImg = circleImg;
    this.circleImgTop = circleImgTop;
    this.clMineToolbar = clMineToolbar;
    this.clMineTop = clMineTop;
    this.imgInvite = imgInvite;
    this.imgLookCredit = imgLookCredit;
    this.nsvMine = nsvMine;
    this.rvServiceCommon = rvServiceCommon;
    this.rvServiceOther = rvServiceOther;
    this.srlMine = srlMine;
    this.tvCreditScaleText = tvCreditScaleText;
    this.tvLevelName = tvLevelName;
    this.tvNickName = tvNickName;
    this.tvNickNameTop = tvNickNameTop;
    this.tvRegisterDays = tvRegisterDays;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to build LayoutParams from. The
    // caller or the container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching LayoutParams; attachToRoot stays
    // false so that attaching is decided by attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw only when some view is missing. If all sixteen lookups succeed, the method returns
    // from inside the block.
    missingId: {
      id = R.id.circleImg;
      // findViewById is generic, so this assignment casts to CircleImageView. A view of another
      // type under this id throws ClassCastException here rather than reaching the missing-view
      // message.
      CircleImageView circleImg = rootView.findViewById(id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.circleImgTop;
      CircleImageView circleImgTop = rootView.findViewById(id);
      if (circleImgTop == null) {
        break missingId;
      }

      id = R.id.clMineToolbar;
      ConstraintLayout clMineToolbar = rootView.findViewById(id);
      if (clMineToolbar == null) {
        break missingId;
      }

      id = R.id.clMineTop;
      ConstraintLayout clMineTop = rootView.findViewById(id);
      if (clMineTop == null) {
        break missingId;
      }

      id = R.id.imgInvite;
      ImageView imgInvite = rootView.findViewById(id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.imgLookCredit;
      ImageView imgLookCredit = rootView.findViewById(id);
      if (imgLookCredit == null) {
        break missingId;
      }

      id = R.id.nsvMine;
      NestedScrollView nsvMine = rootView.findViewById(id);
      if (nsvMine == null) {
        break missingId;
      }

      id = R.id.rvServiceCommon;
      RecyclerView rvServiceCommon = rootView.findViewById(id);
      if (rvServiceCommon == null) {
        break missingId;
      }

      id = R.id.rvServiceOther;
      RecyclerView rvServiceOther = rootView.findViewById(id);
      if (rvServiceOther == null) {
        break missingId;
      }

      id = R.id.srlMine;
      SmartRefreshLayout srlMine = rootView.findViewById(id);
      if (srlMine == null) {
        break missingId;
      }

      id = R.id.tvCreditScaleText;
      TextView tvCreditScaleText = rootView.findViewById(id);
      if (tvCreditScaleText == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickNameTop;
      TextView tvNickNameTop = rootView.findViewById(id);
      if (tvNickNameTop == null) {
        break missingId;
      }

      id = R.id.tvRegisterDays;
      TextView tvRegisterDays = rootView.findViewById(id);
      if (tvRegisterDays == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only after all lookups succeed.
      return new FragmentMineBinding((ConstraintLayout) rootView, circleImg, circleImgTop,
          clMineToolbar, clMineTop, imgInvite, imgLookCredit, nsvMine, rvServiceCommon, rvServiceOther,
          srlMine, tvCreditScaleText, tvLevelName, tvNickName, tvNickNameTop, tvRegisterDays,
          tvSetting);
    }
    // getResourceName returns the full package:type/entry name for the last id tried. If that id
    // is not defined in the resources, it throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_setting layout, whose root is a NestedScrollView, and keeps typed handles
 * to the logout button, the round profile image, ten LinearLayout rows and six TextView values.
 * Both inflate overloads reach bind, which checks the eighteen ids one after another and passes
 * the found views to the private constructor. The first id that is not present ends the search and
 * is reported by name in a NullPointerException. getRoot hands back the scroll view.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the inflated root to this type. A different top
   * element fails with ClassCastException only after all child lookups pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * bind casts the view found for circleImg to the imported CircleImageView, so the layout must
   * use that class or a subclass for this id.
   */
  @NonNull
  public final CircleImageView circleImg;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llProfilePhoto;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private; bind calls it only once all eighteen views are non-null, so every public field here
   * is set and none is null.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogout,
      @NonNull CircleImageView circleImg, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBankCard,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llProfilePhoto, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llWechat, @NonNull TextView tvBankCard, @NonNull TextView tvGender,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvRealName,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.circleImg = circleImg;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llBankCard = llBankCard;
    this.llGender = llGender;
    this.llHelp = llHelp;
    this.llNickName = llNickName;
    this.llPassword = llPassword;
    this.llProfilePhoto = llProfilePhoto;
    this.llRealName = llRealName;
    this.llWechat = llWechat;
    this.tvBankCard = tvBankCard;
    this.tvGender = tvGender;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes build no container params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. Passing the parent still builds the root's layout
    // params for it, and inflate returns the layout's own top view instead of the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The view is attached by hand after inflation; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if the first eleven lookups pass but llWechat is missing, id is R.id.llWechat
    // at the break and the error names it. tvBankCard through tvWechat are not searched.
    missingId: {
      id = R.id.btnLogout;
      // findViewById matches rootView itself or any descendant with this id. A match of another
      // type throws ClassCastException here rather than being skipped.
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.circleImg;
      CircleImageView circleImg = (CircleImageView) rootView.findViewById(id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = (LinearLayout) rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBankCard;
      LinearLayout llBankCard = (LinearLayout) rootView.findViewById(id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = (LinearLayout) rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = (LinearLayout) rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = (LinearLayout) rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = (LinearLayout) rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llRealName;
      LinearLayout llRealName = (LinearLayout) rootView.findViewById(id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = (TextView) rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = (TextView) rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point; only the root cast can still fail.
      return new ActivitySettingBinding((NestedScrollView) rootView, btnLogout, circleImg,
          llAboutUs, llAddress, llBankCard, llGender, llHelp, llNickName, llPassword,
          llProfilePhoto, llRealName, llWechat, tvBankCard, tvGender, tvNickName, tvPhone,
          tvRealName, tvWechat);
    }
    // Reached only by a break. getResourceName turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

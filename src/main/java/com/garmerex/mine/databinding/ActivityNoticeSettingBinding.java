/*
 * Holds the views of R.layout.activity_notice_setting: the LinearLayout root, which is also
 * exposed as llNoticeSetting, plus a RecyclerView and three text views. inflate inflates without
 * attaching and, when asked, adds the root to parent by hand before calling bind. bind looks up
 * the four children in a fixed order. It either returns the holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llNoticeSetting;

  @NonNull
  public final RecyclerView rvNoticeSetting;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvNoticeSettingTip;

  @NonNull
  public final TextView tvTotalSwitchStatus;

  private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoticeSetting, @NonNull RecyclerView rvNoticeSetting,
      @NonNull TextView tvNoticeName, @NonNull TextView tvNoticeSettingTip,
      @NonNull TextView tvTotalSwitchStatus) {
    this.rootView = rootView;
    this.llNoticeSetting = llNoticeSetting;
    this.rvNoticeSetting = rvNoticeSetting;
    this.tvNoticeName = tvNoticeName;
    this.tvNoticeSettingTip = tvNoticeSettingTip;
    this.tvTotalSwitchStatus = tvTotalSwitchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields the layout root with layout params from parent. parent must
    // be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so no ID check applies to it.
      LinearLayout llNoticeSetting = (LinearLayout) rootView;

      id = R.id.rvNoticeSetting;
      RecyclerView rvNoticeSetting = rootView.findViewById(id);
      if (rvNoticeSetting == null) {
        break missingId;
      }

      id = R.id.tvNoticeName;
      TextView tvNoticeName = rootView.findViewById(id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tvNoticeSettingTip;
      TextView tvNoticeSettingTip = rootView.findViewById(id);
      if (tvNoticeSettingTip == null) {
        break missingId;
      }

      // Last of the four checks; reaching the constructor below means every lookup returned a
      // view.
      id = R.id.tvTotalSwitchStatus;
      TextView tvTotalSwitchStatus = rootView.findViewById(id);
      if (tvTotalSwitchStatus == null) {
        break missingId;
      }

      return new ActivityNoticeSettingBinding((LinearLayout) rootView, llNoticeSetting,
          rvNoticeSetting, tvNoticeName, tvNoticeSettingTip, tvTotalSwitchStatus);
    }
    // Reached only through a break, so id names the failed lookup; a layout without tvNoticeName
    // gives a message ending in the id/tvNoticeName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

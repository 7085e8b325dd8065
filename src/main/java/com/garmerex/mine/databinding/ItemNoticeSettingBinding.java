/*
 * Gives typed access to the item_notice_setting layout: a LinearLayout root holding a
 * CheckedTextView and a TextView. Both inflate overloads inflate that layout and hand the root to
 * bind. bind finds each child by id and throws on the first one absent, so an instance only exists
 * with every field non-null.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

/**
 * 消息设置
 */
public final class ItemNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView tvCheckNotice;

  @NonNull
  public final TextView tvNoticeName;

  private ItemNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView tvCheckNotice, @NonNull TextView tvNoticeName) {
    this.rootView = rootView;
    this.tvCheckNotice = tvCheckNotice;
    this.tvNoticeName = tvNoticeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from any parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters. Attaching is done
    // below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvCheckNotice;
      CheckedTextView tvCheckNotice = rootView.findViewById(id);
      if (tvCheckNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeName;
      TextView tvNoticeName = rootView.findViewById(id);
      if (tvNoticeName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and it throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemNoticeSettingBinding((LinearLayout) rootView, tvCheckNotice, tvNoticeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

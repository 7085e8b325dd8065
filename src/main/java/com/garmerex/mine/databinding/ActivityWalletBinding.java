/*
 * Inflates the activity_wallet layout under a LinearLayout root and exposes its recharge button, a
 * round image and two TextViews for balance figures. inflate leads to bind, which finds the four
 * ids in order and passes them to the private constructor. If any id is missing, bind throws
 * NullPointerException naming the first one.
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
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.CircleImageView;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  /**
   * bind casts the view for this id to the imported CircleImageView, so another view class here
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView tvBalanceRefund;

  @NonNull
  public final TextView tvUseableMoney;

  /**
   * Only bind calls this private constructor, and only once all four views are found.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull CircleImageView circleImageView, @NonNull TextView tvBalanceRefund,
      @NonNull TextView tvUseableMoney) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.circleImageView = circleImageView;
    this.tvBalanceRefund = tvBalanceRefund;
    this.tvUseableMoney = tvUseableMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view rather than the parent,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // A null parent combined with a true attachToParent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btnRecharge and circleImageView are found but tvBalanceRefund is not, id holds
    // R.id.tvBalanceRefund at the break and tvUseableMoney is never looked up.
    missingId: {
      id = R.id.btnRecharge;
      Button btnRecharge = (Button) rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = (CircleImageView) rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.tvBalanceRefund;
      TextView tvBalanceRefund = (TextView) rootView.findViewById(id);
      if (tvBalanceRefund == null) {
        break missingId;
      }

      id = R.id.tvUseableMoney;
      TextView tvUseableMoney = (TextView) rootView.findViewById(id);
      if (tvUseableMoney == null) {
        break missingId;
      }

      // Every lookup passed; the LinearLayout cast of the root can still throw ClassCastException.
      return new ActivityWalletBinding((LinearLayout) rootView, btnRecharge, circleImageView,
          tvBalanceRefund, tvUseableMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_order_report layout, whose LinearLayout root holds six text
 * fields, three of them a custom text view type. Inflating goes through bind, which checks for the
 * six ids in field order. It either returns a binding holding all six views or throws naming the
 * first id it could not find.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;
import com.lorvinix.library.view.OppoMTextView;

public final class ItemOrderReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final OppoMTextView tvFreight;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final OppoMTextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final OppoMTextView tvPayMoney;

  private ItemOrderReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateDt,
      @NonNull OppoMTextView tvFreight, @NonNull TextView tvOrderCode,
      @NonNull OppoMTextView tvOrderMoney, @NonNull TextView tvOrderStatus,
      @NonNull OppoMTextView tvPayMoney) {
    this.rootView = rootView;
    this.tvCreateDt = tvCreateDt;
    this.tvFreight = tvFreight;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_report, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so if bind then throws, the view is left
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks out of this block to the shared error path below, with id still set
    // to the lookup that failed. When tvFreight and tvPayMoney are both absent, only tvFreight is
    // reported, because the search stops there.
    missingId: {
      id = R.id.tvCreateDt;
      TextView tvCreateDt = rootView.findViewById(id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      // findViewById is generic, so this assignment casts its result. A view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      OppoMTextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      OppoMTextView tvOrderMoney = rootView.findViewById(id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoMTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      return new ItemOrderReportBinding((LinearLayout) rootView, tvCreateDt, tvFreight, tvOrderCode,
          tvOrderMoney, tvOrderStatus, tvPayMoney);
    }
    // getResourceName turns the failed id into its package:type/entry form, so the message ends in
    // id/ followed by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

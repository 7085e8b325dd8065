/*
 * Inflates and binds the activity_order_detail layout and gives callers typed, non-null references
 * to its views. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id and stops with a NullPointerException naming the first id it
 * cannot find. Only then does it call the private constructor, which stores every reference once
 * in final fields. rootView is exposed through getRoot and is also stored as clDetail, so both
 * refer to the same object.
 */
package com.garmerex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.commom.view.AddressView;
import com.garmerex.order.R;
import com.lorvinix.library.view.OppoRTextView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to
   * LinearLayoutCompat, so a layout whose root is another class fails with ClassCastException
   * before any instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final Button btnBottomGray1;

  @NonNull
  public final Button btnBottomGray2;

  @NonNull
  public final LinearLayoutCompat clBtnBottom;

  @NonNull
  public final ConstraintLayout clBuyerExpress;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clDetail and getRoot() return
   * the same object and changes to one are seen through the other.
   */
  @NonNull
  public final LinearLayoutCompat clDetail;

  @NonNull
  public final LinearLayout deliveryByCloudWarehouse;

  @NonNull
  public final LinearLayout deliveryBySanCode;

  @NonNull
  public final LinearLayout deliveryLayout;

  /**
   * The binding never reads or writes text in the EditText fields; any value is whatever the view
   * holds when a caller reads it.
   */
  @NonNull
  public final EditText edtExpress;

  @NonNull
  public final EditText edtExpressEnd;

  @NonNull
  public final EditText edtExpressStart;

  @NonNull
  public final EditText edtPayRemark;

  @NonNull
  public final EditText edtSellerRemark;

  @NonNull
  public final EditText edtUpdateFreight;

  @NonNull
  public final TextView expressEndTip;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgCloudWarehouse;

  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final LinearLayout llBuyerOrderCode;

  @NonNull
  public final LinearLayout llBuyerOrderPart;

  @NonNull
  public final LinearLayout llERP;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llExpressChild;

  @NonNull
  public final LinearLayout llExpressEnd;

  @NonNull
  public final LinearLayout llExpressEndScan;

  @NonNull
  public final LinearLayout llExpressStart;

  @NonNull
  public final LinearLayout llExpressStartScan;

  @NonNull
  public final LinearLayout llOrderCode;

  @NonNull
  public final LinearLayout llOrderCountDownTime;

  @NonNull
  public final LinearLayout llSellerOrderPart;

  @NonNull
  public final LinearLayout llUpdateFreight;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; what they display depends
   * on the layout file or on code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final RecyclerView rvPayImages;

  /**
   * The space fields are typed as plain View, so bind accepts any view class under these ids, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View spaceExpressEnd;

  @NonNull
  public final View spaceExpressStart;

  @NonNull
  public final View spacePayRemark;

  @NonNull
  public final View spaceSellerRemark;

  @NonNull
  public final TextView startTip;

  @NonNull
  public final TextView tipPayImages;

  @NonNull
  public final TextView tvBuyerCode;

  @NonNull
  public final TextView tvBuyerCreateTime;

  @NonNull
  public final TextView tvBuyerExpress;

  @NonNull
  public final TextView tvBuyerExpressStart;

  @NonNull
  public final TextView tvBuyerOrderStatus;

  @NonNull
  public final TextView tvBuyerRemark;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCloudWarehouse;

  @NonNull
  public final TextView tvCode;

  /**
   * OppoRTextView fields require the view found under the id to be that class or a subclass; a
   * layout that puts a plain TextView there fails at the assignment in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final OppoRTextView tvCouponAmount;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * The four countdown fields are bound separately; the binding fills in no values and does no
   * formatting, so their contents come only from the layout or from callers.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final OppoRTextView tvDiscountAmount;

  @NonNull
  public final TextView tvERP;

  @NonNull
  public final OppoRTextView tvFreight;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final OppoRTextView tvPayMoney;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final OppoRTextView tvTotalMoney;

  @NonNull
  public final TextView tvUpdateFreight;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (TextView,
   * LinearLayout, EditText), so swapping two arguments in bind's call would still compile but
   * would wire fields to the wrong views; keep the argument list in this order.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AddressView addressView, @NonNull Button btnBottom, @NonNull Button btnBottomGray1,
      @NonNull Button btnBottomGray2, @NonNull LinearLayoutCompat clBtnBottom,
      @NonNull ConstraintLayout clBuyerExpress, @NonNull LinearLayoutCompat clDetail,
      @NonNull LinearLayout deliveryByCloudWarehouse, @NonNull LinearLayout deliveryBySanCode,
      @NonNull LinearLayout deliveryLayout, @NonNull EditText edtExpress,
      @NonNull EditText edtExpressEnd, @NonNull EditText edtExpressStart,
      @NonNull EditText edtPayRemark, @NonNull EditText edtSellerRemark,
      @NonNull EditText edtUpdateFreight, @NonNull TextView expressEndTip,
      @NonNull ImageView imgCloud, @NonNull ImageView imgCloudWarehouse,
      @NonNull ImageView imgScanCode, @NonNull LinearLayout llBuyerOrderCode,
      @NonNull LinearLayout llBuyerOrderPart, @NonNull LinearLayout llERP,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llExpressChild,
      @NonNull LinearLayout llExpressEnd, @NonNull LinearLayout llExpressEndScan,
      @NonNull LinearLayout llExpressStart, @NonNull LinearLayout llExpressStartScan,
      @NonNull LinearLayout llOrderCode, @NonNull LinearLayout llOrderCountDownTime,
      @NonNull LinearLayout llSellerOrderPart, @NonNull LinearLayout llUpdateFreight,
      @NonNull RecyclerView rvOrderProducts, @NonNull RecyclerView rvPayImages,
      @NonNull View spaceExpressEnd, @NonNull View spaceExpressStart,
      @NonNull View spacePayRemark, @NonNull View spaceSellerRemark, @NonNull TextView startTip,
      @NonNull TextView tipPayImages, @NonNull TextView tvBuyerCode,
      @NonNull TextView tvBuyerCreateTime, @NonNull TextView tvBuyerExpress,
      @NonNull TextView tvBuyerExpressStart, @NonNull TextView tvBuyerOrderStatus,
      @NonNull TextView tvBuyerRemark, @NonNull TextView tvCloud, @NonNull TextView tvCloudWarehouse,
      @NonNull TextView tvCode, @NonNull OppoRTextView tvCouponAmount,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDay,
      @NonNull OppoRTextView tvDiscountAmount, @NonNull TextView tvERP,
      @NonNull OppoRTextView tvFreight, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvNickName, @NonNull TextView tvOrderStatus,
      @NonNull OppoRTextView tvPayMoney, @NonNull TextView tvScanCode, @NonNull TextView tvSecond,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull OppoRTextView tvTotalMoney,
      @NonNull TextView tvUpdateFreight) {
    // No null checks here; bind has already rejected every missing view, and clDetail is the
    // non-null root.
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnBottom = btnBottom;
    this.btnBottomGray1 = btnBottomGray1;
    this.btnBottomGray2 = btnBottomGray2;
    this.clBtnBottom = clBtnBottom;
    this.clBuyerExpress = clBuyerExpress;
    this.clDetail = clDetail;
    this.deliveryByCloudWarehouse = deliveryByCloudWarehouse;
    this.deliveryBySanCode = deliveryBySanCode;
    this.deliveryLayout = deliveryLayout;
    this.edtExpress = edtExpress;
    this.edtExpressEnd = edtExpressEnd;
    this.edtExpressStart = edtExpressStart;
    this.edtPayRemark = edtPayRemark;
    this.edtSellerRemark = edtSellerRemark;
    this.edtUpdateFreight = edtUpdateFreight;
    this.expressEndTip = expressEndTip;
    this.imgCloud = imgCloud;
    this.imgCloudWarehouse = imgCloudWarehouse;
    this.imgScanCode = imgScanCode;
    this.llBuyerOrderCode = llBuyerOrderCode;
    this.llBuyerOrderPart = llBuyerOrderPart;
    this.llERP = llERP;
    this.llExpress = llExpress;
    this.llExpressChild = llExpressChild;
    this.llExpressEnd = llExpressEnd;
    this.llExpressEndScan = llExpressEndScan;
    this.llExpressStart = llExpressStart;
    this.llExpressStartScan = llExpressStartScan;
    this.llOrderCode = llOrderCode;
    this.llOrderCountDownTime = llOrderCountDownTime;
    this.llSellerOrderPart = llSellerOrderPart;
    this.llUpdateFreight = llUpdateFreight;
    this.rvOrderProducts = rvOrderProducts;
    this.rvPayImages = rvPayImages;
    this.spaceExpressEnd = spaceExpressEnd;
    this.spaceExpressStart = spaceExpressStart;
    this.spacePayRemark = spacePayRemark;
    this.spaceSellerRemark = spaceSellerRemark;
    this.startTip = startTip;
    this.tipPayImages = tipPayImages;
    this.tvBuyerCode = tvBuyerCode;
    this.tvBuyerCreateTime = tvBuyerCreateTime;
    this.tvBuyerExpress = tvBuyerExpress;
    this.tvBuyerExpressStart = tvBuyerExpressStart;
    this.tvBuyerOrderStatus = tvBuyerOrderStatus;
    this.tvBuyerRemark = tvBuyerRemark;
    this.tvCloud = tvCloud;
    this.tvCloudWarehouse = tvCloudWarehouse;
    this.tvCode = tvCode;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvDay = tvDay;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvERP = tvERP;
    this.tvFreight = tvFreight;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNickName = tvNickName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMoney = tvPayMoney;
    this.tvScanCode = tvScanCode;
    this.tvSecond = tvSecond;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUpdateFreight = tvUpdateFreight;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, and any layout params from the layout file's root are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root, not
    // the parent; passing true would make bind search, cast and store the parent instead. The
    // parent is still passed so the root's layout params can be generated for that parent type.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this line throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so both inflate overloads fail the same way on an incomplete
    // layout.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is not found; id then names that view.
    int id;
    // The success path returns from inside the block, so the code after it runs only when a break
    // leaves with id set.
    missingId: {
      // Each id assignment must stay ahead of its lookup; moved after the null check, the error
      // would report the previously checked view.
      id = R.id.addressView;
      // findViewById checks rootView itself and then its descendants. The generic result is cast
      // to the declared local type at this assignment, so a wrong class throws here.
      AddressView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnBottomGray1;
      Button btnBottomGray1 = rootView.findViewById(id);
      if (btnBottomGray1 == null) {
        break missingId;
      }

      id = R.id.btnBottomGray2;
      Button btnBottomGray2 = rootView.findViewById(id);
      if (btnBottomGray2 == null) {
        break missingId;
      }

      id = R.id.clBtnBottom;
      LinearLayoutCompat clBtnBottom = rootView.findViewById(id);
      if (clBtnBottom == null) {
        break missingId;
      }

      id = R.id.clBuyerExpress;
      ConstraintLayout clBuyerExpress = rootView.findViewById(id);
      if (clBuyerExpress == null) {
        break missingId;
      }

      // Cast, not a lookup, so there is no null check and no id; this cast runs before the later
      // lookups, so a non-LinearLayoutCompat root fails here even if ids further down are also
      // missing.
      LinearLayoutCompat clDetail = (LinearLayoutCompat) rootView;

      // The order of checks decides which id appears in the error when several are missing: with
      // both edtExpress and tvTip1 absent, edtExpress is reported because it is checked first, and
      // tvTip1 is never looked up.
      id = R.id.deliveryByCloudWarehouse;
      LinearLayout deliveryByCloudWarehouse = rootView.findViewById(id);
      if (deliveryByCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.deliveryBySanCode;
      LinearLayout deliveryBySanCode = rootView.findViewById(id);
      if (deliveryBySanCode == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = rootView.findViewById(id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.edtExpress;
      EditText edtExpress = rootView.findViewById(id);
      if (edtExpress == null) {
        break missingId;
      }

      id = R.id.edtExpressEnd;
      EditText edtExpressEnd = rootView.findViewById(id);
      if (edtExpressEnd == null) {
        break missingId;
      }

      id = R.id.edtExpressStart;
      EditText edtExpressStart = rootView.findViewById(id);
      if (edtExpressStart == null) {
        break missingId;
      }

      id = R.id.edtPayRemark;
      EditText edtPayRemark = rootView.findViewById(id);
      if (edtPayRemark == null) {
        break missingId;
      }

      id = R.id.edtSellerRemark;
      EditText edtSellerRemark = rootView.findViewById(id);
      if (edtSellerRemark == null) {
        break missingId;
      }

      id = R.id.edtUpdateFreight;
      EditText edtUpdateFreight = rootView.findViewById(id);
      if (edtUpdateFreight == null) {
        break missingId;
      }

      id = R.id.expressEndTip;
      TextView expressEndTip = rootView.findViewById(id);
      if (expressEndTip == null) {
        break missingId;
      }

      id = R.id.imgCloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.imgCloudWarehouse;
      ImageView imgCloudWarehouse = rootView.findViewById(id);
      if (imgCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.imgScanCode;
      ImageView imgScanCode = rootView.findViewById(id);
      if (imgScanCode == null) {
        break missingId;
      }

      // Each later lookup repeats the same pattern; adding a view to the layout only becomes a
      // bound field after a matching local, null check, constructor parameter and field are all
      // added in the same order.
      id = R.id.llBuyerOrderCode;
      LinearLayout llBuyerOrderCode = rootView.findViewById(id);
      if (llBuyerOrderCode == null) {
        break missingId;
      }

      id = R.id.llBuyerOrderPart;
      LinearLayout llBuyerOrderPart = rootView.findViewById(id);
      if (llBuyerOrderPart == null) {
        break missingId;
      }

      id = R.id.llERP;
      LinearLayout llERP = rootView.findViewById(id);
      if (llERP == null) {
        break missingId;
      }

      id = R.id.llExpress;
      LinearLayout llExpress = rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.llExpressChild;
      LinearLayout llExpressChild = rootView.findViewById(id);
      if (llExpressChild == null) {
        break missingId;
      }

      id = R.id.llExpressEnd;
      LinearLayout llExpressEnd = rootView.findViewById(id);
      if (llExpressEnd == null) {
        break missingId;
      }

      id = R.id.llExpressEndScan;
      LinearLayout llExpressEndScan = rootView.findViewById(id);
      if (llExpressEndScan == null) {
        break missingId;
      }

      id = R.id.llExpressStart;
      LinearLayout llExpressStart = rootView.findViewById(id);
      if (llExpressStart == null) {
        break missingId;
      }

      id = R.id.llExpressStartScan;
      LinearLayout llExpressStartScan = rootView.findViewById(id);
      if (llExpressStartScan == null) {
        break missingId;
      }

      id = R.id.llOrderCode;
      LinearLayout llOrderCode = rootView.findViewById(id);
      if (llOrderCode == null) {
        break missingId;
      }

      id = R.id.llOrderCountDownTime;
      LinearLayout llOrderCountDownTime = rootView.findViewById(id);
      if (llOrderCountDownTime == null) {
        break missingId;
      }

      id = R.id.llSellerOrderPart;
      LinearLayout llSellerOrderPart = rootView.findViewById(id);
      if (llSellerOrderPart == null) {
        break missingId;
      }

      id = R.id.llUpdateFreight;
      LinearLayout llUpdateFreight = rootView.findViewById(id);
      if (llUpdateFreight == null) {
        break missingId;
      }

      // Requires a RecyclerView or subclass under this id, so swapping the view class in the
      // layout breaks binding here.
      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = rootView.findViewById(id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.rvPayImages;
      RecyclerView rvPayImages = rootView.findViewById(id);
      if (rvPayImages == null) {
        break missingId;
      }

      // Typed as View, this lookup fails only when the id is absent, never on class.
      id = R.id.spaceExpressEnd;
      View spaceExpressEnd = rootView.findViewById(id);
      if (spaceExpressEnd == null) {
        break missingId;
      }

      id = R.id.spaceExpressStart;
      View spaceExpressStart = rootView.findViewById(id);
      if (spaceExpressStart == null) {
        break missingId;
      }

      id = R.id.spacePayRemark;
      View spacePayRemark = rootView.findViewById(id);
      if (spacePayRemark == null) {
        break missingId;
      }

      id = R.id.spaceSellerRemark;
      View spaceSellerRemark = rootView.findViewById(id);
      if (spaceSellerRemark == null) {
        break missingId;
      }

      id = R.id.startTip;
      TextView startTip = rootView.findViewById(id);
      if (startTip == null) {
        break missingId;
      }

      id = R.id.tipPayImages;
      TextView tipPayImages = rootView.findViewById(id);
      if (tipPayImages == null) {
        break missingId;
      }

      id = R.id.tvBuyerCode;
      TextView tvBuyerCode = rootView.findViewById(id);
      if (tvBuyerCode == null) {
        break missingId;
      }

      id = R.id.tvBuyerCreateTime;
      TextView tvBuyerCreateTime = rootView.findViewById(id);
      if (tvBuyerCreateTime == null) {
        break missingId;
      }

      id = R.id.tvBuyerExpress;
      TextView tvBuyerExpress = rootView.findViewById(id);
      if (tvBuyerExpress == null) {
        break missingId;
      }

      id = R.id.tvBuyerExpressStart;
      TextView tvBuyerExpressStart = rootView.findViewById(id);
      if (tvBuyerExpressStart == null) {
        break missingId;
      }

      id = R.id.tvBuyerOrderStatus;
      TextView tvBuyerOrderStatus = rootView.findViewById(id);
      if (tvBuyerOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvBuyerRemark;
      TextView tvBuyerRemark = rootView.findViewById(id);
      if (tvBuyerRemark == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      TextView tvCloud = rootView.findViewById(id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvCloudWarehouse;
      TextView tvCloudWarehouse = rootView.findViewById(id);
      if (tvCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // A view found under this id but of another TextView class would throw ClassCastException
      // here instead of reaching the missing-id path.
      id = R.id.tvCouponAmount;
      OppoRTextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      OppoRTextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvERP;
      TextView tvERP = rootView.findViewById(id);
      if (tvERP == null) {
        break missingId;
      }

      // Same class requirement as the other OppoRTextView lookups; tvFreight and tvUpdateFreight
      // are separate ids and are checked separately.
      id = R.id.tvFreight;
      OppoRTextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      OppoRTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      OppoRTextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Last check; getting past it means every local passed to the constructor is non-null.
      id = R.id.tvUpdateFreight;
      TextView tvUpdateFreight = rootView.findViewById(id);
      if (tvUpdateFreight == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded for clDetail at the start
      // of the lookups. The argument order must match the constructor's parameter order exactly.
      return new ActivityOrderDetailBinding((LinearLayoutCompat) rootView, addressView, btnBottom,
          btnBottomGray1, btnBottomGray2, clBtnBottom, clBuyerExpress, clDetail,
          deliveryByCloudWarehouse, deliveryBySanCode, deliveryLayout, edtExpress, edtExpressEnd,
          edtExpressStart, edtPayRemark, edtSellerRemark, edtUpdateFreight, expressEndTip, imgCloud,
          imgCloudWarehouse, imgScanCode, llBuyerOrderCode, llBuyerOrderPart, llERP, llExpress,
          llExpressChild, llExpressEnd, llExpressEndScan, llExpressStart, llExpressStartScan,
          llOrderCode, llOrderCountDownTime, llSellerOrderPart, llUpdateFreight, rvOrderProducts,
          rvPayImages, spaceExpressEnd, spaceExpressStart, spacePayRemark, spaceSellerRemark,
          startTip, tipPayImages, tvBuyerCode, tvBuyerCreateTime, tvBuyerExpress,
          tvBuyerExpressStart, tvBuyerOrderStatus, tvBuyerRemark, tvCloud, tvCloudWarehouse,
          tvCode, tvCouponAmount, tvCreateTime, tvDay, tvDiscountAmount, tvERP, tvFreight, tvHour,
          tvMinute, tvNickName, tvOrderStatus, tvPayMoney, tvScanCode, tvSecond, tvTip1, tvTip2,
          tvTotalMoney, tvUpdateFreight);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing addressView produces a message ending in id/addressView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field;
    // callers see the failure at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_address_my layout to eleven typed views: two checked text views, an image, a
 * divider-like View, a bottom LinearLayout and six text views. inflate builds the tree and passes
 * it to bind, which looks up each id in declaration order and passes them to the private
 * constructor. A binding exists only if every lookup succeeds. Otherwise bind throws naming the
 * first id it could not find, so fields can be read without null checks.
 */
package com.garmerex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmerex.mine.R;

public final class ItemAddressMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ckAddress;

  @NonNull
  public final ImageView imgAddress;

  /**
   * This field is typed as plain View, so any widget under the id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAddressContact;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressEdit;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final CheckedTextView tvCheckAddress;

  @NonNull
  public final TextView tvSetCustomerAddress;

  private ItemAddressMyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ckAddress, @NonNull ImageView imgAddress, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAddressContact,
      @NonNull TextView tvAddressDelete, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressEdit, @NonNull TextView tvAddressPhone,
      @NonNull CheckedTextView tvCheckAddress, @NonNull TextView tvSetCustomerAddress) {
    this.rootView = rootView;
    this.ckAddress = ckAddress;
    this.imgAddress = imgAddress;
    this.line = line;
    this.llBottom = llBottom;
    this.tvAddressContact = tvAddressContact;
    this.tvAddressDelete = tvAddressDelete;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressEdit = tvAddressEdit;
    this.tvAddressPhone = tvAddressPhone;
    this.tvCheckAddress = tvCheckAddress;
    this.tvSetCustomerAddress = tvSetCustomerAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. This keeps a double add from happening when
    // attachToParent is true and the code below adds root.
    View root = inflater.inflate(R.layout.item_address_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressMyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order matters only for the error: with ckAddress present and both tvAddressEdit and
    // tvSetCustomerAddress missing, the exception names tvAddressEdit.
    missingId: {
      id = R.id.ckAddress;
      // ckAddress and tvCheckAddress are both CheckedTextView lookups. A view of another class
      // under either id throws ClassCastException at the assignment.
      CheckedTextView ckAddress = rootView.findViewById(id);
      if (ckAddress == null) {
        break missingId;
      }

      id = R.id.imgAddress;
      ImageView imgAddress = rootView.findViewById(id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // cast.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvAddressContact;
      TextView tvAddressContact = rootView.findViewById(id);
      if (tvAddressContact == null) {
        break missingId;
      }

      id = R.id.tvAddressDelete;
      TextView tvAddressDelete = rootView.findViewById(id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressEdit;
      TextView tvAddressEdit = rootView.findViewById(id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      id = R.id.tvAddressPhone;
      TextView tvAddressPhone = rootView.findViewById(id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      id = R.id.tvCheckAddress;
      CheckedTextView tvCheckAddress = rootView.findViewById(id);
      if (tvCheckAddress == null) {
        break missingId;
      }

      id = R.id.tvSetCustomerAddress;
      TextView tvSetCustomerAddress = rootView.findViewById(id);
      if (tvSetCustomerAddress == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two same-typed
      // TextViews would compile but would bind the wrong widgets.
      return new ItemAddressMyBinding((LinearLayout) rootView, ckAddress, imgAddress, line,
          llBottom, tvAddressContact, tvAddressDelete, tvAddressDetail, tvAddressEdit,
          tvAddressPhone, tvCheckAddress, tvSetCustomerAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the QR code screen's layout, a ConstraintLayout with one scan button and two text views,
 * to typed fields. Inflating leads into bind, which looks up the three children in order and
 * builds the binding only when all of them exist. If any child is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solraria.contidriveeurope.R;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanQrCode;

  @NonNull
  public final TextView tvQrCodeInfo;

  @NonNull
  public final TextView tvQrCodeWrong;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScanQrCode,
      @NonNull TextView tvQrCodeInfo, @NonNull TextView tvQrCodeWrong) {
    this.rootView = rootView;
    this.btnScanQrCode = btnScanQrCode;
    this.tvQrCodeInfo = tvQrCodeInfo;
    this.tvQrCodeWrong = tvQrCodeWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root, and attaching happens only
    // through the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The search order is scan button, info text, then wrong text; if tv_qr_code_info is missing,
    // id holds that id when the block is left.
    missingId: {
      id = R.id.btn_scan_qr_code;
      Button btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_info;
      TextView tvQrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_wrong;
      TextView tvQrCodeWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeWrong == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after the lookups
      // have succeeded.
      return new FragmentQrCodeBinding((ConstraintLayout) rootView, btnScanQrCode, tvQrCodeInfo,
          tvQrCodeWrong);
    }
    // The resource name replaces the numeric id so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a centered dialog that pages through a product's poster images and lets the user save the
 * poster on screen. The constructor inflates the layout, sets it as content and wires the close
 * and save buttons, so show can be called right after construction. show(Product, String) builds
 * the pager adapter from the product and share text, then opens the dialog.
 */
package com.garmerex.product.view;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garmerex.commom.bean.Product;
import com.garmerex.commom.databinding.DialogInvitePosterBinding;
import com.garmerex.product.adapter.InviteProductPosterAdapter;
import com.lorvinix.library.base.BaseCenterDialog;
import com.lorvinix.library.util.ViewSaveUtils;
import com.lorvinix.library.view.viewpager.BaseGalleryTransformer;

public class InviteProductDialog extends BaseCenterDialog {
    /**
     * Set once in the constructor; initDialog and show both read it.
     */
    private DialogInvitePosterBinding binding;
    private FragmentActivity mActivity;

    public InviteProductDialog(@NonNull FragmentActivity context) {
        super(context);
        mActivity = context;
        binding = DialogInvitePosterBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        initDialog();
    }

    private void initDialog() {
        if (binding != null && mActivity != null) {
            binding.imgDismiss.setOnClickListener(view -> dismiss());
            // Saves the pager child at the index of the current item, using the activity kept by
            // the constructor.
            binding.tvSave.setOnClickListener(v -> ViewSaveUtils.saveView(mActivity, binding.vpInvitePoster.getChildAt(binding.vpInvitePoster.getCurrentItem())));
        }
    }

    public void show(Product product, String shareStr) {
        // Shows a failure message and returns without opening the
        // dialog.
        if (product == null || binding == null) {
            showFail("获取海报数据为空");
            return;
        } else {
            // With an empty image list the pager is left as it is, but the dialog still opens
            // below.
            if (product.bannelImgs.size() != 0) {
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) binding.vpInvitePoster.getLayoutParams();
                // Sets the pager's ConstraintLayout aspect ratio to 1:1.5.
                constraintLayoutParams.dimensionRatio = "1:1.5";
                InviteProductPosterAdapter adapter = new InviteProductPosterAdapter(mActivity, product, shareStr);
                // Keeps as many pages off screen as there are images.
                binding.vpInvitePoster.setOffscreenPageLimit(product.bannelImgs.size());
                binding.vpInvitePoster.setPageMargin(product.bannelImgs.size());
                binding.vpInvitePoster.setAdapter(adapter);
                binding.vpInvitePoster.setPageTransformer(false, new BaseGalleryTransformer());
            }
        }
        super.show();
    }
}

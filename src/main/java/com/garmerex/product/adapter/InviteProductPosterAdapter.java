/*
 * Builds the swipeable pages of a share poster, one page for each banner image of a single
 * product. Each page is inflated from its binding and filled with the banner image, the user's
 * avatar and nickname, a share-code image, the product name, the price and the struck-through
 * market price. The page is then added to the container. Its root view is also the page key, which
 * isViewFromObject compares by identity and destroyItem removes. The context, product and share
 * code are set once in the constructor, and every page reads them.
 */
package com.garmerex.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.garmerex.commom.bean.Product;
import com.garmerex.product.databinding.ItemInviteProductPosterBinding;
import com.lorvinix.library.R;
import com.lorvinix.library.bean.User;
import com.lorvinix.library.util.CodeUtils;
import com.lorvinix.library.util.GlideUtil;
import com.lorvinix.library.util.StringFormatUtil;
import com.lorvinix.library.util.UserUtil;
import com.lorvinix.library.util.glide.GlideApp;

import java.io.File;

public class InviteProductPosterAdapter extends PagerAdapter {
    private Context mContext;
    private Product product;
    /**
     * Must be non-null, because instantiateItem calls startsWith on it. If it is null, the
     * exception is caught and the page is left without its names and prices.
     */
    private String shareCode;

    public InviteProductPosterAdapter(Context context, Product product, String shareCode) {
        this.mContext = context;
        this.product = product;
        this.shareCode = shareCode;
    }

    @Override
    public int getCount() {
        // One page per banner image, so bannelImgs must be non-null whenever the pager asks for
        // the count.
        return product.bannelImgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent and not attached; it is added to container only after filling,
        // below.
        final ItemInviteProductPosterBinding binding = ItemInviteProductPosterBinding.inflate(LayoutInflater.from(mContext), null, false);
        try {
            if (mContext != null) {
                if (product.bannelImgs != null) {
                    GlideUtil.fetchNormalImage(binding.imgPoster, product.bannelImgs.get(position));
                }
                User user = UserUtil.getUser();
                // When UserUtil returns no user, only the banner image is set, and the avatar,
                // code, names and prices keep their layout defaults.
                if (user != null) {
                    GlideUtil.fetchHeadImage(binding.imgHead, user.head);
                    // A link is rendered as a QR code; otherwise shareCode is a local image file
                    if (shareCode.startsWith("http")) {
                        // The cast throws if app_logo is not a bitmap drawable, and the catch
                        // below then stops filling this page.
                        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(mContext, R.drawable.app_logo);
                        binding.imgCode.setImageBitmap(CodeUtils.createImage(shareCode, 100, 100, drawable.getBitmap()));
                    } else {
                        GlideApp.with(mContext)
                                .load(new File(shareCode))
                                .centerCrop()
                                .into(binding.imgCode);
                    }
                    binding.tvName.setText(user.nickName);
                    binding.tvProductName.setText(product.name);
                    // Each price is formatted by priceFormatter and passed as the single format
                    // argument of the rmb_s string resource.
                    binding.tvPrice.setText(mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(product.price)));
                    binding.tvMarketPrice.setText(mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(product.marketPrice)));
                    // ORs the strike-through bit into the current flags, so the flags already on
                    // the paint are kept.
                    binding.tvMarketPrice.getPaint().setFlags(binding.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        } catch (Exception e) {
            // A failure while filling is only logged, and the page is still attached with whatever
            // was set before the error.
            e.printStackTrace();
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned, so the cast always holds.
        container.removeView((View) object);
    }
}

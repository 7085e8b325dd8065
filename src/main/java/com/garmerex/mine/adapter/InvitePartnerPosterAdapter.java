/*
 * Supplies pages for a ViewPager, each showing an invitation poster built from the current user's
 * head image, nickname, phone and WeChat ID. Each poster also shows the given level name and a QR
 * code of shareCode with the app logo in its centre. The poster list sets only the page count.
 * Every page is filled the same way, whatever its position.
 */
package com.garmerex.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.garmerex.commom.bean.SharePoster;
import com.garmerex.mine.databinding.ItemInvitePartnerPosterBinding;
import com.lorvinix.library.R;
import com.lorvinix.library.bean.User;
import com.lorvinix.library.util.CodeUtils;
import com.lorvinix.library.util.GlideUtil;
import com.lorvinix.library.util.UserUtil;

import java.util.ArrayList;

public class InvitePartnerPosterAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<SharePoster.PosterImg> inviteImageList;

    /**
     * Text encoded into each page's QR code.
     */
    private String shareCode;

    private String levelName;

    public InvitePartnerPosterAdapter(Context mContext, ArrayList<SharePoster.PosterImg> inviteImageList,String levelName,String shareCode){
        this.mContext = mContext;
        // The caller's list is kept by reference, so changes to it alter getCount.
        this.inviteImageList = inviteImageList;
        this.levelName=levelName;

        this.shareCode=shareCode;
    }
    @Override
    public int getCount() {
        return inviteImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself, so the key object and the page view are
        // the same instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; it is attached to the container further down.
        ItemInvitePartnerPosterBinding binding = ItemInvitePartnerPosterBinding.inflate(LayoutInflater.from(mContext),null,false);
        try {

            // With no context or no logged-in user, the blank layout is still added and returned.
            if (mContext!=null){
                User user= UserUtil.getUser();
                if (user!=null){
                    //加载头像
                    GlideUtil.fetchHeadImage(binding.imgHead,user.head);
                    //加载二维码
                    BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(mContext, R.drawable.app_logo);
                    Bitmap bitmap = drawable.getBitmap();
                    // The QR image is generated at 1000 by 1000 pixels, with the logo bitmap
                    // passed in for embedding.
                    binding.imgCode.setImageBitmap(CodeUtils.createImage(shareCode, 1000, 1000, bitmap));
                    //名字
                    binding.tvName.setText(user.nickName);
                    //邀请等级
                    binding.tvInviteLevelName.setText("邀请成为"+levelName);
                    //手机号
                    binding.tvPhone.setText("手机号:"+user.phone);
                    // A null WeChat ID is shown as an empty value after the label.
                    binding.tvWxchat.setText("微信号:"+(user.wechat == null ?"":user.wechat));
                }
            }

        } catch (Exception e) {
            // Any failure only prints a stack trace; the partly filled page is still added.
            e.printStackTrace();
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view that instantiateItem returned as the key.
        container.removeView((View) object);
    }
}

/*
 * Shows a centered dialog with a pager of invite posters taken from a SharePoster. The constructor
 * inflates the layout, sets it as content and wires the close and save buttons. show then fills
 * the pager with one page per poster image, passing the level name and invite code to the adapter,
 * and opens the dialog. Saving writes out the pager child at the index of the current item.
 */
package com.garmerex.mine.view;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garmerex.commom.bean.LevelInfo;
import com.garmerex.commom.bean.SharePoster;
import com.garmerex.commom.databinding.DialogInvitePosterBinding;
import com.garmerex.mine.adapter.InvitePartnerPosterAdapter;
import com.lorvinix.library.base.BaseCenterDialog;
import com.lorvinix.library.util.ViewSaveUtils;
import com.lorvinix.library.view.viewpager.BaseGalleryTransformer;

import java.util.ArrayList;

/**
 * 邀请合作弹窗
 */
public class InvitePartnerDialog extends BaseCenterDialog {

    private DialogInvitePosterBinding binding;
    private FragmentActivity mActivity;
    private SharePoster sharePoster;

    public InvitePartnerDialog(FragmentActivity mActivity, SharePoster sharePoster) {
        super(mActivity);
        this.mActivity = mActivity;
        this.sharePoster = sharePoster;
        // The binding must exist before initDialog runs, since the click listeners hang on its
        // views.
        binding = DialogInvitePosterBinding.inflate(LayoutInflater.from(mActivity), null, false);
        setContentView(binding.getRoot());
        initDialog();
    }

    private void initDialog() {
        if(binding!=null && mActivity!=null) {
            //关闭
            binding.imgDismiss.setOnClickListener(v -> dismiss());
            //保存当前海报图片
            binding.tvSave.setOnClickListener(v -> ViewSaveUtils.saveView(mActivity, binding.vpInvitePoster.getChildAt(binding.vpInvitePoster.getCurrentItem())));
        }
    }

    public void show(LevelInfo levelInfo, String inviteCode) {
        if(sharePoster!=null && binding!=null){
            ArrayList<SharePoster.PosterImg> posterImg = sharePoster.getPosterImg();
            // A null or empty poster list skips pager setup, but the dialog is still shown below.
            if(posterImg!=null && posterImg.size()!=0){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.vpInvitePoster.getLayoutParams();
                // Width to height of 1:1.5, so a pager 600 px wide is laid out 900 px tall.
                layoutParams.dimensionRatio = "1:1.5";
                // levelInfo must be non-null because its levelName is read here.
                InvitePartnerPosterAdapter adapter = new InvitePartnerPosterAdapter(mActivity, posterImg, levelInfo.levelName, inviteCode);
                // The offscreen limit equals the poster count, so with 3 posters all 3 pages stay
                // created while the dialog is open.
                binding.vpInvitePoster.setOffscreenPageLimit(posterImg.size());
                binding.vpInvitePoster.setPageMargin(posterImg.size());
                binding.vpInvitePoster.setAdapter(adapter);
                binding.vpInvitePoster.setPageTransformer(false,new BaseGalleryTransformer());
            }
        }else{
            // Reached only when sharePoster or binding is null; the message is shown and the
            // dialog still opens.
            showFail("获取海报数据为空");
        }
        super.show();
    }
}

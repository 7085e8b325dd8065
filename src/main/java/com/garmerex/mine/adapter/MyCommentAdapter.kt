/*
 * Renders the user's own goods comments. Each row shows the buyer, the comment text, the date and
 * the star rating. It then fills a container with one inflated image view per comment picture and
 * ends with the commented goods' image, name and quantity.
 */
package com.garmerex.mine.adapter

import com.garmerex.commom.bean.MyComment
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ItemMyCommentBinding
import com.luck.picture.lib.tools.ScreenUtils
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil
import android.view.LayoutInflater
import android.widget.LinearLayout

class MyCommentAdapter :
    BaseViewBindingQuickAdapter<ItemMyCommentBinding, MyComment>() {

    override fun convert(helper: BaseViewBindingViewHolder<ItemMyCommentBinding>, item: MyComment) {
        GlideUtil.fetchNormalImage(helper.binding.imgBuyer, item.buyerImg)
        helper.binding.tvBuyerName.text = item.buyerName
        helper.binding.tvCommentContent.text = item.commentContent
        helper.binding.tvCreateDt.text = item.createDt
        helper.binding.simpleRatingBar.rating = item.goodsStar
        // CommonUtil.getImageList turns the commentImgs value into the list of URLs that the loop
        // below iterates.
        val imageList = CommonUtil.getImageList(item.commentImgs)
        helper.binding.flCommentImages.run {
            // Registers the image container as a child click target, so the host's item-child
            // click listener receives taps on it.
            helper.addOnClickListener(R.id.flCommentImages)
            // Recycled rows still hold the previous comment's images, so the container is emptied
            // before the new image views are added.
            removeAllViews()
            imageList.forEachIndexed { _, url ->
                val view = LayoutInflater.from(mContext)
                    .inflate(com.garmerex.commom.R.layout.item_goods_comment_image, null, false)
                // Each thumbnail is a square with a side of 0.2293 of the screen width. For
                // example, a 1080 px screen gives 1080 * 0.2293 = 247.6, truncated to 247 px.
                view.layoutParams = LinearLayout.LayoutParams(
                    (ScreenUtils.getScreenWidth(mContext) * 0.2293).toInt(),
                    (ScreenUtils.getScreenWidth(mContext) * 0.2293).toInt()
                )
                addView(view)
                GlideUtil.fetchNormalImage(
                    view.findViewById(com.garmerex.commom.R.id.imgComment),
                    url
                )
            }
        }
        GlideUtil.fetchNormalImage(helper.binding.imgGoods, item.goodsImg)
        helper.binding.tvGoodsName.text = item.goodsName
        helper.binding.tvGoodsAmount.text = "x${item.goodsNum}"
    }
}

/*
 * Renders home-page entries in a list, using four image-grid layouts chosen by each entry's item
 * type. The constructor maps each type constant to a layout. convert then routes every bound row
 * to the matching deal method. When the entry is a HomeConfig.Model.ListBean, that method takes
 * its nested list and fills the layout's image views in order, loading the images through
 * GlideUtil. Each filled image gets a click listener that passes its own list entry to go, which
 * navigates according to that entry's action type.
 */
package com.garmerex.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmerex.home.R;
import com.garmerex.home.bean.HomeConfig;
import com.lorvinix.library.util.ARouterUtil;
import com.lorvinix.library.util.GlideUtil;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys. Each is paired with one layout in the constructor and matched in convert, so
     * adding a type needs both a registration and a case.
     */
    public static final int TYPE_ONE_IMAGE = 1;
    public static final int TYPE_TWO_IMAGES = 2;
    public static final int TYPE_THREE_IMAGE_A = 3;
    public static final int TYPE_THREE_IMAGE_B = 4;

    public HomeAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_ONE_IMAGE, R.layout.item_home_one_image);
        addItemType(TYPE_TWO_IMAGES, R.layout.item_home_two_image);
        addItemType(TYPE_THREE_IMAGE_A, R.layout.item_home_three_image1);
        addItemType(TYPE_THREE_IMAGE_B, R.layout.item_home_three_image2);
    }

    /**
     * The holder's view type selects the same layout the holder was inflated from. A type outside
     * the four constants matches no case, and the row is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE_IMAGE:
                dealOneImage(helper, item);
                break;
            case TYPE_TWO_IMAGES:
                dealTwoImage(helper, item);
                break;
            case TYPE_THREE_IMAGE_A:
                dealThreeImageA(helper, item);
                break;
            case TYPE_THREE_IMAGE_B:
                dealThreeImageB(helper, item);
                break;
        }
    }

    private void dealOneImage(BaseViewHolder helper, MultiItemEntity item) {
        // Items that are not ListBean instances are skipped, leaving the row as it was. Only the
        // first entry of the nested list is shown, and an empty list binds nothing.
        if (item instanceof HomeConfig.Model.ListBean) {
            List<HomeConfig.Model.ListBean> list = ((HomeConfig.Model.ListBean) item).getList();
            if (list.size() >= 1) {
                HomeConfig.Model.ListBean listBean = list.get(0);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_one), listBean.getImgUrl());
                // The anonymous listener captures this row's listBean, so a click navigates with
                // the entry bound at that time. Each rebind that reaches this line replaces the
                // previous listener on the view.
                helper.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
        }
    }

    private void dealTwoImage(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof HomeConfig.Model.ListBean) {
            List<HomeConfig.Model.ListBean> list = ((HomeConfig.Model.ListBean) item).getList();
            // Slots are filled independently by position. A one-entry list fills iv_one only, and
            // iv_two is not touched in this pass.
            if (list.size() >= 1) {
                HomeConfig.Model.ListBean listBean = list.get(0);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_one), listBean.getImgUrl());
                helper.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
            if (list.size() >= 2) {
                HomeConfig.Model.ListBean listBean = list.get(1);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_two), listBean.getImgUrl());
                helper.getView(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
        }
    }

    private void dealThreeImageA(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof HomeConfig.Model.ListBean) {
            List<HomeConfig.Model.ListBean> list = ((HomeConfig.Model.ListBean) item).getList();
            // Unlike the other layouts, each of the four slots is shown only when its entry exists
            // and has a non-empty image URL; otherwise it is hidden with GONE. For example,
            // entries with URLs a and b and an empty third URL leave iv_one and iv_two visible,
            // and iv_three and iv_four gone.
            if (list.size() >= 1 && !TextUtils.isEmpty(list.get(0).getImgUrl())) {
                // Visibility is set back to true on every shown slot, because a recycled holder
                // may still carry a GONE state from an earlier row.
                helper.setVisible(R.id.iv_one, true);
                HomeConfig.Model.ListBean listBean = list.get(0);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_one), listBean.getImgUrl());
                helper.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            } else {
                // GONE removes the slot from layout measurement, not just from view.
                helper.getView(R.id.iv_one).setVisibility(View.GONE);
            }
            if (list.size() >= 2 && !TextUtils.isEmpty(list.get(1).getImgUrl())) {
                helper.setVisible(R.id.iv_two, true);
                HomeConfig.Model.ListBean listBean = list.get(1);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_two), listBean.getImgUrl());
                helper.getView(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            } else {
                helper.getView(R.id.iv_two).setVisibility(View.GONE);
            }
            if (list.size() >= 3 && !TextUtils.isEmpty(list.get(2).getImgUrl())) {
                helper.setVisible(R.id.iv_three, true);
                HomeConfig.Model.ListBean listBean = list.get(2);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_three), listBean.getImgUrl());
                helper.getView(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            } else {
                helper.getView(R.id.iv_three).setVisibility(View.GONE);
            }
            // This layout uses up to four entries; any entries beyond the fourth are ignored.
            if (list.size() >= 4 && !TextUtils.isEmpty(list.get(3).getImgUrl())) {
                helper.setVisible(R.id.iv_four, true);
                HomeConfig.Model.ListBean listBean = list.get(3);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_four), listBean.getImgUrl());
                helper.getView(R.id.iv_four).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            } else {
                helper.getView(R.id.iv_four).setVisibility(View.GONE);
            }
        }
    }

    private void dealThreeImageB(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof HomeConfig.Model.ListBean) {
            List<HomeConfig.Model.ListBean> list = ((HomeConfig.Model.ListBean) item).getList();
            // Fills up to three slots in the same way as the two-image case, without URL checks or
            // visibility changes. An entry with an empty URL is therefore still passed to
            // GlideUtil.
            if (list.size() >= 1) {
                HomeConfig.Model.ListBean listBean = list.get(0);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_one), listBean.getImgUrl());
                helper.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
            if (list.size() >= 2) {
                HomeConfig.Model.ListBean listBean = list.get(1);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_two), listBean.getImgUrl());
                helper.getView(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
            if (list.size() >= 3) {
                HomeConfig.Model.ListBean listBean = list.get(2);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_three), listBean.getImgUrl());
                helper.getView(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
        }
    }

    private void dealImage(BaseViewHolder helper, MultiItemEntity item, int imgNum) {
        if (item instanceof HomeConfig.Model.ListBean) {
            List<HomeConfig.Model.ListBean> list = ((HomeConfig.Model.ListBean) item).getList();
            if (list.size() >= imgNum) {
                HomeConfig.Model.ListBean listBean = list.get(0);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_one), listBean.getImgUrl());
                helper.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
            if (list.size() >= imgNum) {
                HomeConfig.Model.ListBean listBean = list.get(1);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_two), listBean.getImgUrl());
                helper.getView(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
            if (list.size() >= imgNum) {
                HomeConfig.Model.ListBean listBean = list.get(2);
                GlideUtil.fetchNormalImage((ImageView) helper.getView(R.id.iv_three), listBean.getImgUrl());
                helper.getView(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go(listBean);
                    }
                });
            }
        }
    }

    /**
     * Navigation is chosen from the entry's action type alone. For action types other than the two
     * handled cases, a click does nothing.
     */
    public void go(HomeConfig.Model.ListBean bean) {
        switch (bean.getActionType()) {
            case 6:
                ARouterUtil.INSTANCE.navigateToMain(1);
                break;
            case 9://商品详情
                // Concatenating with an empty string turns the parameter into a String before it
                // is passed on, whatever its declared type.
                ARouterUtil.INSTANCE.navigateToProductDetail(bean.getActionParams() + "");
                break;
        }
    }
}

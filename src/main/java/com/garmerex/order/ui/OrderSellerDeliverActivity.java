/*
 * Builds a flat list of scan rows from the order's products passed in the intent and lets the user
 * fill each row with a code, by camera scan or by manual entry. Each product gets a header, then a
 * box section and a bag section, with one numbered row per unit. Choosing another box/bag split
 * from the header's options, kept in boxBagMap, rebuilds that product's rows. Rows and options are
 * saved into maps in Constants, keyed by order id, in onDestroy and restored by loadData until a
 * successful delivery clears them. Confirming checks that no row is empty, then sends per-product
 * box and bag code lists through the view model.
 */
package com.garmerex.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmerex.commom.bean.Product;
import com.garmerex.order.R;
import com.garmerex.order.bean.BoxBagNum;
import com.garmerex.order.bean.OrderDeliver;
import com.garmerex.order.bean.ScanBean;
import com.garmerex.order.bean.ScanProducts;
import com.garmerex.order.bean.XwsOrder;
import com.garmerex.order.databinding.ActivityOrderSellerDeliverBinding;
import com.garmerex.order.util.Constants;
import com.garmerex.order.view.SelectBoxBagPop;
import com.garmerex.order.viewmodel.OrderSellerDeliverViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.base.BaseTitleViewModelActivity;
import com.lorvinix.library.net.Status;
import com.lorvinix.library.util.CommonUtil;
import com.lorvinix.library.util.GlideUtil;
import com.lorvinix.library.view.ConfirmDialog;
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderSellerDeliverActivity extends BaseTitleViewModelActivity<ActivityOrderSellerDeliverBinding,OrderSellerDeliverViewModel> implements View.OnClickListener {
    private ArrayList<Product> mProducts;
    private ScanBeanAdapter adapter;
    private XwsOrder mOrder;
    /**
     * Per product id, the box/bag splits offered in the header's popup, ordered from most boxes to
     * zero boxes; filled by getStanders and saved with the rows in onDestroy so that a restored
     * list keeps its options.
     */
    HashMap<String, ArrayList<BoxBagNum>> boxBagMap = new HashMap<>();
    private SelectBoxBagPop mSelectBoxPop;
    private EditText editText;
    private AlertDialog dig;
    /**
     * Reused across scan launches: created on the first launch, and afterwards updated with the
     * current list and the tapped row.
     */
    private ScanProducts scanProducts;
    /**
     * Adapter index of the row whose scan button was last tapped, handed to the scan screen
     * together with the list.
     */
    private int position;
    /**
     * Cleared by removeStoreData so that onDestroy after a successful delivery does not write the
     * finished order's rows back to the cache.
     */
    private boolean needStoreData = true;
    @Override
    public ActivityOrderSellerDeliverBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityOrderSellerDeliverBinding.inflate(inflater,container,false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrder = (XwsOrder) getIntent().getSerializableExtra("EXTRA_KEY_ORDER_OBJ");
        mProducts = (ArrayList<Product>) getIntent().getSerializableExtra("EXTRA_KEY_PRODUCT_LIST");

        // Order matters: the popup and the adapter must exist before loadData fills the adapter
        // and before the bus observer can replace its data.
        initPop();
        initRecyclerview();
        binding.btnConfirmDeliver.setOnClickListener(this);
        loadData();
        initEventBus();
    }

    private void initEventBus() {
        // Any ScanProducts posted on this channel, keyed by the class's simple name, replaces the
        // whole row list with the posted one; the observer is tied to this activity's lifecycle.
        LiveEventBus.get(ScanProducts.class.getSimpleName(), ScanProducts.class).observe(this, new Observer<ScanProducts>() {
            @Override
            public void onChanged(ScanProducts scanProducts) {
                adapter.replaceData(scanProducts.list);
            }
        });
    }

    private void initPop() {
        mSelectBoxPop = new SelectBoxBagPop(this);
        mSelectBoxPop.setCallback(new SelectBoxBagPop.Callback() {
            @Override
            public void back(BoxBagNum boxBagNum) {
                // The chosen split replaces only that product's rows; other products keep their
                // rows and codes.
                getItemsByStanderSize(boxBagNum);
            }
        });
    }

    private void initRecyclerview() {
        int spaceTop = SmartUtil.dp2px(50);
        int space = SmartUtil.dp2px(15);
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(0);
        decoration.setPadding(binding.recyclerView, 0, spaceTop, space, space);
        binding.recyclerView.addItemDecoration(decoration);

        adapter = new ScanBeanAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v) {
        // A non-empty result names the first unfilled row, such as a product name plus its box or
        // bag index; nothing is sent until every row has a code.
        String tip = isQrcodeCompleted();
        if (!TextUtils.isEmpty(tip)) {
            showFail(tip + "防伪码有漏扫");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        // The request is built only when the user confirms; it carries the scanned codes plus
        // delivery fields copied unchanged from the order passed in.
        dialog.setSure(() -> {
            OrderDeliver deliver = new OrderDeliver();
            deliver.products = getProductItems();
            deliver.id = mOrder.id;
            deliver.express = mOrder.express;
            deliver.expressStart = mOrder.expressStart;
            deliver.expressEnd = mOrder.expressEnd;
            deliver.freight = mOrder.freight;
            deliver.sellerRemark = mOrder.sellerRemark;

            // Success is observed in setObserver, which clears the cached rows and closes the
            // screen.
            viewModule.confirmDeliver2(mOrder.code, deliver);
            return null;
        });
        dialog.setTip("是否确认发货");
        dialog.show();
    }


    public void loadData() {
        // Cached progress is used only when both the rows and the options for this order are
        // present; if either is missing, all rows are rebuilt from the products with default
        // splits.
        List<ScanBean> scanBeans1 = Constants.scanBeansMap.get(mOrder.id);
        HashMap<String, ArrayList<BoxBagNum>> boxBagMap1 = Constants.scanBoxBagNumsMap.get(mOrder.id);
        if (scanBeans1 != null && boxBagMap1 != null) {
            boxBagMap = boxBagMap1;
            adapter.replaceData(scanBeans1);
        } else {
            ArrayList<ScanBean> scanBeans = new ArrayList<>();
            int len = mProducts.size();
            for (int x = 0; x < len; x++) {
                final Product product = mProducts.get(x);
                // Passing null makes countProduct pick the most boxes possible and register the
                // options for this product.
                List<ScanBean> list = countProduct(product, null);
                scanBeans.addAll(list);
            }
            adapter.replaceData(scanBeans);
        }
    }

    /**
     * 按箱/盒数量生成商品的扫码行
     * @param product
     * @param num
     * @return
     */
    public List<ScanBean> countProduct(final Product product, BoxBagNum num) {
        List<ScanBean> scanBeans = new ArrayList<>();
        // Products that need no code, or that have no box size, get no rows at all; the boxNum
        // check also keeps the division below from dividing by zero.
        if (!product.needQrcode) {
            return scanBeans;
        }
        if (product.boxNum <= 0) {
            return scanBeans;
        }
        ScanBean.RowScanHeader header = new ScanBean.RowScanHeader(product.id, product.name, product.thumbImg);
        scanBeans.add(header);
        int boxCount, bagCount;
        // Default split: for amount 25 and boxNum 10, boxCount is 2 and bagCount is 5. A chosen
        // split instead takes its sizes as given, for example 1 box and 15 bags.
        if (num == null) {
            boxCount = product.amount / product.boxNum;
            bagCount = product.amount % product.boxNum;
        } else {
            boxCount = num.boxSize;
            bagCount = num.bagSize;
        }
        // Fewer units than one box means everything is scanned as bags and no box row is made;
        // boxCount = 0 then leaves getStanders a single option.
        if (product.amount < product.boxNum) {
            scanBeans.add(new ScanBean.RowScanBB(product.id, false));
            for (int y = 0; y < product.amount; y++) {
                // Each code row carries its 1-based index and its group size, which dealBarcode
                // uses to find the first and last row of the group.
                scanBeans.add(new ScanBean.RowScanItem(product.id, (y + 1) + "", false, product.amount));
            }
            boxCount = 0;
        } else {
            // A section gets a label row only if it has units; for amount 25 and boxNum 10 the
            // result is the header, a box label, box rows 1 and 2, a bag label, then bag rows 1 to
            // 5.
            if (boxCount != 0) {
                scanBeans.add(new ScanBean.RowScanBB(product.id, true));
            }
            for (int y = 0; y < boxCount; y++) {
                scanBeans.add(new ScanBean.RowScanItem(product.id, (y + 1) + "", true, boxCount));
            }

            if (bagCount != 0) {
                scanBeans.add(new ScanBean.RowScanBB(product.id, false));
                for (int y = 0; y < bagCount; y++) {
                    scanBeans.add(new ScanBean.RowScanItem(product.id, (y + 1) + "", false, bagCount));
                }
            }
        }

        if (num == null) {
            // boxCount is never negative here, so the options list holds at least one entry and
            // header.mBagNum is always set. dealHeader relies on this.
            getStanders(product, boxCount, header);//等于空加载所有可用的组合,不为空指定组合
        } else {
            // A chosen split only becomes the header's current choice; the options list in
            // boxBagMap is left unchanged.
            header.mBagNum = num;
        }

        return scanBeans;
    }

    /**
     * 筛选标准
     * @param product
     * @param boxNum
     * @param header
     */
    private void getStanders(Product product, int boxNum, ScanBean.RowScanHeader header) {
        ArrayList<BoxBagNum> list = new ArrayList<>();
        // Lists every split from boxNum boxes down to none while keeping the total unit count; for
        // amount 25, product.boxNum 10 and a boxNum argument of 2 this gives 2 and 5, 1 and 15, 0
        // and 25.
        for (int x = boxNum; x >= 0; x--) {
            BoxBagNum num = new BoxBagNum();
            num.product = product;
            num.boxSize = x;
            num.bagSize = product.amount - (product.boxNum * x);
            list.add(num);
        }
        // Replaces any earlier options for the product; the first entry, which has the most boxes,
        // becomes the header's default.
        boxBagMap.put(product.id, list);
        if (list.size() > 0) {
            header.mBagNum = list.get(0);
        }
    }

    /**
     * 根据筛选标准加载
     *
     * @param bagNum
     */
    private void getItemsByStanderSize(BoxBagNum bagNum) {
        List<ScanBean> list = adapter.getData();
        // New rows are built before the old ones are removed; the old rows, with any codes already
        // entered, are discarded.
        List<ScanBean> list2 = countProduct(bagNum.product, bagNum);
        int position = 0;
        // The product's first row index is found before removal. Rows before it belong to other
        // products and are not removed, so the index is still the right place to insert.
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).productId.equals(bagNum.product.id)) {
                position = x;
                break;
            }
        }
        list.removeAll(getSB(bagNum.product.id));
        list.addAll(position, list2);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重复二维码
     * @param code
     * @return
     */
    public boolean existsCode(String code) {
        // Checks every code row of every product, so the duplicate check spans the whole delivery
        // and not only one product.
        for (ScanBean scanBean : adapter.getData()) {
            if (scanBean instanceof ScanBean.RowScanItem) {
                ScanBean.RowScanItem item = ((ScanBean.RowScanItem) scanBean);
                if (code.equals(item.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the adapter's list and the options into the maps in Constants, keyed by order id,
        // so reopening this order's screen resumes where it stopped.
        if (needStoreData) {
            Constants.scanBeansMap.put(mOrder.id, adapter.getData());
            Constants.scanBoxBagNumsMap.put(mOrder.id, boxBagMap);
        }
    }

    public void removeStoreData() {
        // Drops this order's cached rows and options, and stops onDestroy from saving them again.
        needStoreData = false;
        Constants.scanBeansMap.remove(mOrder.id);
        Constants.scanBoxBagNumsMap.remove(mOrder.id);
    }

    private ArrayList<OrderDeliver.ProductItem> getProductItems() {
        ArrayList<OrderDeliver.ProductItem> list = new ArrayList<>();
        for (Product product : mProducts) {
            // Uses the same filter as countProduct, so exactly the products that have rows get an
            // item; amount and price come from the product, not from the number of codes.
            if (product.needQrcode && product.boxNum > 0) {
                OrderDeliver.ProductItem deliver = new OrderDeliver.ProductItem();
                deliver.amount = product.amount;
                deliver.price = product.price;
                deliver.productId = product.id;

                // getSB also returns header and label rows; only code rows are read, with box
                // codes going to qrcodeList2 and bag codes to qrcodeList.
                List<ScanBean> list2 = getSB(product.id);
                ArrayList<String> codeList2 = new ArrayList<>();
                ArrayList<String> codeList = new ArrayList<>();

                for (ScanBean ba : list2) {
                    if (ba instanceof ScanBean.RowScanItem) {
                        ScanBean.RowScanItem item = ((ScanBean.RowScanItem) ba);
                        if (item.BoxOrBag) {//箱
                            codeList2.add(item.code);
                        } else {
                            codeList.add(item.code);
                        }
                    }
                }
                deliver.qrcodeList = codeList;
                deliver.qrcodeList2 = codeList2;
                list.add(deliver);
            }
        }
        return list;
    }

    private List<ScanBean> getSB(String productId) {
        // Returns a new list, in adapter order, of every row for the product, header and label
        // rows included; getItemsByStanderSize relies on this to remove the whole group.
        List<ScanBean> beans = adapter.getData();
        List<ScanBean> list = new ArrayList<>();
        for (ScanBean bean : beans) {
            if (bean.productId.equals(productId)) {
                list.add(bean);
            }
        }
        return list;
    }

    private String isQrcodeCompleted() {
        String productName = "";
        List<ScanBean> scanBeanList = adapter.getData();
        // Relies on each header coming before its own rows, so productName holds the right name.
        // Returns the first empty row, for example name + "第2箱". An empty string means every row
        // is filled.
        for (ScanBean bean : scanBeanList) {
            if (bean instanceof ScanBean.RowScanHeader) {
                productName = ((ScanBean.RowScanHeader) bean).name;
            }
            if (bean instanceof ScanBean.RowScanItem) {
                ScanBean.RowScanItem item = ((ScanBean.RowScanItem) bean);
                if (item.code.length() == 0) {
                    return productName + (item.BoxOrBag ? "第" + item.index + "箱" : "第" + item.index + "盒");
                }
            }
        }
        return "";
    }

    /**
     * Each ScanBean's item type picks one of three layouts: product header, box/bag section label,
     * or a single code row.
     */
    public class ScanBeanAdapter extends BaseMultiItemQuickAdapter<ScanBean, BaseViewHolder> {
        public ScanBeanAdapter(List<ScanBean> data) {
            super(data);
            addItemType(Constants.TYPE_ROW_SCAN_HEADER, R.layout.item_row_scan_header);
            addItemType(Constants.TYPE_ROW_SCAN_BB, R.layout.item_row_scan_bb);
            addItemType(Constants.TYPE_ROW_SCAN, R.layout.item_row_scan);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScanBean scanBean) {
            switch (helper.getItemViewType()) {
                case Constants.TYPE_ROW_SCAN_HEADER:
                    dealHeader(helper, scanBean);
                    break;
                case Constants.TYPE_ROW_SCAN_BB:
                    dealBB(helper, scanBean);
                    break;
                case Constants.TYPE_ROW_SCAN:
                    dealBarcode(helper, scanBean);
                    break;
            }
        }

        private void dealHeader(BaseViewHolder helper, ScanBean scanBean) {
            if (scanBean instanceof ScanBean.RowScanHeader) {
                TextView tvName = helper.getView(R.id.tvName);
                TextView tvBagNum = helper.getView(R.id.tvBagNum);
                ImageView imgProduct = helper.getView(R.id.imgProduct);
                Button btnSelectBoxBagNum = helper.getView(R.id.btnSelectBoxBagNum);
                ScanBean.RowScanHeader header = ((ScanBean.RowScanHeader) scanBean);
                tvName.setText(header.name);
                tvBagNum.setText(header.mBagNum.toString());
                GlideUtil.fetchRoundCornerImageByRadius(imgProduct, header.img, 2);

                // The header reads its product from the current split to decide whether a choice
                // is offered at all.
                Product product = header.mBagNum.product;
                // With fewer units than one box, the only option is 0 boxes, so the button is
                // hidden; otherwise it opens the popup with this product's options and the current
                // choice.
                if (product.amount < product.boxNum) {
                    btnSelectBoxBagNum.setVisibility(View.GONE);
                } else {
                    btnSelectBoxBagNum.setVisibility(View.VISIBLE);
                    btnSelectBoxBagNum.setOnClickListener(v -> mSelectBoxPop.onDataChange(v, boxBagMap.get(header.productId), header.mBagNum));
                }
            }
        }

        private void dealBB(BaseViewHolder helper, ScanBean scanBean) {
            if (scanBean instanceof ScanBean.RowScanBB) {
                LinearLayout llBoxOrBag = helper.getView(R.id.llBoxOrBag);
                TextView tvBoxOrBag = helper.getView(R.id.tvBoxOrBag);
                ScanBean.RowScanBB bb = ((ScanBean.RowScanBB) scanBean);
                // The label row only names its section: box sections get the box text and bag
                // sections get the bag text.
                tvBoxOrBag.setText(bb.BoxOrBag ? "扫箱" : "扫盒");
            }
        }

        private void dealBarcode(BaseViewHolder helper, ScanBean scanBean) {
            if (scanBean instanceof ScanBean.RowScanItem) {
                LinearLayout llQrcode = helper.getView(R.id.llQrcode);
                View bottomLine = helper.getView(R.id.bottomLine);
                TextView tvIndex = helper.getView(R.id.tvIndex);
                TextView tvCode = helper.getView(R.id.tvCode);
                View llScanCode = helper.getView(R.id.llScanCode);
                ScanBean.RowScanItem data = ((ScanBean.RowScanItem) scanBean);
                tvIndex.setText(data.index + "");
                tvCode.setText(data.code);
                //第一行
                if (data.index.equals("1")) {
                    llQrcode.setBackgroundResource(R.drawable.shape_white_4_4_0_0);
                    bottomLine.setVisibility(View.VISIBLE);
                    //如果是最后一行
                } else if (data.index.equals(data.amount + "")) {
                    llQrcode.setBackgroundResource(R.drawable.shape_white_0_0_4_4);
                    bottomLine.setVisibility(View.GONE);
                } else {
                    llQrcode.setBackgroundColor(Color.WHITE);
                    bottomLine.setVisibility(View.VISIBLE);
                }

                llScanCode.setOnClickListener(v ->
                        {
                            // The tapped row is looked up by its position in the current list,
                            // because rows shift when a product's split changes.
                            position = adapter.getData().indexOf(scanBean);
                            AndPermission.with(OrderSellerDeliverActivity.this)
                                    .runtime()
                                    .permission("android.permission.CAMERA")
                                    .onGranted(permissions -> {
                                        // Once camera permission is granted, the whole list and
                                        // the tapped index go to ScanCodeListActivity; nothing
                                        // happens if permission is denied.
                                        if (scanProducts == null) {
                                            scanProducts = new ScanProducts(adapter.getData(), position);
                                        } else {
                                            scanProducts.setList(adapter.getData(), position);
                                        }
                                        Intent intent = new Intent(OrderSellerDeliverActivity.this, ScanCodeListActivity.class);
                                        intent.putExtra("EXTRA_KEY_DATA", scanProducts);
                                        startActivity(intent);
                                    })
                                    .onDenied(permissions -> {

                                    })
                                    .start();
                        }
                );
                tvCode.setOnClickListener(v -> {
                    // Manual entry is prefilled with the row's current code, and the dialog cannot
                    // be cancelled with back or by tapping outside.
                    View view = LayoutInflater.from(OrderSellerDeliverActivity.this).inflate(R.layout.dialog_input_code, null);
                    editText = view.findViewById(R.id.dialog_input_code_editText);
                    editText.setText(tvCode.getText());
                    dig = new AlertDialog.Builder(OrderSellerDeliverActivity.this).setCancelable(false)
                            .setTitle("请手动输入商品编号")
                            .setView(view)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String code = editText.getText().toString().trim();
                                    // An empty entry clears the row's code without further checks,
                                    // so isQrcodeCompleted counts that row as missing again.
                                    if (code.length() == 0) {
                                        data.code = code;
                                        tvCode.setText(code);
                                        CommonUtil.closeKeyboard(dig);
                                        dialog.dismiss();
                                        return;
                                    }
                                    // A non-empty code must start with one of the two prefixes in
                                    // Constants; a rejected code leaves the row unchanged.
                                    boolean flag = code.startsWith(Constants.VALIDATE_PRODUCT_CODE1) || code.startsWith(Constants.VALIDATE_PRODUCT_CODE2);
                                    if (!flag) {
                                        showFail("二维码不合法！");
                                        CommonUtil.closeKeyboard(dig);
                                        return;
                                    }
                                    // Re-entering the row's own code is accepted; only a code
                                    // already held by another row is rejected.
                                    if (!code.equals(data.code) && existsCode(code)) {
                                        showFail("二维码重复！");
                                        CommonUtil.closeKeyboard(dig);
                                        return;
                                    }
                                    // The row's bean and its visible text are updated together, so
                                    // the code survives rebinding and is included when the list is
                                    // saved or sent.
                                    data.code = code;
                                    tvCode.setText(code);
                                    CommonUtil.closeKeyboard(dig);
                                    dialog.dismiss();
                                    editText.setText("");
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    CommonUtil.closeKeyboard(dig);
                                }
                            }).create();
                    dig.show();
                    CommonUtil.openKeyboard(editText);
                });
            }
        }
    }

    @Override
    public void setObserver() {
        viewModule.getStatus().observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                // Only a SUCCESS status reacts; removeStoreData runs before finish so that
                // onDestroy does not save the delivered order's rows.
                if (status == Status.SUCCESS) {
                    removeStoreData();
                    finish();
                }
            }
        });
    }

    @Override
    public Class<OrderSellerDeliverViewModel> getVmClass() {
        return OrderSellerDeliverViewModel.class;
    }

    @Override
    public String initTitle() {
        return "扫码发货";
    }
}

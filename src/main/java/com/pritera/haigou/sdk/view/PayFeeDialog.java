/*
 * Bottom-sheet dialog that shows the fee a cloud-warehouse delivery needs and asks the user to
 * confirm it. show(data) builds an HTML message from the gift fee, freight and total, with the
 * amounts in red, then shows the sheet. The confirm and close buttons both just dismiss it.
 */
package com.pritera.haigou.sdk.view;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.core.text.HtmlCompat;

import com.garmerex.commom.bean.CloudWarehouseDeliverCheck;
import com.lorvinix.library.base.BaseBottomDialog;
import com.lorvinix.library.util.StringFormatUtil;
import com.pritera.haigou.sdk.databinding.DialogPayFeeBinding;

public class PayFeeDialog extends BaseBottomDialog {

    private Activity activity;

    private DialogPayFeeBinding binding;
    private CloudWarehouseDeliverCheck data;

    /**
     * The views are inflated with no parent and set as the content before initDialog runs, because
     * its listeners need the bound buttons.
     */
    public PayFeeDialog(Activity context) {
        super(context);
        this.activity=context;
        binding = DialogPayFeeBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        initDialog();
    }

    private void initDialog(){
        binding.btnSure.setOnClickListener(v -> {
            dismiss();
        });
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void show(CloudWarehouseDeliverCheck data) {
        this.data = data;
        StringBuilder sbFee = new StringBuilder();
        if (data.giftMoney > 0) {
            sbFee.append("订单中有赠品，需支付赠品费用");
            sbFee.append("<font color='#ff0000'>");
            sbFee.append(StringFormatUtil.priceFormatter(data.giftMoney));
            sbFee.append("</font>");
            sbFee.append("元，运费");
            sbFee.append("<font color='#ff0000'>");
            sbFee.append(StringFormatUtil.priceFormatter(data.freight));
            sbFee.append("</font>");
            sbFee.append("元");
            // Amounts are compared in rounded cents so that float error does not add the note by
            // itself. For example, gift 5.00 plus freight 10.00 gives 1500 cents against pay 12.00
            // at 1200 cents, so the wallet-deduction note is added.
            if (Math.round(data.freight * 100) + Math.round(data.giftMoney * 100) != Math.round(data.payMoney * 100)) {
                sbFee.append("(云仓钱包扣除)");
            }
            sbFee.append(",合计");
            sbFee.append("<font color='#ff0000'>");
            sbFee.append(StringFormatUtil.priceFormatter(data.payMoney));
            sbFee.append("</font>");
            sbFee.append("元，确定支付？");
        } else {
            sbFee.append("订单需要支付运费");
            sbFee.append("<font color='#ff0000'>");
            sbFee.append(StringFormatUtil.priceFormatter(data.freight));
            sbFee.append("</font>");
            sbFee.append("元");
            // The freight-only case compares the raw values directly; any difference from payMoney
            // adds the wallet-deduction note.
            if (data.freight != data.payMoney) {
                sbFee.append("(云仓钱包扣除)");
            }
            sbFee.append("，确定支付？");
        }
        // Flag 0 is the legacy HTML mode, which renders the font color tags as red spans.
        binding.tvTip.setText(HtmlCompat.fromHtml(sbFee.toString(), 0));
        super.show();
    }
}

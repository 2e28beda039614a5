/*
 * Builds the withdrawal request. Amount, bank_id and fee_type all go to addParam as strings, with
 * feeType carrying the fee code as text. The path is money/draw and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 华商宝提现到银行卡(手续费类型 0 T0, 1 T3)
 */
public class DrawRequest extends BaseRequest<MsgBean> {
    public DrawRequest(Context context, String amount, String bankId, String feeType) {
        super(context);
        addParam("amount", amount);
        addParam("bank_id", bankId);
        addParam("fee_type", feeType);
    }

    @Override
    protected String getPath() {
        return "money/draw";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

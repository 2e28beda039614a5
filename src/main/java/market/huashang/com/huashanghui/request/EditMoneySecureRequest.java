/*
 * Sends the same phone and amount parameters as EditMoneyRequest, then adds pay_password and fee
 * after them. It uses its own path, money/transfer_secure, and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 华商宝转账(交易密码)
 */
public class EditMoneySecureRequest extends BaseRequest<MsgBean> {
    public EditMoneySecureRequest(Context context, String phone, String amount, String payPassword, String fee) {
        super(context);
        addParam("phone", phone);
        addParam("amount", amount);
        addParam("pay_password", payPassword);
        addParam("fee", fee);
    }

    @Override
    protected String getPath() {
        return "money/transfer_secure";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

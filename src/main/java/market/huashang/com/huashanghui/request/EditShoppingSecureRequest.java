/*
 * Sends the same phone and amount parameters as EditShoppingRequest, then adds pay_password and
 * fee. It uses the separate path shopping/transfer_secure, and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 消费积分转账(交易密码)
 */
public class EditShoppingSecureRequest extends BaseRequest<MsgBean> {
    public EditShoppingSecureRequest(Context context, String phone, String amount, String payPassword, String fee) {
        super(context);
        addParam("phone", phone);
        addParam("amount", amount);
        addParam("pay_password", payPassword);
        addParam("fee", fee);
    }

    @Override
    protected String getPath() {
        return "shopping/transfer_secure";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

/*
 * Builds payment for a scanned order. order_no, pay_password and pay_type all go to addParam, so
 * pay_password is added whatever payType says. The path is pay/qrcode and the reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 用华商宝支付扫码订单(支付方式 3 交易密码, 1 指纹)
 */
public class PayByQrcodeRequest extends BaseRequest<MsgBean> {
    public PayByQrcodeRequest(Context context, String orderNo, String payPassword, String payType) {
        super(context);
        addParam("order_no", orderNo);
        addParam("pay_password", payPassword);
        addParam("pay_type", payType);
    }

    @Override
    protected String getPath() {
        return "pay/qrcode";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

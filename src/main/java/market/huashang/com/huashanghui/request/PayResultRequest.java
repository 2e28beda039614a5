/*
 * Sends the SMS code and the order number to card/pay_confirm. The constructor takes verifyCode
 * first and stores it under the key code, ahead of order_no. The reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 银行卡支付: 提交短信验证码
 */
public class PayResultRequest extends BaseRequest<MsgBean> {
    public PayResultRequest(Context context, String verifyCode, String orderNo) {
        super(context);
        addParam("code", verifyCode);
        addParam("order_no", orderNo);
    }

    @Override
    protected String getPath() {
        return "card/pay_confirm";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

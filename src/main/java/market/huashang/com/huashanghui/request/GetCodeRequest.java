/*
 * Sends only order_no to card/pay_code, with a MsgBean reply. PayResultRequest later takes the
 * same order_no together with the code that was received.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 银行卡支付: 发送短信验证码
 */
public class GetCodeRequest extends BaseRequest<MsgBean> {
    public GetCodeRequest(Context context, String orderNo) {
        super(context);
        addParam("order_no", orderNo);
    }

    @Override
    protected String getPath() {
        return "card/pay_code";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

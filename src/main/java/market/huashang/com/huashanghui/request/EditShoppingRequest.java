/*
 * Builds a points transfer that carries only the payee phone and the amount, with no pay_password
 * or fee. It goes to path shopping/transfer with a MsgBean reply.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 消费积分转账(指纹验证, 不带交易密码)
 */
public class EditShoppingRequest extends BaseRequest<MsgBean> {
    public EditShoppingRequest(Context context, String phone, String amount) {
        super(context);
        addParam("phone", phone);
        addParam("amount", amount);
    }

    @Override
    protected String getPath() {
        return "shopping/transfer";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

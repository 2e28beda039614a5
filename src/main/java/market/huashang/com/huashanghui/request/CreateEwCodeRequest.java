/*
 * Builds the request for a collection QR code. Both type and money go to addParam as strings
 * without conversion, getPath returns qrcode/create, and the reply is read as CreateEWCodeBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.CreateEWCodeBean;

/**
 * 生成收款二维码(1 商户, 2 个人; 金额 0 为不定额)
 */
public class CreateEwCodeRequest extends BaseRequest<CreateEWCodeBean> {
    public CreateEwCodeRequest(Context context, String type, String money) {
        super(context);
        addParam("type", type);
        addParam("money", money);
    }

    @Override
    protected String getPath() {
        return "qrcode/create";
    }

    @Override
    protected Class<CreateEWCodeBean> getBeanClass() {
        return CreateEWCodeBean.class;
    }
}

/*
 * Posts only token and sign to shop/login, with no fields of its own, and parses the reply into
 * EnterHSCResult.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.EnterHSCResult;

/**
 * 进入商城, 返回页面地址
 */
public class ApiRequest extends BaseRequest<EnterHSCResult> {
    public ApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "shop/login";
    }

    @Override
    protected Class<EnterHSCResult> getBeanClass() {
        return EnterHSCResult.class;
    }
}

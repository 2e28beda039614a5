/*
 * Asks app/update for version information, sending nothing beyond token and sign, and parses the
 * reply into AppUpDateBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.AppUpDateBean;

/**
 * 检查版本更新
 */
public class AppUpdateRequest extends BaseRequest<AppUpDateBean> {
    public AppUpdateRequest(Context context) {
        super(context);
    }

    @Override
    protected String getPath() {
        return "app/update";
    }

    @Override
    protected Class<AppUpDateBean> getBeanClass() {
        return AppUpDateBean.class;
    }
}

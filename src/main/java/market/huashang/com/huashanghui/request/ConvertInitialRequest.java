/*
 * Builds the request that converts all initial points. The int type is turned into text by
 * String.valueOf (1 becomes "1") before addParam, getPath returns score/convert_initial, and the
 * reply is a MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 初始积分全部兑换(0 华商宝, 1 TCC)
 */
public class ConvertInitialRequest extends BaseRequest<MsgBean> {
    public ConvertInitialRequest(Context context, int type) {
        super(context);
        addParam("type", String.valueOf(type));
    }

    @Override
    protected String getPath() {
        return "score/convert_initial";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

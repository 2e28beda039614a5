/*
 * Builds the request that converts startup points to TCC. The count string goes to addParam as
 * given, with no parsing, for path score/convert_tcc and a MsgBean reply.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 创业积分兑换TCC
 */
public class ConvertTccRequest extends BaseRequest<MsgBean> {
    public ConvertTccRequest(Context context, String count) {
        super(context);
        addParam("count", count);
    }

    @Override
    protected String getPath() {
        return "score/convert_tcc";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

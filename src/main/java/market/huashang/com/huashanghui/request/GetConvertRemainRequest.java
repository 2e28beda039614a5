/*
 * Sends the count string unchanged to score/convert_remain, with a MsgBean reply. It differs from
 * ConvertTccRequest only in its path.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * 创业积分兑换华商宝
 */
public class GetConvertRemainRequest extends BaseRequest<MsgBean> {
    public GetConvertRemainRequest(Context context, String count) {
        super(context);
        addParam("count", count);
    }

    @Override
    protected String getPath() {
        return "score/convert_remain";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

/*
 * Builds the request that moves TCC to a wallet. The address and count strings go to addParam
 * unchanged, getPath returns score/draw_tcc, and getBeanClass returns MsgBean.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.MsgBean;

/**
 * TCC提取到钱包地址
 */
public class DrawTccRequest extends BaseRequest<MsgBean> {
    public DrawTccRequest(Context context, String address, String count) {
        super(context);
        addParam("address", address);
        addParam("count", count);
    }

    @Override
    protected String getPath() {
        return "score/draw_tcc";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }
}

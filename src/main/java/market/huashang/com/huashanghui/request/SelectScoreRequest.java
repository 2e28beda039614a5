/*
 * Builds the points query. The int type is turned into text by String.valueOf, so 3 is sent as
 * "3". The path is score/select and the reply is a SelectScoreResult.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import market.huashang.com.huashanghui.bean.SelectScoreResult;

/**
 * 查询积分(1初始 2白 3创业 4华商宝 5TCC 6消费)余额及分页记录
 */
public class SelectScoreRequest extends BaseRequest<SelectScoreResult> {
    public SelectScoreRequest(Context context, int type) {
        super(context);
        addParam("type", String.valueOf(type));
    }

    @Override
    protected String getPath() {
        return "score/select";
    }

    @Override
    protected Class<SelectScoreResult> getBeanClass() {
        return SelectScoreResult.class;
    }
}

/*
 * Fetches the Alipay order string for one order. pay() skips Gson parsing: it uses send() to get
 * the raw JSON and checks it by hand, so the MsgBean bean class plays no part on this path.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import market.huashang.com.huashanghui.bean.MsgBean;

import okhttp3.Call;

/**
 * 取得订单的支付宝订单串, 交给 PayTask
 */
public class AlipayRequest extends BaseRequest<MsgBean> {
    public AlipayRequest(Context context, String orderNo) {
        super(context);
        addParam("order_no", orderNo);
    }

    @Override
    protected String getPath() {
        return "pay/alipay";
    }

    @Override
    protected Class<MsgBean> getBeanClass() {
        return MsgBean.class;
    }

    /**
     * 成功时回调订单串(返回的 data); 服务器拒绝时按失败回调, 异常中带提示
     */
    public void pay(final PayCallback callback) {
        send(new ResultCallback() {
            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optString also turns a numeric 200 into "200", so either form of return_code
                    // passes.
                    if ("200".equals(json.optString("return_code"))) {
                        callback.onSuccess(json.getString("data"), id);
                    } else {
                        // A server rejection arrives with a null Call and the server's msg as the
                        // exception message, which is empty if msg is missing.
                        callback.onFailure(null, new IOException(json.optString("msg")), id);
                    }
                } catch (JSONException e) {
                    // Unparsable JSON or a missing data key ends up here, again with a null Call.
                    callback.onFailure(null, e, id);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                callback.onFailure(call, e, id);
            }
        });
    }

    public interface PayCallback {
        void onSuccess(String orderInfo, int id);

        void onFailure(Call call, Exception e, int id);
    }
}

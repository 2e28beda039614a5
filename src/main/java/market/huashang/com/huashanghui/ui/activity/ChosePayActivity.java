/*
 * Lets the user pick how to pay for a membership upgrade order whose number and price arrive as
 * intent extras. Tapping a row only records the chosen index, and the confirm button then acts on
 * it. Indexes 0 and 3 pass the order to HSBPayActivity or RongbaoPayActivity. Index 1 fetches
 * WeChat pay parameters and sends them to the WeChat app, and 2 fetches an Alipay order string and
 * runs the Alipay SDK on a background thread. Back closes the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PayAdapter01;
import market.huashang.com.huashanghui.adapter.PayAdapter02;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.WXPayBean;
import market.huashang.com.huashanghui.request.AlipayRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.WxPayRequest;
import market.huashang.com.huashanghui.utils.AlipayResult;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 会员升级订单选择支付方式: 0 华商宝, 1 微信, 2 支付宝, 3 融宝(银行卡)
 */
public class ChosePayActivity extends BaseActivity implements PayAdapter01.OnItemClickListener, View.OnClickListener {
    private String orderNo;
    private String price;
    /**
     * It starts at -1, so pressing confirm before tapping a row falls to the default branch and
     * asks for a choice.
     */
    private int payType = -1;
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_pay;
    }

    @Override
    protected void initData() {
        // The incoming extras use the keys "dingdanhao" and "yuan", but startPayActivity forwards
        // them as "mDingdanhao" and "mYuan". Each pair must match the key names its counterpart
        // uses.
        orderNo = getIntent().getStringExtra("dingdanhao");
        price = getIntent().getStringExtra("yuan");
        ((TextView) findViewById(R.id.tv_order_number)).setText(orderNo);
        ((TextView) findViewById(R.id.tv_price)).setText(price);
        // The WeChat API is created and registered under the same app id, once per screen, before
        // any pay request can call sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // PayAdapter02 reports taps through the PayAdapter01.OnItemClickListener this activity
        // implements, and the row position becomes payType.
        PayAdapter02 adapter = new PayAdapter02(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bnt_yes).setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        payType = position;
    }

    @Override
    public void onClick(View view) {
        // Only the back icon and the confirm button use this listener, so any other id is treated
        // as confirm.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        switch (payType) {
            case 0:
                startPayActivity(HSBPayActivity.class);
                break;
            case 1:
                payWithWeChat();
                break;
            case 2:
                payWithAlipay();
                break;
            case 3:
                startPayActivity(RongbaoPayActivity.class);
                break;
            default:
                ToastUtils.showToast(this, "请选择支付方式");
                break;
        }
    }

    /**
     * Used by pay types 0 and 3, so both screens receive the same order number and price.
     */
    private void startPayActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("mDingdanhao", orderNo);
        intent.putExtra("mYuan", price);
        startActivity(intent);
    }

    private void payWithWeChat() {
        new WxPayRequest(this, orderNo).execute2(new BaseRequest.ResponseCallback<WXPayBean>() {
            @Override
            public void onResponse(WXPayBean bean, int id, int tag) {
                // Copies each field returned by the server into the WeChat PayReq unchanged. This
                // method shows nothing on success.
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.packageValue = bean.getPackageX();
                request.sign = bean.getSign();
                wxApi.sendReq(request);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(ChosePayActivity.this, "服务器忙,请稍后再试");
            }
        }, 0);
    }

    private void payWithAlipay() {
        new AlipayRequest(this, orderNo).pay(new AlipayRequest.PayCallback() {
            @Override
            public void onSuccess(final String orderInfo, int id) {
                // PayTask.pay 会阻塞, 必须在子线程调用
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The second argument true asks the Alipay SDK to show its loading view.
                        // The raw result string is then parsed into a status.
                        AlipayResult result = new AlipayResult(new PayTask(ChosePayActivity.this).pay(orderInfo, true));
                        result.parseResult();
                        final String status = result.getResultStatus();
                        // Toasts must run on the main thread, so the status is handed back through
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status "9000" shows success and "8000" shows that the result is
                                // being confirmed. Any other value, including null, shows failure.
                                ToastUtils.showToast(ChosePayActivity.this, TextUtils.equals(status, "9000") ? "支付成功"
                                        : TextUtils.equals(status, "8000") ? "支付结果确认中" : "支付失败");
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(ChosePayActivity.this, "服务器忙,请稍后再试");
            }
        });
    }
}

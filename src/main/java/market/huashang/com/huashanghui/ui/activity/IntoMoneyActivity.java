/*
 * Runs the recharge screen, where the user types an amount, picks a payment channel from a list
 * and presses confirm. onItemClick records the channel in payType, and onViewClicked uses payType
 * to start one of three flows. Each flow first creates a recharge order on the server through
 * RechargeRequest, with channel code "1" for WeChat, "2" for Alipay or "5" for Rongbao. After the
 * order succeeds, the WeChat flow fetches prepay fields and hands them to wxApi. The Alipay flow
 * fetches a signed parameter string, runs PayTask on a worker thread and posts the result back
 * through handler. The Rongbao flow opens RongbaoPayActivity with the amount and order number.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PayAdapter;
import market.huashang.com.huashanghui.adapter.PayAdapter01;
import market.huashang.com.huashanghui.request.AlipayRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.RechargeRequest;
import market.huashang.com.huashanghui.request.WxPayRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.IntoMoneyOrderBean;
import market.huashang.com.huashanghui.bean.WXPayBean;
import market.huashang.com.huashanghui.utils.AlipayResult;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 充值
 */


public class IntoMoneyActivity extends BaseActivity implements PayAdapter01.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context context = this;
    /**
     * Created and registered in initData and used later by sendWeChatPayRequest, so initData must
     * have run before any WeChat payment is sent.
     */
    private IWXAPI wxApi;

    /**
     * Stays -1 until a list row is tapped. onViewClicked treats -1, or any value other than 0, 1
     * or 2, as "no channel chosen" and only shows a toast.
     */
    private int payType = -1;//1.微信,2.支付宝,0.融宝

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_money;
    }

    /**
     * Registers the app with WeChat, then builds a vertical list with dividers whose adapter
     * reports row taps back to onItemClick.
     */
    @Override
    protected void initData() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        PayAdapter adapter = new PayAdapter(context);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The back icon closes the screen. For confirm, the trimmed amount is checked only for
     * emptiness, so any other text, including "0", goes to the server unchanged. Example: amount
     * "50" with row 1 tapped gives payType 2, which calls createAlipayOrder.
     */
    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:  //立即充值
                String s = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(context, "充值金额不能为0");
                    return;
                }
                switch (payType) {
                    case 0:
                        startRongbaoPay(s);
                        break;
                    case 1:
                        // Unlike the Rongbao branch, this call re-reads and re-checks the amount
                        // field itself instead of receiving s.
                        createWeChatOrder();  //微信支付下单接口
                        break;
                    case 2:
                        createAlipayOrder();
                        break;
                    default:
                        ToastUtils.showToast(context, "请选择支付方式");
                        break;
                }
                break;
        }
    }


    /**
     * 微信支付下单接口
     */

    private void createWeChatOrder() {
        String s = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(context, "充值金额不能为0");
            return;
        }
        RechargeRequest request = new RechargeRequest(context, s, "1");
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The cast relies on RechargeRequest delivering an IntoMoneyOrderBean as its
                // response object.
                IntoMoneyOrderBean intoMoneyOrderBean = (IntoMoneyOrderBean) response;
                handleOrderResult(intoMoneyOrderBean, id, tag);
            }

            public void handleOrderResult(IntoMoneyOrderBean intoMoneyOrderBean, int id, int tag) {
                String return_code = intoMoneyOrderBean.getReturn_code();
                if (return_code.equals("200")) {  // 下单成功
                    String order_no = intoMoneyOrderBean.getData().getOrder_no();
                    requestWeChatPrepay(order_no);
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else {
                    ToastUtils.showToast(context, intoMoneyOrderBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // Network or parsing failures end the flow with a generic "server busy" toast, and
                // no retry is made.
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

        }, 0);

    }


    /**
     * 请求 微信账户充值预支付
     */
    private void requestWeChatPrepay(String s) {
        WxPayRequest wxPayRequest = new WxPayRequest(context, s);
        wxPayRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                WXPayBean wxPayBean = (WXPayBean) response;
                handleWxPayResponse(wxPayBean, id, tag);
            }

            public void handleWxPayResponse(WXPayBean wxPayBean, int id, int tag) {
                sendWeChatPayRequest(wxPayBean);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }


        }, 0);
    }

    /**
     * 融宝 下单接口
     */
    private void startRongbaoPay(final String amount) {

        RechargeRequest rechargeRequest = new RechargeRequest(context, amount, "5");
        rechargeRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                IntoMoneyOrderBean intoMoneyOrderBean = (IntoMoneyOrderBean) response;
                handleOrderResult(intoMoneyOrderBean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleOrderResult(IntoMoneyOrderBean intoMoneyOrderBean, int id, int tag) {
                String return_code = intoMoneyOrderBean.getReturn_code();
                if (return_code.equals("200")) {  // 下单成功
                    String order_no = intoMoneyOrderBean.getData().getOrder_no();
                    Intent intent = new Intent(context, RongbaoPayActivity.class);
                    intent.putExtra("mYuan", amount);
                    intent.putExtra("mDingdanhao", order_no);
                    startActivity(intent);
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else {
                    ToastUtils.showToast(context, intoMoneyOrderBean.getMsg());
                }
            }
        }, 0);



    }


    /**
     * 支付宝 下单接口
     */
    private void createAlipayOrder() {
        String s = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(context, "充值金额不能为0");
            return;
        }
        RechargeRequest request = new RechargeRequest(context, s, "2");
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                IntoMoneyOrderBean intoMoneyOrderBean = (IntoMoneyOrderBean) response;
                handleOrderResult(intoMoneyOrderBean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleOrderResult(IntoMoneyOrderBean intoMoneyOrderBean, int id, int tag) {
                String return_code = intoMoneyOrderBean.getReturn_code();
                if (return_code.equals("200")) {  // 下单成功
                    String order_no = intoMoneyOrderBean.getData().getOrder_no();
                    startAlipayPay(order_no);
                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(IntoMoneyActivity.this, intoMoneyOrderBean.getMsg());
                } else {
                    ToastUtils.showToast(context, intoMoneyOrderBean.getMsg());
                }
            }
        }, 0);

    }


    /**
     * 开启支付宝支付
     */

    private void startAlipayPay(final String dingdanhao) {
        AlipayRequest alipayRequest = new AlipayRequest(context, dingdanhao);
        alipayRequest.pay(new AlipayRequest.PayCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            @Override
            public void onSuccess(final String payParams, int id) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(IntoMoneyActivity.this);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(payParams, true);

                        // what = 1 must match the case in handler, which is the only message kind
                        // it parses.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

    }

    /**
     * 支付宝回调
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                    alipayResult.parseResult();
                    String resultStatus = alipayResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表 支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(context, "支付成功");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000” 代表 支付结果因为支付渠道原因或者系统原因还在等待 支付确认，最终交易是否成功以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast(context, "支付结果确认中");
                        } else {// 其他认为支付失败
                            ToastUtils.showToast(context, "支付失败");
                        }
                    }
                    break;
            }
        }

    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 微信
     * 支付宝
     * 融宝 支付
     *
     * @param position 列表中被点击的位置
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0://微信支付
                payType = 1;

                break;
            case 1://支付宝支付
                payType = 2;
                break;
            case 2://融宝支付
                payType = 0;
                break;
        }
    }

    /**
     * 微信支付
     */
    public void sendWeChatPayRequest(WXPayBean wxPayBean) {
        PayReq request = new PayReq();
        // 将服务器返回的数据设置给PayReq
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.packageValue = wxPayBean.getPackageX();
        request.sign = wxPayBean.getSign();
        // 发送该req
        wxApi.sendReq(request);
    }


}

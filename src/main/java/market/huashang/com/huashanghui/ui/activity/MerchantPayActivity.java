/*
 * Lets the user pay an order with one of four methods picked from a list: a fingerprint or HSB
 * dialog, WeChat Pay, Alipay, or a separate Rongbao screen. initData reads the order number,
 * amount, name and photo from the launching Intent, shows the avatar and amount, registers the
 * WeChat API and installs PayAdapter02 with this activity as its row listener. Tapping a row sets
 * payType through onItemClick, and the confirm button calls pay, which dispatches on payType. The
 * Alipay path fetches order info from the server, runs the SDK on a worker thread and reports back
 * through payResultHandler on the main thread.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.PayAdapter01;
import market.huashang.com.huashanghui.adapter.PayAdapter02;
import market.huashang.com.huashanghui.request.AlipayRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.WxPayRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.WXPayBean;
import market.huashang.com.huashanghui.dialog.HSBPayDialog;
import market.huashang.com.huashanghui.fingerprint.FingerprintPayDialog;
import market.huashang.com.huashanghui.utils.AlipayResult;
import market.huashang.com.huashanghui.utils.DividerItemDecoration;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class MerchantPayActivity extends BaseActivity implements PayAdapter01.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bnt_yes)
    Button mBntYes;

    private Context mContext = this;

    /**
     * Set once from Intent extras in initData and passed unchanged to every payment path; null if
     * an extra is missing.
     */
    private String orderNo, totalFee;
    private IWXAPI mWxApi;
    /**
     * mUname and mHeadphoto come from the Intent and go only to the payment dialogs; the header
     * name is read from preferences instead.
     */
    private String mUname;
    private String mHeadphoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_pay;
    }

    @Override
    protected void initData() {
        // Registered here so launchWxPay can send requests through mWxApi later.
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        //头像
        File file = new File(getCacheDir(),"a.jpg");
        // A cached a.jpg in the app cache dir takes priority over the URL saved under "touxiang";
        // either is drawn with a rounded-corner transform of 50.
        if(file.exists()){
            Glide.with(mContext).load(file).transform(new RoundedCornerTransform(mContext,50)).into(mIvUserIcon);
        }else{
            Glide.with(mContext).load(PreferenceUtils.getString2(mContext,"touxiang")).transform(new RoundedCornerTransform(mContext,50)).into(mIvUserIcon);
        }


        totalFee = getIntent().getStringExtra("mTotal_fee");
        orderNo = getIntent().getStringExtra("order_no");
        mUname = getIntent().getStringExtra("mUname");
        mHeadphoto = getIntent().getStringExtra("mHeadphoto");

        // The amount is shown as received, for example extra "12.50" gives "¥ 12.50".
        mTvMoney.setText("¥ " + totalFee);
        mTvUserName.setText(PreferenceUtils.getString2(mContext, "user_name"));


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        PayAdapter02 payAdapter = new PayAdapter02(mContext);
        // The adapter reports the tapped row position to onItemClick below.
        payAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(payAdapter);
    }



    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                pay();
                break;
        }
    }


    private void pay() {
        // payType stays -1 until a row is tapped, so pressing confirm first only shows the
        // choose-a-method toast.
        switch (payType) {
            case 0:
                payWithFingerprint();
                break;
            case 1:
                //微信
                payWithWxPay();
                break;
            case 2:
                //支付宝
                payWithAliPay();
                break;
            case 3:
                //融宝
                payWithRongbao();
                break;
            default:
                ToastUtils.showToast(mContext,"请选择支付方式");
                break;
        }
    }


    /**
     * 融宝支付
     */
    private void payWithRongbao() {
        // Unlike the dialog paths, this one does not finish the activity, so it stays behind
        // RongbaoPayActivity.
        Intent intent = new Intent(mContext,RongbaoPayActivity.class);
        intent.putExtra("mDingdanhao",orderNo);
        intent.putExtra("mYuan",totalFee);
        startActivity(intent);
    }


    /**
     * 支付宝支付，生成提交订单
     */
    private void payWithAliPay() {
        AlipayRequest alipayRequest = new AlipayRequest(mContext, orderNo);
        // onSuccess receives the order string from the server; the SDK call is then made on a new
        // thread.
        alipayRequest.pay(new AlipayRequest.PayCallback() {
            @Override
            public void onSuccess(final String info, int id) {
                //调用支付页面
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends, which is why it runs on
                        // its own thread; true asks the SDK to show its loading indicator.
                        PayTask alipay = new PayTask(MerchantPayActivity.this);
                        String result = alipay.pay(info,true);
                        // The result goes to payResultHandler as message 1, which hands it back to
                        // the thread that created the handler.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payResultHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(mContext,"服务器忙,请稍后再试");
            }
        });
    }

    /**
     * Created as a field initializer, so it is tied to the main thread's looper and can show
     * toasts; messages other than what 1 are ignored.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                    alipayResult.parseResult();
                    String resultStatus = alipayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast(mContext, "支付结果确认中");
                    } else {
                        ToastUtils.showToast(mContext, "支付失败");
                    }
                    break;
                }
            }
        }

    };

    /**
     * 微信支付，生成提交订单
     */
    private void payWithWxPay() {
        WxPayRequest request = new WxPayRequest(mContext, orderNo);
        request.execute2(new BaseRequest.ResponseCallback<WXPayBean>() {
            @Override
            public void onResponse(WXPayBean response, int id, int tag) {
                // Any response object is handed to launchWxPay as it is.
                launchWxPay(response);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(mContext, "服务器忙,请稍后再试");
            }
        }, 0);
    }

    /**
     * 微信支付调起
     *
     * @param bean
     */
    public void launchWxPay(WXPayBean bean) {
        // Copies the seven fields of the server's prepay answer into a PayReq; sendReq passes it
        // to the WeChat app through mWxApi, which initData must have registered.
        PayReq req = new PayReq();
        req.appId = bean.getAppid(); // 调起微信支付的接口的初始带的appid
        req.partnerId = bean.getPartnerid(); // 商户号
        req.prepayId = bean.getPrepayid(); // 预支付交易会话ID
        req.nonceStr = bean.getNoncestr(); // 随机字符串
        req.timeStamp = bean.getTimestamp(); // 时间戳
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        mWxApi.sendReq(req);
    }


    /**
     * 指纹支付
     * <p>
     * 进入指纹支付流程
     */
    private void payWithFingerprint() {

        // Below API 23 there is no fingerprint, so the HSB dialog is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0以上才支持指纹识别

            //判断是否有指纹识别硬件.
            boolean hasFingerprintHardware = isFingerprintAvailable();

            // Only isHardwareDetected is consulted, so any device reporting a sensor gets the
            // fingerprint dialog.
            if (hasFingerprintHardware) {
                //有指纹

                //显示指纹支付框
                FingerprintPayDialog dialog = new FingerprintPayDialog(mContext, mHeadphoto, orderNo, totalFee, mUname,fingerprintType);
                dialog.setYesOnclickListener(new FingerprintPayDialog.PayConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                dialog.show();
            } else {
                //无指纹
                showHsbPayDialog(mHeadphoto, mUname, orderNo, totalFee);
            }
        } else {
            showHsbPayDialog(mHeadphoto, mUname, orderNo, totalFee);
        }
    }

    /**
     * 判断是否有指纹识别硬件
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isFingerprintAvailable() {
        // Stays false if the service lookup or the hardware query throws, for example on a null
        // manager, so the HSB dialog is used.
        boolean res = false;
        try{
            FingerprintManager manager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

            res = manager.isHardwareDetected();
        }catch(Exception e){
        }
        return res;
    }

    /**
     * 华商宝支付
     *
     * @param avataUrl
     * @param userName
     * @param orderNo
     * @param totalFee
     */
    private void showHsbPayDialog(String avataUrl, String userName, String orderNo, String totalFee) {
        HSBPayDialog dialog = new HSBPayDialog(mContext, avataUrl, userName, orderNo, totalFee);
        // Only onPaySuccess closes this screen.
        dialog.setYesOnclickListener(new HSBPayDialog.PaySuccessListener() {
            @Override
            public void onPaySuccess() {
                finish();
            }
        });
        dialog.show();
    }


    /**
     * -1 until a row is tapped; pay treats any value outside 0 to 3 as no method chosen.
     */
    private int payType = -1;//type=0:华商宝支付,type=1:微信，type=2:支付宝，type=3:融宝

    @Override
    public void onItemClick(int position) {
        // Positions map straight to payType; a position above 3 leaves the earlier choice in
        // place.
        switch (position) {
            case 0:
                //华商宝支付
                payType = 0;
                break;
            case 1:
                //微信
                payType = 1;
                break;
            case 2:
                //支付宝
                payType = 2;
                break;
            case 3:
                //融宝
                payType = 3;
                break;
        }
    }

    /**
     * Fixed at 2 and never changed in this class; it is only passed to FingerprintPayDialog.
     */
    private int fingerprintType = 2;//指纹支付类型



}

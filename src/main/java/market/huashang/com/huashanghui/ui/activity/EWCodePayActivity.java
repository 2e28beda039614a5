/*
 * Lets the user pay a payee whose avatar, name, preset amount, phone and type arrive as intent
 * extras. initData shows the payee and, when the preset amount is not "0", locks that amount into
 * the field. On submit, the amount is checked and sent with the type and phone to create an order.
 * A "200" reply stores the order number and fee in fields, and startPayFlow reads them to choose
 * the next step. Type "2" pays in a dialog on this screen, a fingerprint one when the device is on
 * API 23+ and reports fingerprint hardware; any other type hands the order to MerchantPayActivity
 * and closes this screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.RechargeRequest2;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.CreateOrderBean;
import market.huashang.com.huashanghui.dialog.HSBPayDialog;
import market.huashang.com.huashanghui.fingerprint.FingerprintPayDialog;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class EWCodePayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_set_money)
    EditText mEtSetMoney;
    @BindView(R.id.bnt_submit)
    Button mBntSubmit;
    public String headPhotoUrl;
    public String userName;
    private String money;
    private String phone;
    public String payType;
    /**
     * orderNo and totalFee stay null until a "200" order reply fills them, and startPayFlow and
     * the helpers it calls read them only after that.
     */
    public String orderNo;
    public String totalFee;
    /**
     * Passed unchanged to the fingerprint dialog; nothing in this class changes it.
     */
    private int payMode = 1;
    private Context context = EWCodePayActivity.this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_erweima_pay;
    }

    @Override
    protected void initData() {
        headPhotoUrl = getIntent().getStringExtra("headphoto");
        userName = getIntent().getStringExtra("uname");
        // A value of "0" leaves the amount open for the user to type; any other value is treated
        // as fixed below.
        money = getIntent().getStringExtra("money");
        phone = getIntent().getStringExtra("phone");
        payType = getIntent().getStringExtra("type");
        Glide.with(context)
                .load(headPhotoUrl)
                .transform(new RoundedCornerTransform(context, 50))
                .into(mIvUserIcon);
        mTvUserName.setText("向 (" + userName + ") 付款");
        if (!money.equals("0")) {
            mEtSetMoney.setText(money);
            // Turning off touch focus stops the user from editing a preset amount, while
            // submitPayment can still read the text back.
            mEtSetMoney.setFocusableInTouchMode(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.bnt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_submit:
                submitPayment();
                break;
        }
    }

    private void submitPayment() {
        // The field, not the intent value, is the amount actually sent, so money is overwritten
        // here.
        money = mEtSetMoney.getText().toString().trim();
        // The whole string must be digits with an optional fraction, or a bare fraction: "12",
        // "12.", "12.5" and ".5" match, while "", ".", "-3" and "1e2" do not. The second test then
        // rejects matching zeros such as "0" or "0.00", so only amounts above zero reach the
        // request.
        if (!money.matches("\\d+(\\.\\d*)?|\\.\\d+") || Double.parseDouble(money) <= 0) {
            ToastUtils.showToast(context, "付款金额要为大于0的正数");
        } else {
            BaseRequest.ResponseCallback requestCallback = new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    // The cast assumes the request layer delivers a CreateOrderBean; any other
                    // type throws ClassCastException here.
                    handleOrderResult((CreateOrderBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "网络繁忙,请稍后再试");
                }

                public void handleOrderResult(CreateOrderBean bean, int id, int tag) {
                    String returnCode = bean.getReturn_code();
                    // Only "200" continues to payment. Codes 6001, 6002 and 6003 all open the
                    // login dialog with the server message, and any other code only toasts that
                    // message.
                    if (returnCode.equals("200")) {
                        orderNo = bean.getData().getOrder_no();
                        totalFee = bean.getData().getTotal_fee();
                        //点击确定后，先要判断是否支持
                        startPayFlow();
                    }else if (returnCode.equals("6001")) {
                        LoginDialogUtils.showLoginDialog(EWCodePayActivity.this, bean.getMsg());
                    } else if (returnCode.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(EWCodePayActivity.this, bean.getMsg());
                    } else if (returnCode.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(EWCodePayActivity.this, bean.getMsg());
                    }else {
                        ToastUtils.showToast(context, bean.getMsg());
                    }
                }
            };
            // The call returns at once; the order result arrives later through requestCallback,
            // which fills the fields and starts the pay flow.
            new RechargeRequest2(context, money, payType,phone).execute2(requestCallback, 0);
        }
    }

    private void startPayFlow() {
        // Fingerprint APIs exist only from API 23, so older systems go straight to
        // payWithoutFingerprint, as do newer devices without the hardware.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isFingerprintAvailable()) {//判断是否拥有指纹识别属性
                //类型为2时显示指纹支付界面，否则跳到商户付款界面
                if (payType.equals("2")) {
                    FingerprintPayDialog fingerDialog = new FingerprintPayDialog(EWCodePayActivity.this, headPhotoUrl, orderNo, totalFee, userName, payMode);
                    fingerDialog.setYesOnclickListener(new FingerprintPayDialog.PayConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming in the fingerprint dialog closes this screen as well.
                            finish();
                        }
                    });
                    fingerDialog.show();
                } else {
                    // Non-"2" types leave for MerchantPayActivity with the order's fee and number
                    // plus the payee's avatar and name. This screen then finishes, so going back
                    // does not return to the amount form.
                    Intent intent = new Intent(context, MerchantPayActivity.class);
                    intent.putExtra("mTotal_fee", totalFee);
                    intent.putExtra("order_no", orderNo);
                    intent.putExtra("mHeadphoto", headPhotoUrl);
                    intent.putExtra("mUname", userName);
                    startActivity(intent);
                    finish();
                }
            } else {//手机版本不支持指纹识别
                payWithoutFingerprint();
            }
        } else {//系统版本不支持指纹识别
            payWithoutFingerprint();
        }
    }

    private void payWithoutFingerprint() {
        if (payType.equals("2")) {
            // Without fingerprint support, type "2" still pays in a dialog, the HSBPayDialog
            // instead of the fingerprint one.
            showPayDialog(headPhotoUrl, userName, orderNo, totalFee);
        } else {
            // The same four extras and the same finish as the merchant branch of startPayFlow.
            Intent intent = new Intent(context, MerchantPayActivity.class);
            intent.putExtra("mTotal_fee", totalFee);
            intent.putExtra("order_no", orderNo);
            intent.putExtra("mHeadphoto", headPhotoUrl);
            intent.putExtra("mUname", userName);
            startActivity(intent);
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isFingerprintAvailable() {
        boolean isHardwareDetected = false;
        try {
            // Any exception, for example from a null manager, leaves the result false, so this
            // reports true only when the manager says hardware is present.
            FingerprintManager fm = (FingerprintManager) context.getSystemService(FINGERPRINT_SERVICE);
            isHardwareDetected = fm.isHardwareDetected();
        } catch (Exception e) {}
        return isHardwareDetected;
    }

    private void showPayDialog(String headPhotoUrl, String userName, String orderNo, String totalFee) {
        HSBPayDialog myDialog = new HSBPayDialog(context, headPhotoUrl, userName, orderNo, totalFee);
        myDialog.setYesOnclickListener(new HSBPayDialog.PaySuccessListener() {
            @Override
            public void onPaySuccess() {
                // A successful payment in the dialog also closes this screen.
                finish();
            }
        });
        myDialog.show();
    }

}

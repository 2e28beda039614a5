/*
 * Confirms payment of an existing order with a transaction password. The order id and price arrive
 * as intent extras and are shown as text. When the user confirms, the id is sent together with the
 * typed password. A "200" reply toasts the server message and closes the screen. Codes 6001, 6002
 * and 6003 open the login dialog, and any other code only toasts, leaving the screen open for
 * another try.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.PayMoneyRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class HSBPayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_yanzhengma)
    EditText mEtYanzhengma;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    /**
     * Read once in initData and reused for the request, so the id shown is the id sent.
     */
    private String orderId;
    private Context context = HSBPayActivity.this;
    private String price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hsb_pay;
    }

    @Override
    protected void initData() {
        //输入内容以密码形式显示
        mEtYanzhengma.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // A missing extra leaves the value null, and setText(null) then shows an empty view.
        orderId = getIntent().getStringExtra("mDingdanhao");
        price = getIntent().getStringExtra("mYuan");
        mTvOrderId.setText(orderId);
        mTvPrice.setText(price);
    }

    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submitPayPassword();
                break;
        }
    }

    private void submitPayPassword() {
        // Trimming means a password made only of spaces counts as empty.
        String pwd = mEtYanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(context, "请输入交易密码");
        } else {
            BaseRequest.ResponseCallback requestCallback = new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    // The cast assumes a MsgBean; any other response type throws
                    // ClassCastException here.
                    handlePayResult((MsgBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    // A network failure only toasts, leaving the typed password in place.
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");
                }

                public void handlePayResult(MsgBean bean, int id, int tag) {
                    String returnCode = bean.getReturn_code();
                    // Only success closes the screen; every other code keeps it open with the
                    // password still entered.
                    if (returnCode.equals("200")) {
                        ToastUtils.showToast(context, bean.getMsg());
                        finish();
                    } else if (returnCode.equals("6001")) {
                        LoginDialogUtils.showLoginDialog(HSBPayActivity.this, bean.getMsg());
                    } else if (returnCode.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(HSBPayActivity.this, bean.getMsg());
                    } else if (returnCode.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(HSBPayActivity.this, bean.getMsg());
                    } else {
                        ToastUtils.showToast(context, bean.getMsg());
                    }

                }
            };
            // The reply arrives later through requestCallback, which handles it as described
            // above.
            new PayMoneyRequest(context, orderId, pwd).execute2(requestCallback, 0);
        }
    }
}

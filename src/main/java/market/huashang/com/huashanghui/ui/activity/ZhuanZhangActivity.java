/*
 * Runs a transfer screen with two modes: the two radio buttons set transferType to 1 or 2 and show
 * the matching input block. On confirm, submit reads the amount, receiver name and phone from the
 * visible block into shared fields and stops with a toast if any is blank. Otherwise it opens
 * FingerprintTransferDialog when the device reports fingerprint hardware, and a PayDialog if not.
 * When either phone field loses focus, a QueryUserRequest looks up that number and writes the
 * returned name into the paired name field. A touch-down outside an EditText hides the keyboard.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.QueryUserRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.QueryUserBean;
import market.huashang.com.huashanghui.dialog.PayDialog;
import market.huashang.com.huashanghui.fingerprint.FingerprintTransferDialog;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * Registered as the focus listener for both phone fields in initData, so one onFocusChange handles
 * both blocks.
 */
public class ZhuanZhangActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_receive)
    EditText mEtUserName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_send_shopping_integral)
    EditText mEtIntegral;
    @BindView(R.id.et_set_money)
    EditText mEtSendHsb;
    @BindView(R.id.et_receive_user)
    EditText mEtReceiveUser;
    @BindView(R.id.et_receive_phone)
    EditText mEtReceivePhone;
    @BindView(R.id.bnt_ok)
    Button mBntOk;

    private Context context = this;
    /**
     * Only 1 and 2 are ever assigned; submit uses the value to pick which block's fields to read.
     */
    private int transferType;
    /**
     * The dialogs take amount, phone and payType from here. phone is also overwritten whenever a
     * phone field loses focus, not only on submit.
     */
    public String amount;
    private String receiverName;
    public String phone;
    public int payType;
    @BindView(R.id.rb_zengsonghuashangbao)
    RadioButton mRbZengsonghuashangbao;
    @BindView(R.id.rb_gougoujifen)
    RadioButton mRbGougoujifen;
    @BindView(R.id.ll_gouwujifen)
    LinearLayout mLlGouwujifen;
    @BindView(R.id.ll_zengsonghuashangbao)
    LinearLayout mLlZengsonghuashangbao;

    /**
     * Every id bound in ZhuanZhangActivity_ViewBinding must exist in this layout, or
     * findRequiredView throws while binding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanzhang;
    }

    @Override
    protected void initData() {
        //默认是赠送华商宝
        mRbZengsonghuashangbao.setChecked(true);
        // The checked button is disabled so it cannot be tapped again; the click branches below
        // re-enable whichever button is not selected.
        mRbZengsonghuashangbao.setEnabled(false);
        transferType = 1;
        // Without these listeners the name lookup in lookupUserName never runs.
        mEtReceivePhone.setOnFocusChangeListener(this);
        mEtPhone.setOnFocusChangeListener(this);


    }

    /**
     * Marked for API M because submit can reach isFingerprintHardwareDetected.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.iv_back, R.id.bnt_ok, R.id.rb_zengsonghuashangbao, R.id.rb_gougoujifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_ok:
                submit();
                break;
            case R.id.rb_zengsonghuashangbao:
                mRbZengsonghuashangbao.setChecked(true);
                mRbZengsonghuashangbao.setEnabled(false);
                mRbGougoujifen.setEnabled(true);
                // Switching modes only hides the other block, so text already typed there stays
                // and is read again if the user switches back.
                mLlZengsonghuashangbao.setVisibility(View.VISIBLE);
                mLlGouwujifen.setVisibility(View.GONE);
                transferType = 1;
                break;
            case R.id.rb_gougoujifen:
                mRbGougoujifen.setChecked(true);
                mRbGougoujifen.setEnabled(false);
                mRbZengsonghuashangbao.setEnabled(true);
                mLlGouwujifen.setVisibility(View.VISIBLE);
                mLlZengsonghuashangbao.setVisibility(View.GONE);
                transferType = 2;
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void submit() {
        // Any transferType other than 1 or 2 falls through and does nothing.
        switch (transferType) {
            case 1://华商宝的转账
                //1. 获取到用户名, 转让的数量
                payType = 1;
                amount = mEtSendHsb.getText().toString().trim();//用户的钱
                receiverName = mEtReceiveUser.getText().toString().trim();//用户姓名
                // All spaces are removed, not just the outer ones; for example "123 456 7890"
                // becomes "1234567890".
                phone = mEtReceivePhone.getText().toString().trim().replace(" ", "");//用户的手机号
                // Only emptiness is checked here; the amount is passed on as a string without
                // checking that it is a number.
                if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, "内容不能为空");
                } else {
                    startHsbTransfer();
                }
                break;
            case 2://购物积分的转账
                payType = 2;
                amount = mEtIntegral.getText().toString().trim();//用户的钱
                receiverName = mEtUserName.getText().toString().trim();//用户姓名
                phone = mEtPhone.getText().toString().trim().replace(" ", "");//用户的手机号
                if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, "内容不能为空");
                } else {
                    startIntegralTransfer();
                }
                break;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startHsbTransfer() {
        // The runtime check sends devices below M straight to the password dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //直接显示密码dialog
            showHsbPayDialog();
        } else {
            // The fingerprint dialog gets transferType, not payType, while the password dialog
            // gets payType; submit sets both to the same value.
            if (isFingerprintHardwareDetected()) {//支持指纹
                //显示指纹验证dialog
                new FingerprintTransferDialog(this, phone, amount, transferType).show();
            } else {
                //不支持指纹
                //显示密码支付dialog
                showHsbPayDialog();
            }
        }
    }

    /**
     * Same decision as startHsbTransfer, but the fallback is showIntegralPayDialog.
     */
    private void startIntegralTransfer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //直接显示密码dialog
            showIntegralPayDialog();
        } else {
            if (isFingerprintHardwareDetected()) {//支持指纹
                //显示指纹验证dialog
                new FingerprintTransferDialog(this, phone, amount, transferType).show();
            } else {
                //不支持指纹
                //显示密码支付dialog
                showIntegralPayDialog();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isFingerprintHardwareDetected() {
        // Starts as false, so if getting the service or querying it throws, the result stays false
        // and callers fall back to the password dialog.
        boolean hardwareDetected = false;
        try {
            FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            hardwareDetected = fm.isHardwareDetected();
        } catch (Exception e) {

        }

        return hardwareDetected;
    }

    /**
     * 华商宝的支付Dialog
     */
    private void showHsbPayDialog() {
        // Same constructor call as showIntegralPayDialog; only payType, set in submit, tells the
        // two kinds apart.
        new PayDialog(context, phone, amount, payType).show();
    }

    /**
     * 购物积分的支付Dialog
     */
    private void showIntegralPayDialog() {
        new PayDialog(context, phone, amount, payType).show();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The lookup runs only when focus leaves the field, and only if the cleaned number is not
        // empty.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_receive_phone:
                    phone = mEtReceivePhone.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(phone)) {
                        lookupUserName(phone, mEtReceiveUser);
                    }
                    break;
                case R.id.et_phone:
                    phone = mEtPhone.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(phone)) {
                        lookupUserName(phone, mEtUserName);
                    }
                    break;
            }
        }
    }

    /**
     * The request is asynchronous, so the callback captures editText to write the name into the
     * field paired with the phone that was queried.
     */
    private void lookupUserName(String phone, final EditText editText) {
        QueryUserRequest queryUserRequest = new QueryUserRequest(context, phone);
        queryUserRequest.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // Assumes the response object is a QueryUserBean; the cast throws otherwise.
                handleQueryResult((QueryUserBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // On a network error the name field is left unchanged.
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleQueryResult(QueryUserBean response, int id, int tag) {
                String return_code = response.getReturn_code();
                // Codes 6001, 6002 and 6003 all open the login dialog with the server's message.
                // Any code other than 200 or those three only shows the message as a toast.
                if (return_code.equals("200")) {
                    //1. 成功
                    //获取用户名,设置姓名
                    String uname = response.getData().getUname();
                    editText.setText(uname);
                } else if (return_code.equals("6001")) {
                    String msg = response.getMsg();
                    LoginDialogUtils.showLoginDialog(ZhuanZhangActivity.this, msg);
                } else if (return_code.equals("6002")) {
                    String msg = response.getMsg();
                    LoginDialogUtils.showLoginDialog(ZhuanZhangActivity.this, msg);
                } else if (return_code.equals("6003")) {
                    String msg = response.getMsg();
                    LoginDialogUtils.showLoginDialog(ZhuanZhangActivity.this, msg);
                } else {
                    String msg = response.getMsg();
                    ToastUtils.showToast(context, msg);
                }
            }
        }, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. The event is always passed on to super afterwards, so child
        // views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //1. 获取到焦点的view
            View view = getCurrentFocus();
            //2. 判断焦点是否在EditText上
            if (KeyboardUtils.isOutsideEditText(view, ev)) {
                //3. 隐藏键盘
                KeyboardUtils.hideKeyboard(context, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

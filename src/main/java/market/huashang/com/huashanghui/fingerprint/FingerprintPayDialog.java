/*
 * Bottom confirmation dialog that pays an order by fingerprint, with a password fallback. onCreate
 * lays out the window and calls startFingerprintAuth, which checks the hardware, builds the
 * callback and starts scanning through a FingerprintAuthHelper bound to the host activity; onStop
 * cancels that scan and onStart restarts it. A successful match sends a QR-code payment request,
 * and a 200 reply opens the result screen and finishes the host activity. The password button
 * hands the order to HSBPayDialog and relays its success to the PayConfirmListener.
 */
package market.huashang.com.huashanghui.fingerprint;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.PayByQrcodeRequest;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.dialog.HSBPayDialog;
import market.huashang.com.huashanghui.ui.activity.EWCodePayActivity;
import market.huashang.com.huashanghui.ui.activity.MerchantPayActivity;
import market.huashang.com.huashanghui.ui.activity.PayResultActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 指纹支付确认框
 */

public class FingerprintPayDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton, pwdButton;
    private Context context;
    private String avatarUrl;
    private String orderNo;
    private String totalFee;
    private String payeeName;
    private TextView statusText;
    private FingerImageView fingerImage;
    private FingerprintManagerCompat.AuthenticationCallback authCallback;
    private FingerprintAuthHelper helper;
    /**
     * Selects which activity type the context is cast to. 1 and 2 start scanning; any other value
     * leaves helper null, so no scan runs and onStart and onStop skip it.
     */
    private int payType;
    /**
     * Notified only when the password fallback dialog reports success; the fingerprint path never
     * calls it.
     */
    private PayConfirmListener confirmListener;

    public FingerprintPayDialog(Context context, String avatarUrl, String orderNo, String totalFee, String payeeName, int payType) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.orderNo = orderNo;
        this.totalFee = totalFee;
        this.payeeName = payeeName;
        this.payType = payType;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fingerprint);
        setupView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setupView() {
        Window window = this.getWindow();
        final View rootView = window.getDecorView();
        // Padding is in raw pixels, so the side margin varies with screen density.
        rootView.setPadding(57, 0, 57, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The back key cannot close the dialog; it ends through the two buttons or a successful
        // payment.
        setCancelable(false);
        cancelButton = findViewById(R.id.tv_cancel);
        pwdButton = findViewById(R.id.tv_pwd);
        cancelButton.setOnClickListener(this);
        pwdButton.setOnClickListener(this);
        statusText = findViewById(R.id.tv_log);
        fingerImage = findViewById(R.id.iv_finger);

        // Any exception while starting falls back to the no-hardware message, including a context
        // that is not the activity type payType expects.
        try {
            startFingerprintAuth();
        } catch (Exception ex) {
            statusText.setText("当前设备没有指纹识别模块\n或未遵循 Android M 指纹API规范");
            fingerImage.playResultAnimation(false);
        }

        ObjectAnimator.ofFloat(statusText, "alpha", 0f, 0.7f)
                .setDuration(150)
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts scanning when the dialog becomes visible again after onStop. A null helper
        // means the hardware was missing or payType matched no case, so nothing starts.
        if (helper != null && authCallback != null) {
            helper.startAuthentication(authCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (helper != null) {
            // Cancelling also drops the helper's signal, which lets a later onStart begin a new
            // scan.
            helper.cancelAuthentication();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startFingerprintAuth() {
        if (!checkFingerprintHardware()) {
            statusText.setText("当前设备没有指纹识别模块\n或未遵循 Android M 指纹API规范");
            fingerImage.playResultAnimation(false);
            return;
        }

        // A callback and helper that already exist are reused, so repeated calls do not build a
        // second callback.
        if (authCallback != null && helper != null) {  // 恢复认证
            helper.startAuthentication(authCallback);
            fingerImage.playScanAnimation();
            return;
        }

        createAuthCallback(); // 开始认证
        fingerImage.playScanAnimation();
    }

    /*
     * 检查硬件模块
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkFingerprintHardware() {
        boolean isDetected = false;
        try {
            // Uses the framework service, not the compat one. A null service or missing API makes
            // this call throw, and the check then reports false.
            isDetected = ((FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected();
        } catch (Exception ignored) {
        }
        return isDetected;
    }

    /**
     * 创建认证
     */
    private void createAuthCallback() {
        // The callbacks use the status text's tag as a flag. Null or true lets help prompts update
        // the text; false, set on lockout, keeps the lockout message from being overwritten.
        authCallback = new FingerprintManagerCompat.AuthenticationCallback() {

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                statusText.setText("指纹识别成功");
                fingerImage.playResultAnimation(true);
                // Payment is requested on every successful match, and the dialog stays open until
                // the server replies with 200.
                proceedAfterAuth();
            }

            @Override
            public void onAuthenticationFailed() {
                statusText.setText("指纹识别失败");
                // A finger that does not match only updates the UI; the system keeps listening for
                // another attempt.
                fingerImage.playResultAnimation(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (statusText.getTag() == null || (boolean) statusText.getTag()) {
                    // Each of the three help ids handled here sets its own prompt; any other id
                    // leaves the text unchanged.
                    switch (helpMsgId) {
                        case 1001:
                            statusText.setText("请按下手指");
                            fingerImage.playScanAnimation();
                            break;

                        case 1002:
                            statusText.setText("正在识别…");
                            break;

                        case 1003:
                            statusText.setText("手指抬起，请重新按下");
                            fingerImage.playScanAnimation();
                            break;
                    }
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                switch (errMsgId) {
                    // 当前调用操作已取消
                    case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                        // A cancelled request, such as the one onStop causes, clears the lockout
                        // flag so prompts work again on the next scan.
                        statusText.setTag(true);
                        break;

                    // 超次数锁定
                    case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT: // 错误次数过多，暂时无法使用指纹功能
                        statusText.setText("失败次数过多！请稍后再试");
                        statusText.setTag(false);
                        break;

                    default:
                        break;
                }
            }
        };

        // 处理指纹认证操作
        switch (payType) {
            case 1:
                // The context must really be this activity type, or the cast throws and the catch
                // in setupView shows the no-hardware message.
                helper = new FingerprintAuthHelper((EWCodePayActivity) context);
                helper.startAuthentication(authCallback);
                break;
            case 2:
                helper = new FingerprintAuthHelper((MerchantPayActivity) context);
                helper.startAuthentication(authCallback);
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pwd:
                // The password dialog receives the same order details, and its success is passed
                // on to confirmListener after this dialog is already gone.
                HSBPayDialog dialog = new HSBPayDialog(context, avatarUrl, payeeName , orderNo, totalFee);
                dialog.setYesOnclickListener(new HSBPayDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                });
                dialog.show();
                // Dismissing triggers onStop, which cancels the fingerprint scan so it does not
                // keep running under the password dialog.
                dismiss();
                break;
        }
    }

    private void proceedAfterAuth() {
        requestPayment();
    }

    /*
     * 二维码支付
     */
    private void requestPayment() {
        // Sends the order number with this dialog's context; the reply arrives through the
        // callback below, with request tag 0.
        PayByQrcodeRequest request = new PayByQrcodeRequest(context, orderNo, "" , "1");
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The response object is assumed to be a MsgBean; any other type makes this cast
                // throw.
                handleResponse((MsgBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // A network error only shows a toast and leaves the dialog open.
                Toast.makeText(context, "网络繁忙,请稍后再试", Toast.LENGTH_SHORT).show();

            }

            public void handleResponse(MsgBean response, int id, int tag) {
                // return_code is compared as a string. Exactly "200" counts as paid; anything else
                // toasts the server message and keeps the dialog open.
                if (response.getReturn_code().equals("200")) {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    dismiss();
                    // The result screen gets the amount and payee name as extras. The host
                    // activity is then finished, and a ValueHolder event is posted for other
                    // subscribers.
                    Intent intent = new Intent(context, PayResultActivity.class);
                    intent.putExtra("mTotal_fee",totalFee);
                    intent.putExtra("mName",payeeName);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                    EventBus.getDefault().post(new ValueHolder("chage"));
                } else {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, 0);
    }

    public void setYesOnclickListener(PayConfirmListener listener) {
        // Setting this is optional; with a null listener, nothing is told about a password
        // payment.
        this.confirmListener = listener;
    }

    public interface PayConfirmListener {
        void onConfirm();
    }

}

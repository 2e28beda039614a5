/*
 * Bottom confirmation dialog that confirms a transfer to a phone number by fingerprint, with a
 * password fallback. The scan lifecycle matches the payment dialog: onCreate checks the hardware
 * and starts scanning through a FingerprintAuthHelper bound to ZhuanZhangActivity, onStop cancels,
 * and onStart restarts. A successful match sends one of two transfer requests, chosen by payType.
 * The reply's return_code then decides between finishing the host activity, showing a dialog that
 * leads to login, or showing a toast. The password button opens PayDialog with the same phone,
 * amount and payType.
 */
package market.huashang.com.huashanghui.fingerprint;

import android.animation.ObjectAnimator;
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

import com.google.gson.Gson;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.EditMoneyRequest;
import market.huashang.com.huashanghui.request.EditShoppingRequest;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.dialog.OtherLocalDialog;
import market.huashang.com.huashanghui.dialog.PayDialog;
import market.huashang.com.huashanghui.ui.activity.LoginActivity;
import market.huashang.com.huashanghui.ui.activity.ZhuanZhangActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 指纹转账确认框
 */
public class FingerprintTransferDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton, pwdButton;
    private Context context;
    private String phone;
    private String amount;
    private TextView statusText;
    private FingerImageView fingerImage;
    private FingerprintManagerCompat.AuthenticationCallback authCallback;
    private FingerprintAuthHelper helper;
    /**
     * Chooses the transfer on success: 1 sends EditMoneyRequest, 2 sends EditShoppingRequest, and
     * any other value sends nothing. It is also handed to PayDialog unchanged.
     */
    private int payType;

    public FingerprintTransferDialog(Context context, String phone, String amount, int payType) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        this.phone = phone;
        this.amount = amount;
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
        // transfer.
        setCancelable(false);
        cancelButton = findViewById(R.id.tv_cancel);
        pwdButton = findViewById(R.id.tv_pwd);
        cancelButton.setOnClickListener(this);
        pwdButton.setOnClickListener(this);
        statusText = findViewById(R.id.tv_log);
        fingerImage = findViewById(R.id.iv_finger);

        // Exceptions while starting a scan, including a context that is not a ZhuanZhangActivity,
        // fall back to the no-hardware message.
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
        // Restarts scanning when the dialog is shown again. A null helper means the hardware check
        // failed, so nothing starts.
        if (helper != null && authCallback != null) {
            helper.startAuthentication(authCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling drops the helper's signal, letting the next onStart begin again with a new
        // one.
        if (helper != null) {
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

        // An existing callback and helper are reused, so a second call does not create another
        // helper.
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
            // A device without the framework service throws on this call and is treated as having
            // no hardware.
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
        // the text; false, set on lockout, keeps the lockout message visible.
        authCallback = new FingerprintManagerCompat.AuthenticationCallback() {

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                statusText.setText("指纹识别成功");
                fingerImage.playResultAnimation(true);
                // Every successful match sends a transfer request, and the dialog stays open until
                // a reply handles it.
                proceedAfterAuth();
            }

            @Override
            public void onAuthenticationFailed() {
                statusText.setText("指纹识别失败");
                // Only the UI changes here; the system keeps listening for another finger.
                fingerImage.playResultAnimation(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (statusText.getTag() == null || (boolean) statusText.getTag()) {
                    // Each of the three help ids handled here sets its own prompt; any other id
                    // leaves the text as it is.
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
                        // flag so later help prompts show again.
                        statusText.setTag(true);
                        break;

                    // 超次数锁定
                    case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT: // 错误次数过多，暂时无法使用指纹功能
                        // Setting the flag to false stops help callbacks from replacing this
                        // message.
                        statusText.setText("失败次数过多！请稍后再试");
                        statusText.setTag(false);
                        break;

                    default:
                        break;
                }
            }
        };

        // 处理指纹认证操作
        helper = new FingerprintAuthHelper((ZhuanZhangActivity) context);
        // The helper above needs the context to be a ZhuanZhangActivity. Scanning starts for every
        // payType, but proceedAfterAuth acts only on 1 and 2.
        helper.startAuthentication(authCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pwd:
                // The password dialog takes over the same transfer details; dismissing this one
                // afterwards cancels the scan via onStop.
                PayDialog payDialog = new PayDialog(context, phone, amount, payType);
                payDialog.show();
                dismiss();
                break;
        }
    }

    private void proceedAfterAuth() {
        switch (payType) {
            case 1:
                transferHsb();
                break;
            case 2:
                transferShopping();
                break;
        }

    }

    /*
     * 类型 1 转账
     */
    private void transferHsb() {
        // Sends the phone number and amount. On a transport failure only a toast is shown and the
        // dialog stays open.
        new EditMoneyRequest(context, phone, amount).send(new EditMoneyRequest.ResultCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when return_code is missing or not numeric, so such a reply
                    // lands in the final else branch.
                    int return_code = jsonObject.optInt("return_code");
                    Gson gson = new Gson();
                    // Example: a reply with return_code 200 is parsed into a MsgBean. The
                    // send_huashangbao event is posted, msg is toasted, ZhuanZhangActivity is
                    // finished, and this dialog is dismissed.
                    if (return_code == 200) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        EventBus.getDefault().post(new ValueHolder("send_huashangbao"));
                        Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
                        ((ZhuanZhangActivity) context).finish();
                        dismiss();
                    } else if (return_code == 6001) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showMessageDialog(msgBean.getMsg());
                    } else if (return_code == 6002) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showMessageDialog(msgBean.getMsg());
                    } else if (return_code == 6003) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showMessageDialog(msgBean.getMsg());
                    } else {
                        // Any other code, such as 0 for a missing field, toasts the reply's msg
                        // field read straight from the JSON.
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged; the user gets no feedback and the dialog
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 购物券转账
     */
    private void transferShopping() {
        // Follows the same reply handling as transferHsb, but posts send_shopping on 200 and does
        // not dismiss this dialog itself.
        new EditShoppingRequest(context, phone, amount).send(new EditShoppingRequest.ResultCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int return_code = jsonObject.optInt("return_code");
                    Gson gson = new Gson();
                    if (return_code == 200) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        EventBus.getDefault().post(new ValueHolder("send_shopping"));
                        Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
                        ((ZhuanZhangActivity) context).finish();
                    } else if (return_code == 6002) {
                        // Only 6002 and 6003 open the login dialog here; a 6001 reply falls to the
                        // else branch and is shown as a toast.
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showMessageDialog(msgBean.getMsg());
                    } else if (return_code == 6003) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showMessageDialog(msgBean.getMsg());
                    } else {
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
    * 弹出强制退出的自定义对话框
    * */
    private void showMessageDialog(String msg) {
        // Every code routed here is treated alike: confirming opens LoginActivity on top of the
        // current screen and closes this message dialog.
        final OtherLocalDialog dialog = new OtherLocalDialog(context, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setYesOnclickListener(new OtherLocalDialog.YesClickListener() {
            @Override
            public void onYesClick() {

                context.startActivity(new Intent(context, LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

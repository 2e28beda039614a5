/*
 * Takes a transaction password and sends either a transfer or a shopping payment for a target
 * phone and amount, chosen by payMode. The submit tap checks the password and then branches on
 * payMode: 1 calls payTransfer, 2 calls payShopping, and any other value does nothing; the close
 * icon dismisses the dialog. Each request callback parses the JSON reply. Code 200 posts an
 * EventBus ValueHolder, shows the message and finishes the hosting ZhuanZhangActivity. Certain
 * 600x codes open an OtherLocalDialog that leads to LoginActivity, and any other code shows the
 * server's msg. The dialog is not cancellable, so back presses do not close it.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.EditMoneySecureRequest;
import market.huashang.com.huashanghui.request.EditShoppingSecureRequest;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.ui.activity.LoginActivity;
import market.huashang.com.huashanghui.ui.activity.ZhuanZhangActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付弹窗
 */
public class PayDialog extends Dialog {

    /**
     * Sent as given to either request; this class does not parse or check it.
     */
    private String amount;//金额
    private String phone;//目标手机号
    /**
     * Only 1 and 2 trigger a request; any other value makes the submit tap do nothing.
     */
    private int payMode;// 支付模式 1 转账  2  商盟消费

    /**
     * Never reassigned here, so every request carries a fee of "0".
     */
    private String fee = "0";//默认为 0
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.bnt_submit)
    TextView mBntSubmit;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Used for toasts, for building requests, and as the ZhuanZhangActivity that gets finished on
     * success.
     */
    private Context context;

    public PayDialog(Context context, String phone, String amount, int payMode) {
        super(context, R.style.MyDialog);

        this.context = context;
        this.phone = phone;
        this.amount = amount;
        this.payMode = payMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this, this);

        // setupWindow must follow binding because it sets the transformation on mEditText, which
        // is null before ButterKnife.bind.
        setupWindow();
    }

    /**
     * 调整弹窗大小
     */
    private void setupWindow() {
        //隐藏密码
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Window window = getWindow();
        window.getDecorView().setPadding(57, 0, 57, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Blocks both the back key and outside touches; the close icon dismisses the dialog.
        setCancelable(false);
    }

    @OnClick({R.id.bnt_submit, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Both clickable views share this handler; the view id picks the action.
        switch (view.getId()) {
            case R.id.bnt_submit:
                //输入 交易密码
                String password = mEditText.getText().toString().trim();
                // The text is trimmed first, so a password of only spaces shows the empty-password
                // toast and no request is sent.
                if (TextUtils.isEmpty(password))
                    Toast.makeText(context, "交易密码不能为空", Toast.LENGTH_SHORT).show();
                else {
                    // For example, payMode 1 with password "123456" calls payTransfer("123456"),
                    // while payMode 3 falls to default and nothing happens.
                    switch (payMode) {
                        //赠送转账
                        case 1:
                            payTransfer(password);
                            break;
                        case 2:
                            payShopping(password);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }

    /**
     * 赠送转账模式
     *
     * @param password
     */
    private void payTransfer(String password) {
        // This sends the phone, the amount, the password and fee.
        new EditMoneySecureRequest(context, phone, amount, password, fee).send(new EditMoneySecureRequest.ResultCallback() {
            // A failed request only shows a toast; the dialog stays open for another try.
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response, int id) {
                // Any parsing or cast failure is only printed; the user sees no message and the
                // dialog stays open.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when return_code is missing, which falls to the final else
                    // branch.
                    int returnCode = jsonObject.optInt("return_code");
                    Gson gson = new Gson();
                    if (returnCode == 200) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        // Subscribers receive "send_huashangbao" before the toast shows and the
                        // activity finishes, and that finish also removes this dialog's host.
                        EventBus.getDefault().post(new ValueHolder("send_huashangbao"));
                        Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
                        ((ZhuanZhangActivity) context).finish();
                    } else if (returnCode == 6001) {
                        // Codes 6001, 6002 and 6003 are all handled the same way: the server
                        // message goes into the login prompt.
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showLoginPrompt(msgBean.getMsg());
                    } else if (returnCode == 6002) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showLoginPrompt(msgBean.getMsg());
                    } else if (returnCode == 6003) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showLoginPrompt(msgBean.getMsg());
                    } else {
                        // For other codes, optString returns "" when msg is absent, so the toast
                        // may be blank.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 商盟消费模式
     *
     * @param password
     */
    private void payShopping(String password) {
        // Mirrors payTransfer but sends EditShoppingSecureRequest and posts "send_shopping" on
        // success. Here only 6002 and 6003 open the login prompt, so a 6001 reply shows its msg in
        // a toast.
        new EditShoppingSecureRequest(context, phone, amount, password, fee).send(new EditShoppingSecureRequest.ResultCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int returnCode = jsonObject.optInt("return_code");
                    Gson gson = new Gson();
                    if (returnCode == 200) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        EventBus.getDefault().post(new ValueHolder("send_shopping"));
                        Toast.makeText(context, msgBean.getMsg(), Toast.LENGTH_SHORT).show();
                        ((ZhuanZhangActivity) context).finish();
                    } else if (returnCode == 6002) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showLoginPrompt(msgBean.getMsg());
                    } else if (returnCode == 6003) {
                        MsgBean msgBean = gson.fromJson(response, MsgBean.class);
                        showLoginPrompt(msgBean.getMsg());
                    } else {
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // As in payTransfer, a parse failure is only printed.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 登录提示 弹窗
     */
    private void showLoginPrompt(String msg) {
        // A new prompt is created on each call and no reference is kept. PayDialog stays open
        // beneath it.
        final OtherLocalDialog dialog = new OtherLocalDialog(context, msg);
        //不可点击其它区域消失
        dialog.setCanceledOnTouchOutside(false);
        // The listener starts LoginActivity and then dismisses the prompt; PayDialog itself is not
        // dismissed here.
        dialog.setYesOnclickListener(new OtherLocalDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                //跳转到登录界面
                context.startActivity(new Intent(context, LoginActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

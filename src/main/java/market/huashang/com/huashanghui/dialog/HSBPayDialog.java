/*
 * Shows a payment confirmation for a payee and an amount, takes a transaction password, and pays
 * the order by sending a PayByQrcodeRequest. The constructor stores the display data and sizes the
 * window. onCreate inflates the layout, binds the views and fills in the avatar, the payee text
 * and the amount. A tap on confirm checks the password and calls submitPayment. When the callback
 * gets return code "200", it dismisses the dialog, opens PayResultActivity, calls the optional
 * PaySuccessListener and posts a ValueHolder on EventBus. Any other code, or a network error, only
 * shows a toast.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.PayByQrcodeRequest;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.ui.activity.PayResultActivity;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 华商币支付弹窗
 */
public class HSBPayDialog extends Dialog {

    /**
     * Kept from the constructor and used later by the request callbacks for toasts, Glide loading
     * and starting PayResultActivity.
     */
    private Context context;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.pay_name)
    TextView mPayName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    private String avatarUrl;//头像
    private String payeeName;//收款人
    private String orderNo;//订单号
    private String amount;//支付金额
    private PaySuccessListener yesListener;//支付成功监听
    /**
     * Passed unchanged as the pay type of every PayByQrcodeRequest; nothing in this class
     * reassigns it.
     */
    private String payType = "3";

    public HSBPayDialog(Context context, String avatarUrl, String payeeName, String orderNo, String amount) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.payeeName = payeeName;
        this.orderNo = orderNo;
        this.amount = amount;

        // Sizing runs in the constructor, before onCreate, because a Dialog already has its Window
        // once constructed.
        setupWindow();

    }

    /**
     * 调整弹窗大小
     */
    private void setupWindow() {
        Window window = getWindow();
        // 57 pixels of left and right padding on the decor view, together with MATCH_PARENT width,
        // leave an equal margin on each side of the screen.
        window.getDecorView().setPadding(57, 0, 57, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the params back is what makes the new width and height take effect on the
        // window.
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hsb_pay);
        // Must follow setContentView, because HSBPayDialog_ViewBinding looks the views up in the
        // inflated layout. Before this call every @BindView field is still null, and the confirm
        // click is not wired.
        ButterKnife.bind(this, this);
        //隐藏输入密码
        mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //初始化VIEW数据
        Glide.with(context).load(avatarUrl).transform(new RoundedCornerTransform(context, 50)).into(mIvUserIcon);
        mPayName.setText("正在向" + payeeName + "付款");
        mTvMoney.setText(amount);
    }

    @OnClick(R.id.bnt_yes)
    public void onViewClicked() {
        //1.检测数据是否为空
        String pwd = mPwd.getText().toString().trim();
        // The text is trimmed first, so a password of only spaces, such as "   ", becomes "" and
        // gets the toast instead of a request.
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(context, "交易密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            //2.提交支付
            submitPayment(pwd);
        }
    }

    /**
     * 提交支付
     *
     * @param pwd
     */
    private void submitPayment(final String pwd) {
        // Each confirm tap with a non-empty password builds a new request from orderNo, the
        // password and payType; the response is passed to handleResponse and failures go to
        // onError.
        new PayByQrcodeRequest(context, orderNo, pwd, payType).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The cast assumes this request delivers its response as a MsgBean.
                handleResponse((MsgBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // Network failures only show a toast; the dialog stays open so the user can tap
                // confirm again.
                Toast.makeText(context, "网络繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            // Success depends only on return_code matching the string "200". Any other code shows
            // the server message and leaves the dialog and the entered password in place.
            public void handleResponse(MsgBean response, int id, int tag) {
                if (response.getReturn_code().equals("200")) {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // The dialog closes before the result screen starts. The extras "mTotal_fee"
                    // and "mName" carry the amount and payee name shown in the dialog.
                    dismiss();
                    Intent intent = new Intent(context, PayResultActivity.class);
                    intent.putExtra("mTotal_fee", amount);
                    intent.putExtra("mName", payeeName);
                    context.startActivity(intent);
                    /*回调 支付成功*/
                    if (yesListener != null) yesListener.onPaySuccess();
                    // Posted after the listener call so subscribers elsewhere learn of the
                    // payment; the "chage" text is the value they receive.
                    EventBus.getDefault().post(new ValueHolder("chage"));
                } else {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, 0);
    }

    /**
     * 设置付款成功弹窗监听
     *
     * @param yesListener
     */
    public void setYesOnclickListener(PaySuccessListener yesListener) {
        // May stay null: handleResponse checks before calling it.
        this.yesListener = yesListener;
    }

    /**
     * 付款成功弹窗监听
     */
    public interface PaySuccessListener {
        /**
         * Called at most once per successful response, after PayResultActivity has been started.
         */
        void onPaySuccess();
    }
}

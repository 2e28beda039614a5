/*
 * Shows an order number and price passed in by intent and lets the user request a verify code,
 * then confirm payment for that order. Tapping tv_get_verify sends GetCodeRequest and starts a
 * background thread that counts countdown down about once per second. That thread posts messages
 * to handler, which updates the label on the main thread and re-enables it at the end. Tapping
 * bnt_yes sends PayResultRequest with the trimmed code and orderNo. Success closes the screen,
 * codes 6001, 6002 and 6003 open the login dialog, and anything else toasts the server message.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.GetCodeRequest;
import market.huashang.com.huashanghui.request.PayResultRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class ConfirmPayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_yanzhengma)
    EditText mEtYanzhengma;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    private String orderNo;
    private String price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    protected void initData() {
        // The caller must set both extras; orderNo is the value later sent by both requests, and a
        // missing extra leaves it null.
        orderNo = getIntent().getStringExtra("mOrder_no");
        price = getIntent().getStringExtra("jiage");
        mTvOrderId.setText(orderNo);
        mTvPrice.setText(price);
    }


    @OnClick({R.id.iv_back, R.id.bnt_yes, R.id.tv_get_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                confirmPayment();
                break;
            case R.id.tv_get_verify:
                sendVerifyCode();
                break;
        }
    }

    private void sendVerifyCode() {
        GetCodeRequest request = new GetCodeRequest(context, orderNo);
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                MsgBean bean = (MsgBean) response;
                handleResponse(bean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleResponse(MsgBean bean, int id, int tag) {
                // Both branches show the server's message, so the user sees the same toast
                // whatever the return code.
                if (bean.getReturn_code().equals("200")) {
                    ToastUtils.showToast(context, bean.getMsg());

                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }

        }, 0);
        // The label is disabled and the countdown started right away, without waiting for the
        // request. The label therefore stays locked for the full countdown even if the request
        // fails.
        mTvGetVerify.setText("剩余时间(" + countdown + ")秒");
        mTvGetVerify.setEnabled(false);
        new Thread(new CountdownRunnable()).start();
    }

    /**
     * Shared between the worker thread, which decrements it, and handler, which reads it for the
     * label and resets it to 60 when a run ends.
     */
    int countdown = 60;

    /**
     * Handler() binds to the Looper of the thread that creates it. The activity is built on the
     * main thread, so handleMessage may touch views, which the worker thread itself must not do.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // A tick: shows whatever countdown holds at the moment the message is handled.
                case -1:
                    mTvGetVerify.setText("剩余时间(" + countdown + ")秒");
                    break;
                // Ends the run; resetting to 60 lets the next tap start a fresh 60-tick countdown.
                case -2:
                    mTvGetVerify.setEnabled(true);
                    mTvGetVerify.setText("重新发送");
                    countdown = 60;
                    break;
                default:
                    break;
            }
        }
    };

    private class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // Starting from 60, the loop ticks 60 times about a second apart and then sends -2. An
            // interrupted sleep skips that tick's -1 message but still decrements, so the loop
            // cannot stall.
            while (countdown > 0) {
                try {
                    Thread.sleep(999);
                    handler.sendEmptyMessage(-1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                countdown--;
            }
            handler.sendEmptyMessage(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown thread at its next tick, so it stops holding this screen.
        countdown = 0;
    }

    private void confirmPayment() {
        String verifyCode = mEtYanzhengma.getText().toString().trim();
        // The code is sent trimmed but unchecked, so an empty field still goes to the server.
        PayResultRequest request = new PayResultRequest(context, verifyCode, orderNo);
        request.execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                MsgBean bean = (MsgBean) response;
                handleResponse(bean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
            }

            public void handleResponse(MsgBean bean, int id, int tag) {
                if (bean.getReturn_code().equals("200")) {
                    // Success closes the screen without showing a toast.
                    finish();

                } else if (bean.getReturn_code().equals("6001")) {
                    LoginDialogUtils.showLoginDialog(ConfirmPayActivity.this, bean.getMsg());
                } else if (bean.getReturn_code().equals("6002")) {
                    LoginDialogUtils.showLoginDialog(ConfirmPayActivity.this, bean.getMsg());
                } else if (bean.getReturn_code().equals("6003")) {
                    LoginDialogUtils.showLoginDialog(ConfirmPayActivity.this, bean.getMsg());
                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }

        }, 0);
    }

    /**
     * Set to the activity itself at construction; used for the requests and the toasts.
     */
    private Context context = this;
}

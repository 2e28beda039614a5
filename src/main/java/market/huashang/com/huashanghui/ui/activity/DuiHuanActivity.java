/*
 * Lets the user enter an amount and submit it with GetConvertRemainRequest. An empty field is
 * refused with a toast before any request is made. On a 200 reply the screen toasts the message,
 * posts a ValueHolder("duihuan") event on the default EventBus and closes. Codes 6001, 6002 and
 * 6003 open the login dialog, and any other code toasts the server message. Touch dispatch also
 * hides the soft keyboard when the user taps away from the focused field.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.GetConvertRemainRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DuiHuanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.et_duihuan)
    EditText mEtDuihuan;
    @BindView(R.id.bnt_ok)
    Button mBntOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duihuan;
    }

    @OnClick({R.id.iv_back, R.id.bnt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_ok:
                submitExchange();
                break;
        }
    }

    private void submitExchange() {
        // Trimmed, so input of only spaces counts as empty and is refused below.
        String exchangeNum = mEtDuihuan.getText().toString().trim();
        if (TextUtils.isEmpty(exchangeNum)) {
            ToastUtils.showToast(context, "请输入您要兑换的数量");
        } else {
            // The trimmed text is sent as it is; no numeric check is made here.
            GetConvertRemainRequest request = new GetConvertRemainRequest(context,exchangeNum);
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
                        ToastUtils.showToast(context, bean.getMsg());
                        // Posted before finish, so subscribers to ValueHolder on the default bus
                        // are told of the exchange as this screen closes; the payload is the
                        // string "duihuan".
                        EventBus.getDefault().post(new ValueHolder("duihuan"));
                        finish();

                    } else if (bean.getReturn_code().equals("6001")) {
                        // All three of these codes take the same path; only the server's message
                        // differs.
                        LoginDialogUtils.showLoginDialog(DuiHuanActivity.this, bean.getMsg());
                    } else if (bean.getReturn_code().equals("6002")) {
                        LoginDialogUtils.showLoginDialog(DuiHuanActivity.this, bean.getMsg());
                    } else if (bean.getReturn_code().equals("6003")) {
                        LoginDialogUtils.showLoginDialog(DuiHuanActivity.this, bean.getMsg());
                    } else {
                        ToastUtils.showToast(context, bean.getMsg());
                    }
                }

            }, 0);

        }


    }

    /**
     * The activity itself, used for the toasts, the request and hiding the keyboard.
     */
    private Context context = this;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts never trigger the hide
        // again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // KeyboardUtils decides whether the touch lies outside the focused view; if it does,
            // the keyboard is hidden using that view's window token.
            if (KeyboardUtils.isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
            }
        }
        // The event is passed on either way, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }
}

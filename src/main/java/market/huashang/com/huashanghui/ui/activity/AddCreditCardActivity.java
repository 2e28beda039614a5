/*
 * Collects credit-card details for an existing order: holder name, card number, ID number and
 * phone, plus the values in mEtAnquanma and mEtYouxianqi. It sends them in an AddCreditCardRequest
 * and, on a 200 response, opens ConfirmPayActivity with the order number and the returned amount.
 * A confirm click goes through submit to submitCreditCard, which validates the input and sends it.
 * The response callback then branches on the server return code. The activity also overrides touch
 * dispatch so that a touch landing outside the focused text field hides the soft keyboard.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.AddCreditCardRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.AddBankCardPayBean;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class AddCreditCardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_card_id)
    EditText mEtCardId;
    @BindView(R.id.et_user_id)
    EditText mEtUserId;
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.et_anquanma)
    EditText mEtAnquanma;
    @BindView(R.id.et_youxianqi)
    EditText mEtYouxianqi;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    /**
     * Using this in a field initializer works because it runs after the superclass constructor;
     * the activity is the Context used throughout.
     */
    private Context context = this;
    /**
     * Set on each submit and read by the response callback to forward the order number to the next
     * screen.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_creadit_card;
    }


    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submit();
                break;
        }
    }

    /**
     * Only delegates; all validation and sending happen in submitCreditCard.
     */
    private void submit() {
        submitCreditCard();
    }

    private void submitCreditCard() {
        // Taken from the launching Intent on each submit, because the order number is not entered
        // on this screen.
        orderNo = getIntent().getStringExtra("mOrder_no");
        String userName = mEtUserName.getText().toString().trim();
        // Card number, ID number and phone have every space removed, so "1234 5678" is sent as
        // "12345678".
        String cardId = mEtCardId.getText().toString().trim().replace(" ", "");
        String userId = mEtUserId.getText().toString().trim().replace(" ", "");
        String userPhone = mEtUserPhone.getText().toString().trim().replace(" ", "");
        // These two values and the name are only trimmed, so any spaces between characters are
        // kept.
        String anquanma = mEtAnquanma.getText().toString().trim();
        String youxianqi = mEtYouxianqi.getText().toString().trim();

        // All six values must be non-empty after trimming; a single blank field stops the request
        // and shows a toast instead.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(cardId) || TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(anquanma) || TextUtils.isEmpty(youxianqi)) {
            ToastUtils.showToast(context, "请填写完整的信息");
        } else {
            // The argument order differs from the field order, with orderNo placed before anquanma
            // and youxianqi, so any change to the request constructor must keep this order.
            new AddCreditCardRequest(context, userName, cardId, userId, userPhone, orderNo, anquanma, youxianqi).execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    // The response is cast to the same AddBankCardPayBean used by the bank-card
                    // request, so AddCreditCardRequest must yield that type.
                    handleResponse((AddBankCardPayBean) response, id, tag);
                }

                public void handleResponse(AddBankCardPayBean response, int id, int tag) {

                    String returnCode = response.getReturn_code();
                    if (returnCode.equals("200")) {
                        // A 200 response must carry data, because getJiage is called on it without
                        // a check.
                        String jiage = response.getData().getJiage();
                        Intent intent = new Intent(context, ConfirmPayActivity.class);
                        intent.putExtra("mOrder_no", orderNo);
                        //订单金额
                        intent.putExtra("jiage", jiage);

                        startActivity(intent);

                    } else if (returnCode.equals("6001")) {
                        // The codes 6001, 6002 and 6003 all lead to the same login dialog showing
                        // the server's message.
                        LoginDialogUtils.showLoginDialog(AddCreditCardActivity.this, response.getMsg());
                    } else if (returnCode.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(AddCreditCardActivity.this, response.getMsg());
                    } else if (returnCode.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(AddCreditCardActivity.this, response.getMsg());
                    } else {
                        ToastUtils.showToast(context, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");
                }
            }, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture and not
        // again on every move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // KeyboardUtils decides from the focused view and the touch whether the touch lies
            // outside the edit field; the focused view's window token is then used to close the
            // keyboard.
            if (KeyboardUtils.isOutsideEditText(v, event)) {
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch and the
        // touched view still receives it.
        return super.dispatchTouchEvent(event);
    }
}

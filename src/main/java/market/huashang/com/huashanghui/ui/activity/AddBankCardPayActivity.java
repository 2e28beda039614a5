/*
 * Collects a payer's name, card number, ID number and phone for an existing order and submits them
 * as an AddBankCardPayRequest. On success it opens ConfirmPayActivity carrying the order number
 * and the amount returned by the server. The order number comes from the launching Intent's
 * "mOrder_no" extra and is held in a field so the response callback can forward it. The server
 * return code decides the outcome: 200 proceeds, 6001 to 6003 show the login dialog with the
 * server message, and any other code shows that message as a toast. A transport error shows a
 * fixed busy message.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.AddBankCardPayRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.AddBankCardPayBean;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class AddBankCardPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_card_id)
    EditText mEtCardId;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    /**
     * Field initializers run after the superclass constructor, so this already refers to the
     * activity; it serves as the Context for toasts, the request and the Intent.
     */
    private Context context = this;
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard_pay;
    }

    /**
     * These two ids match the listeners attached by the binding class; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:

                submitBankCard();
                break;
        }
    }

    private void submitBankCard() {
        // Read again on each submit, so the value used is whatever the current Intent holds at
        // that moment.
        orderNo = getIntent().getStringExtra("mOrder_no");
        String userName = mEtUserName.getText().toString().trim();
        // Spaces are removed everywhere, not only at the ends, so "1234 5678" becomes "12345678";
        // the name is only trimmed, so " A B " becomes "A B".
        String cardId = mEtCardId.getText().toString().trim().replace(" ", "");
        String idCard = mEtIdCard.getText().toString().trim().replace(" ", "");
        String phone = mEtPhone.getText().toString().trim().replace(" ", "");

        // The check runs after trimming and space removal, so a field holding only spaces counts
        // as empty and no request is sent.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(cardId) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "内容不能为空");
        } else {
            // The callback casts the response to AddBankCardPayBean, so the request must yield
            // that type or the cast throws.
            new AddBankCardPayRequest(context, userName, cardId, idCard, phone, orderNo).execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResponse((AddBankCardPayBean) response, id, tag);
                }

                public void handleResponse(AddBankCardPayBean response, int id, int tag) {

                    String returnCode = response.getReturn_code();
                    if (returnCode.equals("200")) {
                        // On a 200 response getData() must be non-null, because getJiage is called
                        // on it directly.
                        String jiage = response.getData().getJiage();
                        Intent intent = new Intent(context, ConfirmPayActivity.class);
                        intent.putExtra("mOrder_no", orderNo);
                        //订单金额
                        intent.putExtra("jiage", jiage);

                        startActivity(intent);

                    } else if (returnCode.equals("6001")) {
                        // The codes 6001, 6002 and 6003 are handled identically, each showing the
                        // login dialog with the server's message.
                        LoginDialogUtils.showLoginDialog(AddBankCardPayActivity.this, response.getMsg());
                    } else if (returnCode.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(AddBankCardPayActivity.this, response.getMsg());
                    } else if (returnCode.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(AddBankCardPayActivity.this, response.getMsg());
                    } else {
                        ToastUtils.showToast(context, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    // The exception itself is not shown; every failure produces the same message.
                    ToastUtils.showToast(context, "服务器忙,请稍后再试");
                }
            }, 0);
        }
    }
}

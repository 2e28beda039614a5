/*
 * Lets the user withdraw their balance to a bank card. Each time the page starts it reloads the
 * card list from the server and redraws the card panel from values saved in preferences. Picking a
 * card in ChoseBankCardActivity returns the card's fields through onActivityResult, which saves
 * them under the same preference keys so later redraws show that card. The fee row the user taps
 * sets feeType, and the confirm button sends the typed amount, the saved card id and feeType in a
 * DrawRequest. A successful reply carries the new balance, which is shown and stored under the key
 * the page reads its balance from.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.DrawRequest;
import market.huashang.com.huashanghui.request.MyBankListRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.bean.MyBankListBean;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class CarryMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_bank)
    RelativeLayout mBank;
    @BindView(R.id.et_price)
    EditText mPrice;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_t0)
    LinearLayout mLlt0;
    @BindView(R.id.ll_t3)
    LinearLayout mLlt3;
    @BindView(R.id.iv_t0)
    ImageView mIvt0;
    @BindView(R.id.iv_t3)
    ImageView mIvt3;
    @BindView(R.id.bnt_ok)
    Button mBntOk;
    @BindView(R.id.iv_bank)
    ImageView mIcon;
    @BindView(R.id.tv_bank_name)
    TextView mBankName;
    @BindView(R.id.tv_bank_number)
    TextView mBankNumber;
    @BindView(R.id.tv_tishi)
    TextView mtishi;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_shuoming)
    TextView mShuoMing;

    /**
     * Sent with the request as "0" or "1". It starts at 0, so if the user never taps either fee
     * row, the same-day option is used.
     */
    private int feeType;//0 T0, 1 T3
    private Context mContext = this;
    private String bankLogo;
    private String bankName;
    private String cardNumber;
    /**
     * Id of the chosen card, read from the "type" preference key and passed to DrawRequest as the
     * card to pay into.
     */
    private String bankType;
    private String balance;
    /**
     * Found directly by R.id.tv_money, the same id bound to mTvMoney. A successful withdrawal
     * reply rewrites this view's text.
     */
    private TextView balanceView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carry_money;
    }

    @Override
    protected void initData() {


        // The request is asynchronous, so the refreshBankCard call below draws from whatever is
        // already saved. Any clearing done by the reply redraws the panel again later.
        loadBankList();
        // The same key is overwritten with the new balance after a successful withdrawal, so
        // reopening the page shows the updated amount.
        balance = PreferenceUtils.getString2(mContext, "hsb_login");
        balanceView = findViewById(R.id.tv_money);
        // When nothing is saved, the label keeps the text from the layout.
        if (balance.length() > 0) {
            balanceView.setText("可提现的余额:  " + balance + " 元");
        }

        refreshBankCard();
    }

    /**
     * Runs every time the page becomes visible again, so returning from another page reloads the
     * list and redraws the card panel.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadBankList();
        refreshBankCard();

    }

    /**
     * Uses the card list only to detect that no cards remain. A "200" reply with a null or empty
     * list clears the four saved card keys and redraws the panel, so a removed card stops showing.
     * A non-empty list leaves the saved card as it is.
     */
    private void loadBankList() {

        new MyBankListRequest(mContext).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                handleResponse((MyBankListBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(mContext, "服务器忙,请稍后再试");
            }

            public void handleResponse(MyBankListBean response, int id, int tag) {
                String return_code = response.getReturn_code();
                // Codes "6001", "6002" and "6003" all open the login dialog with the server's
                // message. Any other code other than "200" only shows that message as a toast.
                if (return_code.equals("200")) {
                    List<MyBankListBean.DataBean.ListBean> list = response.getData().getList();

                    if (list == null || list.size() <= 0) {
                        PreferenceUtils.putString(mContext, "bank_logo", null);
                        PreferenceUtils.putString(mContext, "bankName", null);
                        PreferenceUtils.putString(mContext, "cardNumber", null);
                        PreferenceUtils.putString(mContext, "type", null);

                        refreshBankCard();

                    }

                } else if (return_code.equals("6001")) {
                    LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                } else if (return_code.equals("6002")) {
                    LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                } else if (return_code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                } else {
                    ToastUtils.showToast(mContext, response.getMsg());
                }
            }
        }, 0);
    }

    /**
     * Shows the card panel only when the logo, name and number are all non-empty; the card id is
     * not checked. Otherwise it shows the mtishi text, which the user can tap to pick a card.
     */
    private void refreshBankCard() {

        bankLogo = PreferenceUtils.getString2(mContext, "bank_logo");
        bankName = PreferenceUtils.getString2(mContext, "bankName");
        cardNumber = PreferenceUtils.getString2(mContext, "cardNumber");
        bankType = PreferenceUtils.getString2(mContext, "type");


        //提款页面中银行卡信息初始化
        if (!TextUtils.isEmpty(bankLogo) && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cardNumber)) {

            mtishi.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
            mIcon.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(bankLogo).transform(new RoundedCornerTransform(mContext, 50)).into(mIcon);
            mBankName.setText(bankName);
            mBankNumber.setText(cardNumber);

        } else {
            mtishi.setVisibility(View.VISIBLE);
            mLlContainer.setVisibility(View.GONE);
            mIcon.setVisibility(View.GONE);

        }


    }


    /**
     * The card row and the mtishi text both open the picker with request code 100. The two fee
     * rows set feeType, swap the check images and change the explanation text.
     */
    @OnClick({R.id.iv_back, R.id.rl_bank, R.id.ll_t0, R.id.ll_t3, R.id.bnt_ok, R.id.tv_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bank:
                startActivityForResult(new Intent(mContext, ChoseBankCardActivity.class), 100);
                break;
            case R.id.tv_tishi:
                startActivityForResult(new Intent(mContext, ChoseBankCardActivity.class), 100);
                break;
            case R.id.ll_t0:
                feeType = 0;
                mIvt0.setImageResource(R.mipmap.checked_yes);
                mIvt3.setImageResource(R.mipmap.checked_no);
                mShuoMing.setText("5元手续费,当天到账");
                break;
            case R.id.ll_t3:
                feeType = 1;
                mIvt3.setImageResource(R.mipmap.checked_yes);
                mIvt0.setImageResource(R.mipmap.checked_no);
                mShuoMing.setText("0手续费,3个工作日到账");
                break;
            case R.id.bnt_ok:
                // Only trimmed here. Whether the amount is a valid number is left to the server.
                String amount = mPrice.getText().toString().trim();
                withdrawByType(feeType, amount);
                break;
        }
    }

    /**
     * Both known types send the same request. Any other value of type sends nothing.
     */
    private void withdrawByType(int type, String amount) {
        switch (type) {
            case 0://T0
                requestWithdraw(type, amount);
                break;
            case 1://T3
                requestWithdraw(type, amount);
                break;
        }
    }

    private void requestWithdraw(int type, String amount) {

        // Appending type to "" always gives at least one digit, so in practice only an empty
        // amount leads to this toast.
        if (TextUtils.isEmpty("" + type) || TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(mContext, "提现金额不能为0");
        } else {

            // bankType comes from preferences through refreshBankCard or from onActivityResult. It
            // becomes empty after loadBankList has cleared the saved card and the panel has been
            // redrawn.
            if (bankType.isEmpty()) {
                ToastUtils.showToast(mContext, "请选择提现到账银行");
            } else {
                // The card id and the fee type are sent as strings, for example "0" for same-day.
                new DrawRequest(mContext, amount, bankType, type + "").execute2(new BaseRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response, int id, int tag) {
                        handleResponse((MsgBean) response, id, tag);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id, int tag) {
                        ToastUtils.showToast(mContext, "服务器忙,请稍后再试");
                    }

                    public void handleResponse(MsgBean response, int id, int tag) {
                        String return_code = response.getReturn_code();
                        if (return_code.equals("200")) {

                            ToastUtils.showToast(mContext, response.getMsg());
                            //刷新余额
                            String money = response.getData().getMoney();
                            balanceView.setText("可提现的余额 " + money + "元");
                            PreferenceUtils.putString(mContext, "hsb_login", money);

                        } else if (return_code.equals("6001")) {
                            LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                        } else if (return_code.equals("6002")) {
                            LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                        } else if (return_code.equals("6003")) {
                            LoginDialogUtils.showLoginDialog(CarryMoneyActivity.this, response.getMsg());
                        } else {
                            ToastUtils.showToast(mContext, response.getMsg());
                        }
                    }
                }, 0);
            }

        }
    }

    /**
     * Ignores requestCode and resultCode: any non-null data is taken as a chosen card.
     * ChoseBankCardActivity returns its card with RESULT_CANCELED, so the null check is what
     * separates a pick from simply going back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            bankLogo = data.getStringExtra("bank_logo");
            bankName = data.getStringExtra("bankName");
            String cardNumbers = data.getStringExtra("cardNumber");
            // Keeps only the last four characters. For example, "1234567890123456" becomes "****
            // **** **** 3456". A value shorter than four characters makes substring throw.
            cardNumber = "**** **** **** " + cardNumbers.substring(cardNumbers.length() - 4, cardNumbers.length());

            bankType = data.getStringExtra("type");

            // The masked number is what gets saved, so later redraws from preferences show the
            // masked form too.
            PreferenceUtils.putString(mContext, "bank_logo", bankLogo);
            PreferenceUtils.putString(mContext, "bankName", bankName);
            PreferenceUtils.putString(mContext, "cardNumber", cardNumber);
            PreferenceUtils.putString(mContext, "type", bankType);


            // onStart has already run before this result arrives and drew the old saved card, so
            // the panel is redrawn here directly.
            mtishi.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
            mIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bankLogo).transform(new RoundedCornerTransform(mContext, 50)).into(mIcon);
            mBankName.setText(bankName);
            mBankNumber.setText(cardNumber);
        }
    }

    /**
     * On each press-down outside the focused EditText, hides the soft keyboard. The event is still
     * passed on to super, so the tap reaches its target view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}

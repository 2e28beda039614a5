/*
 * Collects a withdrawal bank card's holder, number, phone, bank and branch, and submits them with
 * AddBankCardRequest. The bank field is filled by picking from a fixed list in a dialog. On a 200
 * reply it posts an "addCard" ValueHolder on EventBus, increments the locally stored card count
 * and closes. Codes 6001, 6002 and 6003 open the login dialog, and any other reply or a network
 * error is shown as a toast.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.request.AddBankCardRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 添加提现银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    /**
     * Choices for the bank picker. The tapped index reads straight from this array, so the order
     * here is the order shown.
     */
    private static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行", "中国邮政储蓄银行"};

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_card_id)
    EditText mEtCardId;
    @BindView(R.id.et_card_phone)
    EditText mEtCardPhone;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_zhihang_name)
    EditText mEtZhihangName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * ButterKnife routes clicks on the back icon, the confirm button and the bank field here.
     * Tapping the bank field opens the picker dialog.
     */
    @OnClick({R.id.iv_back, R.id.bnt_yes, R.id.et_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                addCard();
                break;
            case R.id.et_bank_name:
                // 开户银行从列表中选择
                new AlertDialog.Builder(this).setItems(BANKS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEtBankName.setText(BANKS[which]);
                    }
                }).show();
                break;
        }
    }

    private void addCard() {
        // Name, bank and branch are only trimmed, while card and phone lose every space, so "6222
        // 0200" becomes "62220200".
        String name = mEtUserName.getText().toString().trim();
        // 卡号和手机号输入框会插入空格
        String card = mEtCardId.getText().toString().replace(" ", "");
        String phone = mEtCardPhone.getText().toString().replace(" ", "");
        String bank = mEtBankName.getText().toString().trim();
        String branch = mEtZhihangName.getText().toString().trim();
        // If any field is blank, it shows a toast here and sends no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(branch)) {
            ToastUtils.showToast(this, "请填写完整信息");
            return;
        }
        new AddBankCardRequest(this, name, card, phone, bank, branch).execute2(new BaseRequest.ResponseCallback<MsgBean>() {
            @Override
            public void onResponse(MsgBean bean, int id, int tag) {
                String code = bean.getReturn_code();
                if (code.equals("200")) {
                    // It is posted before finish, so any subscriber learns that a card was added.
                    EventBus.getDefault().post(new ValueHolder("addCard"));
                    String num = PreferenceUtils.getString2(AddBankCardActivity.this, "card_num");
                    // A missing count is treated as 0, so the first card stores "1", and a stored
                    // "2" becomes "3".
                    PreferenceUtils.putString(AddBankCardActivity.this, "card_num", ((TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num)) + 1) + "");
                    ToastUtils.showToast(AddBankCardActivity.this, bean.getMsg());
                    finish();
                } else if (code.equals("6001") || code.equals("6002") || code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(AddBankCardActivity.this, bean.getMsg());
                } else {
                    ToastUtils.showToast(AddBankCardActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // A transport failure shows a generic busy message, and the screen stays open so
                // the user can submit again.
                ToastUtils.showToast(AddBankCardActivity.this, "服务器忙,请稍后再试");
            }
        }, 0);
    }
}

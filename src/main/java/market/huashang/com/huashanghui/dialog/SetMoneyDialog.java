/*
 * Lets the user type an amount and hands the trimmed text to a MoneySetListener. The dialog does
 * not parse the number or dismiss itself, so closing it after a value is accepted is up to the
 * caller.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 设置金额
 */
public class SetMoneyDialog extends Dialog {


    @BindView(R.id.et_set_money)
    EditText mEtSetMoney;
    @BindView(R.id.bnt_submit)
    Button mBntSubmit;
    /**
     * If this is never set, submit taps do nothing at all, not even the empty-amount toast.
     */
    private MoneySetListener yesListener;

    public interface MoneySetListener {
        /**
         * Receives a non-empty trimmed string that may still not be a valid number.
         */
        void onMoneySet(String money);
    }

    public SetMoneyDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_money);
        ButterKnife.bind(this, this);


    }


    @OnClick(R.id.bnt_submit)
    public void onViewClicked() {
        if (yesListener != null) {
            String money = mEtSetMoney.getText().toString().trim();
            // For example, " 12.5 " becomes "12.5" and is passed on, while "   " becomes "" and
            // shows the toast.
            if (TextUtils.isEmpty(money))
                Toast.makeText(getContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
            else {
                yesListener.onMoneySet(money);
            }
        }
    }

    /**
     * Can be set before or after show, since it is read only when submit is tapped.
     */
    public void setYesOnclickListener(MoneySetListener yesListener) {
        this.yesListener = yesListener;
    }
}

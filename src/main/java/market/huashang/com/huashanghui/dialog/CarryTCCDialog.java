/*
 * Collects an address and an amount as free text. On confirm, the dialog passes both, trimmed, to
 * OnConfirmListener only when neither is empty; otherwise it shows a toast. No numeric check is
 * made, and the dialog stays open after confirming, so closing it is left to the caller. The
 * window is set up like the withdrawal dialog: full width with 57 px side insets.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.utils.ToastUtils;

public class CarryTCCDialog extends Dialog {

    private Context context;
    private OnConfirmListener listener;

    /**
     * Without a listener, confirming complete input does nothing visible.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_count)
    EditText mEtCount;

    public CarryTCCDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_carry_tcc);
        // Binding must follow setContentView so the ids can be found.
        ButterKnife.bind(this, this);

        configureWindow();
    }

    private void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(57, 0, 57, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    /**
     * Depends on mEtCount being bound, so call it only after onCreate.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
    }

    /**
     * Example: address "abc" with count "" shows a toast, while address "abc" with count "5" calls
     * onConfirm("abc", "5").
     */
    private void submit() {
        String address = mEtAddress.getText().toString().trim();
        String count = mEtCount.getText().toString().trim();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(count)) {
            ToastUtils.showToast(context, "请将信息填写完整!");
            return;
        }
        if (listener != null) {
            listener.onConfirm(address, count);
        }
    }

    /**
     * Both arguments are non-empty trimmed strings.
     */
    public interface OnConfirmListener {
        void onConfirm(String address, String count);
    }
}

/*
 * Collects one choice and passes it to ExchangeListener.onExchange. Set the listener before the
 * user taps OK; without one the tap does nothing and the dialog stays open.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 兑换初始积分: the user picks 华商宝 (type 0, rb_left) or TCC (type 1, rb_right). The caller
 * dismisses the dialog once the exchange succeeds.
 */
public class ExchangeDialog extends Dialog {

    @BindView(R.id.rb_left)
    RadioButton mRbLeft;
    @BindView(R.id.rb_right)
    RadioButton mRbRight;
    @BindView(R.id.rg)
    RadioGroup mRg;
    private ExchangeListener listener;

    public ExchangeDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setExchangeListener(ExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange);
        // Binds the fields and click handlers against the content view, so it must come after
        // setContentView.
        ButterKnife.bind(this, this);
        Window window = getWindow();
        // Raw pixels, 57 px on each side, as the sibling dialogs use.
        window.getDecorView().setPadding(57, 0, 57, 0);
        // The window spans the screen width minus the side padding and grows in height to fit its
        // content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    // Only rb_right gives 1. rb_left checked, or neither button checked, both send
                    // 0.
                    listener.onExchange(mRbRight.isChecked() ? 1 : 0);
                }
                break;
        }
    }

    public interface ExchangeListener {
        void onExchange(int type);
    }
}

/*
 * Lets the user exchange points by typing a count and choosing one of two radio options. On
 * confirm, the count goes to OnExchangeListener as an int, together with the option index. The
 * points total given at construction caps the count. A listener on the RadioGroup keeps
 * selectedIndex in step with the checked button, so submit reads the field instead of querying the
 * group.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.utils.ToastUtils;

public class CovertDialog extends Dialog {

    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.rg)
    RadioGroup mRg;
    private OnExchangeListener listener;

    public void setListener(OnExchangeListener listener) {
        this.listener = listener;
    }

    private Context context;
    /**
     * Upper bound for the typed count, compared as a float.
     */
    private float points;
    private int selectedIndex = 0;// 0: rb_left checked; 1: rb_right checked

    public CovertDialog(Context context, float points) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.points = points;
    }

    private void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(57, 0, 57, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_covert);
        ButterKnife.bind(this, this);
        configureWindow();

        // Any id other than the two known buttons, including -1 when the check is cleared, leaves
        // selectedIndex unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                if (checkedId == R.id.rb_left) {
                    selectedIndex = 0;
                } else if (checkedId == R.id.rb_right) {
                    selectedIndex = 1;
                }
            }
        });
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
     * Example with points 30.5: "30" passes and calls onExchange(30, selectedIndex), while "31"
     * shows a toast. The count is checked as a float but delivered through Integer.parseInt, and
     * zero is not rejected here.
     */
    private void submit() {
        String count = mEtCount.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showToast(context, "请先输入兑换数量!");
        } else if (Float.parseFloat(count) > points) {
            ToastUtils.showToast(context, "兑换数量不能大于当前积分!");
        } else if (listener != null) {
            listener.onExchange(Integer.parseInt(count), selectedIndex);
        }
    }

    /**
     * Needs mEtCount to be bound, so call it only after onCreate.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCount.getWindowToken(), 0);
    }

    /**
     * selectIndex is 0 or 1, matching selectedIndex.
     */
    public interface OnExchangeListener {
        void onExchange(int count, int selectIndex);
    }
}

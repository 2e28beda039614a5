/*
 * Shows a message with a single confirm button, and passes the tap to a YesClickListener supplied
 * by the caller. The dialog cannot be cancelled and never dismisses itself, so closing it is up to
 * the listener. PayDialog's showLoginPrompt, for example, starts LoginActivity and then dismisses
 * it. Call setYesOnclickListener before the user can tap the button.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 其他地方登录启  退出弹窗
 */
public class OtherLocalDialog extends Dialog {

    private String descText;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.yes)
    Button mYes;
    private YesClickListener yesListener;

    /**
     * 设置yes按钮
     */
    public void setYesOnclickListener(YesClickListener yesListener) {
        this.yesListener = yesListener;
    }

    public OtherLocalDialog(Context context, String desc) {
        super(context, R.style.MyDialog);

        this.descText = desc;
        // With cancelling off, the back key does not close the dialog, so the yes listener is the
        // way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_local);
        ButterKnife.bind(this, this);

        // Set after binding, since mTvDesc is null until ButterKnife.bind returns.
        mTvDesc.setText(descText);
    }

    @OnClick(R.id.yes)
    public void onViewClicked() {
        // Calls the listener directly, so it must already be set.
        yesListener.onYesClick();
    }

    public interface YesClickListener {
        void onYesClick();
    }
}

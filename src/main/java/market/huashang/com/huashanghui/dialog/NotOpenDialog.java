/*
 * Shows a fixed notice from its layout, sized to the screen width less side padding, and closes
 * when the OK view is tapped. Unlike HSBPayDialog, it sizes the window in onCreate after setting
 * the content, using the same 57-pixel padding and MATCH_PARENT width.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;

/**
 * 未开通弹窗
 */
public class NotOpenDialog extends Dialog {
    private Context context;

    public NotOpenDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_open);
        // Binding here attaches the OK click listener; the dialog has no view fields to fill.
        ButterKnife.bind(this, this);

        // Runs after setContentView, so the new layout params apply to the inflated content.
        setupWindow();
    }
    /**
     * 调整弹窗大小
     */
    private void setupWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(57, 0, 57, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The only action is closing the dialog; no result or callback reaches the caller.
        dismiss();
    }
}

/*
 * Collects a feedback message and sends it to the server. Views are looked up by hand in initData,
 * and one click handler serves both the back arrow and the submit button. Submit trims the text,
 * refuses blank input with a toast, and otherwise posts it with UserResponseRequest. On return
 * code "200" the server's message is shown and the screen closes. Codes 6001 to 6003 open the
 * login dialog, and other codes or a failed request show a toast.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.UserResponseRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 用户反馈
 */
public class UserResponseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in initData and read on every submit click.
     */
    private EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_response;
    }

    @Override
    protected void initData() {
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bnt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id is handled as submit, since only the back arrow and the submit button
        // register this listener.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String content = mEtContent.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and is never sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入反馈内容");
            return;
        }
        new UserResponseRequest(this, content).execute2(new BaseRequest.ResponseCallback<MsgBean>() {
            @Override
            public void onResponse(MsgBean bean, int id, int tag) {
                String code = bean.getReturn_code();
                if (code.equals("200")) {
                    ToastUtils.showToast(UserResponseActivity.this, bean.getMsg());
                    // The screen closes only on success, so after an error the typed text stays
                    // available for another try.
                    finish();
                } else if (code.equals("6001") || code.equals("6002") || code.equals("6003")) {
                    LoginDialogUtils.showLoginDialog(UserResponseActivity.this, bean.getMsg());
                } else {
                    ToastUtils.showToast(UserResponseActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(UserResponseActivity.this, "服务器忙,请稍后再试");
            }
        }, 0);
    }
}

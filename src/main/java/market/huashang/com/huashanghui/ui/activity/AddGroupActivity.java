/*
 * Lets a user join a group through an external app and, when that app can be launched, reports the
 * join to the server with the user's stored phone number. The join button accepts at most one
 * press per ten seconds. An accepted press runs createGroup, which calls joinQqGroup to fire the
 * launch Intent and sends AddGvcRequest only if the launch succeeded.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.AddGvcRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.EnterHSCResult;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class AddGroupActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last accepted join press; it starts at 0, so the first press
     * always passes the ten-second check.
     */
    private long lastClickTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @OnClick({R.id.iv_back, R.id.btn_addgroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_addgroup:
                // Example: a press accepted at time t sets lastClickTime to t; a press at t+4000
                // gives 4000, which is below 10000, so a toast is shown; a press at t+10000 is
                // accepted.
                long clickTime = System.currentTimeMillis();
                long res = clickTime - lastClickTime;
                if (res < 10000) {
                    ToastUtils.showToast(AddGroupActivity.this, "操作太频繁,请稍后再试!");
                } else {
                    // Updated only on accepted presses, so rejected presses do not extend the
                    // wait.
                    lastClickTime = clickTime;
                    createGroup();
                }
                break;
        }
    }

    private void createGroup() {
        String key = "YOUR_QQ_GROUP_KEY";
        // The server request is sent only when the launch Intent was started; if no app handles
        // it, nothing is reported and no message is shown.
        if (joinQqGroup(key)) {
            //新建一个用户加入退出关系提交保存
            String userPhone = PreferenceUtils.getString2(this, "user_phone");
            AddGvcRequest addGvcRequest = new AddGvcRequest(this, userPhone);
            addGvcRequest.execute2(new BaseRequest.ResponseCallback() {


                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResponse((EnterHSCResult) response, id, tag);

                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {

                }

                public void handleResponse(EnterHSCResult response, int id, int tag) {


                }
            }, 0);

        }
    }

    public boolean joinQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded after parameters that are already percent-encoded, so it
        // becomes the final value inside the encoded url parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws ActivityNotFoundException when no installed app handles this URI;
        // catching Exception turns that, or any other failure to start, into false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

}

/*
 * Shows the phone number stored locally under the "user_phone" preference key, with a back icon
 * that closes the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.view.View;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

/**
 * 账号绑定: 显示绑定的手机号
 */
public class AccountBindActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    /**
     * The phone text comes straight from local preferences with no network call, so it shows only
     * what was last saved under that key.
     */
    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_phone)).setText(PreferenceUtils.getString2(this, "user_phone"));
    }
}

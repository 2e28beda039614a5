/*
 * Menu screen for account security. Its click handler closes the screen for the back icon, and
 * sends each of the two setting rows to the activity that revises the login password or the trade
 * password.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.view.View;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;

/**
 * 账户安全: 修改登录密码, 修改交易密码
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initData() {
        // The activity is the one listener for all three views, and onClick tells them apart by
        // view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.siv_login_password).setOnClickListener(this);
        findViewById(R.id.siv_trade_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.siv_login_password:
                startActivity(new Intent(this, ReviseLoginPasswordActivity.class));
                break;
            case R.id.siv_trade_password:
                startActivity(new Intent(this, ReviseTradepasswordActivity.class));
                break;
        }
    }
}

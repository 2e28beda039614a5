/*
 * Shows the string passed under the intent extra "info" in the tv_info view. It is filled once,
 * when initData runs.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;

public class EWCodeInfoActivity extends BaseActivity {

    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initData() {
        String info = getIntent().getStringExtra("info");
        mTvInfo.setText(info);
    }

}

/*
 * Supplies only its layout to BaseActivity and adds no behaviour of its own.
 */
package market.huashang.com.huashanghui.ui.activity;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;

/***
 * 手机话费充值界面
 */
public class HuaFeiActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_fei;
    }
}

/*
 * Shows the installed app's version name on an about screen, and closes when the back icon is
 * tapped.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;

/**
 * 关于我们: 显示版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup throws, the catch only prints the trace, and the version text stays as the
            // layout left it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Main screen with four tabs. Each tab is a fragment shown inside the fl_container frame, and each
 * tab's tag is its title. initData registers this activity with EventBus and builds the tabs. A
 * "scanner" event opens ScannerActivity, and its result goes either to the pay helper or to a QR
 * info screen. The back key first returns to the home tab, then needs a second press within two
 * seconds to exit. A key listener set from outside gets the first chance at each key press.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.ui.fragment.GvcFragment;
import market.huashang.com.huashanghui.ui.fragment.HomeFragment;
import market.huashang.com.huashanghui.ui.fragment.MineFragment;
import market.huashang.com.huashanghui.ui.fragment.WaiHuiBaoFragment;
import market.huashang.com.huashanghui.utils.ActivityInitializer;
import market.huashang.com.huashanghui.utils.ScannerPayHelper;
import market.huashang.com.huashanghui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：主页
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tabHost)
    FragmentTabHost mTabHost;
    /**
     * Starts at 0, so the first back press on the home tab is always more than 2000 ms later and
     * shows the prompt.
     */
    private long lastBackPressTime;
    /**
     * Holds the tag of the selected tab. Tags are the entries of tabTitles, so "首页" is the first
     * tab.
     */
    private String currentTab = "首页";
    String[] tabTitles = {"首页", "GVC", "商城", "我的"};
    int[] tabIcons = {R.drawable.selector_table_host_home, R.drawable.selector_table_host_gvc, R.drawable.selector_table_host_foreign, R.drawable.selector_table_host_mine};
    /**
     * tabTitles, tabIcons and tabFragments are read with the same index. They must keep the same
     * length and order, or tabs get the wrong icon or fragment.
     */
    Class[] tabFragments = new Class[]{HomeFragment.class, GvcFragment.class, WaiHuiBaoFragment.class, MineFragment.class};
    private Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of everything the base class does in
        // onCreate.
        ActivityInitializer.init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_container);
        // setShowDividers exists from API 11 onward, which is why the check is for greater than
        // API 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            // The title is used both as the tab tag and as the indicator text. The tag is what
            // onTabChanged passes in and what onBackPressed compares with.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            mTabHost.addTab(tabSpec, tabFragments[i], null);
        }
        mTabHost.setOnTabChangedListener(this);
    }

    private View createTabView(int index) {
        View view = View.inflate(this, R.layout.indicotor_view, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView title = view.findViewById(R.id.tab_title);
        imageView.setImageResource(tabIcons[index]);
        title.setText(tabTitles[index]);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData, so the bus no longer delivers
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ValueHolder valueHolder) {
        // Only the value "scanner" is handled. Any other value is ignored.
        switch (valueHolder.getValue()) {
            case "scanner":
                openScanner();
                break;
        }
    }

    private void openScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        startActivityForResult(intent, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 matches openScanner. Results for other requests, or without data, are
        // ignored.
        if (requestCode == 2000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {//扫描
                    String str = bundle.getString("result_string");
                    // A scan that starts with "pay" is a payment code. For example, "pay12345"
                    // passes "12345" to ScannerPayHelper. Any other text is shown in
                    // EWCodeInfoActivity.
                    if (str.startsWith("pay")){
                        String payCode = str.substring(3,str.length());
                        ScannerPayHelper.openScannerPay(context,payCode);
                    }else{
                        Intent intent = new Intent(context,EWCodeInfoActivity.class);
                        intent.putExtra("info",str);
                        startActivity(intent);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showToast(context, "解析二维码失败");
                }

            }
        }
    }

    //退出方式(返回键)
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // On any tab except home, back only switches to tab 0. On home, a press more than 2000 ms
        // after the last one shows the prompt and restarts the timer. A press within 2000 ms
        // exits.
        if (!currentTab.equals("首页")) {
            mTabHost.setCurrentTab(0);
        } else if ((now - lastBackPressTime) > 2000) {
            ToastUtils.showToast(MainActivity.this, "再点一次确认退出");
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTab = tabId;
    }

    /**
     * 切换tab
     *
     * @param position
     */
    public void selectTab(int position) {
        // Public so the hosted fragments can switch tabs. The position indexes into the tab order
        // built in initData.
        mTabHost.setCurrentTab(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener is asked first. If it returns true, the key counts as handled and super is
        // not called.
        if (keyListener != null)
            return keyListener.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    public void setKeyListener(KeyEventListener keyListener) {
        this.keyListener = keyListener;
    }

    private KeyEventListener keyListener;

    public interface KeyEventListener {
        boolean handleKeyDown(int keyCode, KeyEvent event);
    }
}

/*
 * Base for activities. It records every created instance in one static list shared by all
 * subclasses and lets a subclass finish all the others. Subclasses supply the layout id and may
 * override initData.
 */
package market.huashang.com.huashanghui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Activity基类: 设置布局, 绑定控件, 然后调用initData()
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 打开着的Activity
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the list holds each activity between those
        // two calls.
        activities.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    /**
     * 关闭除自己以外所有打开着的Activity
     */
    protected void unregisterActivity() {
        // The loop runs over a copy so that removals from the shared list by onDestroy cannot
        // disturb it; the calling activity itself is skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != this) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }
}

/*
 * Base for fragments that build their view in code, bind it with ButterKnife, and run their setup
 * once the host activity has been created.
 */
package market.huashang.com.huashanghui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类: createContentView()的布局绑定控件, Activity创建后调用onAfterActivityCreated()
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here so that createContentView and later callbacks can use context; it stays null
        // until onCreateView runs.
        context = getActivity();
        View view = createContentView();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onAfterActivityCreated();
    }

    protected abstract View createContentView();

    protected abstract void onAfterActivityCreated();
}

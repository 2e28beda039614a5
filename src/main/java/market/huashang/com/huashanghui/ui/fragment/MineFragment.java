/*
 * Supplies a MineFragmentView built in code. Unlike the home and member tabs, it builds a new view
 * on every onCreateView call, so nothing from an earlier view instance is kept.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import market.huashang.com.huashanghui.widget.MineFragmentView;

public class MineFragment extends Fragment {

    private MineFragmentView mineView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mineView = new MineFragmentView(getContext());
        return mineView;

    }
}

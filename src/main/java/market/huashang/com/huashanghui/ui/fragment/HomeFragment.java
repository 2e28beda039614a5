/*
 * Supplies a HomeFragmentView built in code instead of from a layout. The view is created on the
 * first onCreateView only, and later calls return the same instance, so its state lasts as long as
 * this fragment object.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import market.huashang.com.huashanghui.widget.HomeFragmentView;

public class HomeFragment extends Fragment {
    private HomeFragmentView homeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (homeView == null) {
            homeView = new HomeFragmentView(getContext());
            return homeView;
        } else {
            return homeView;

        }
    }
}

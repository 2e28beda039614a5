/*
 * Supplies a MemberCenterView built in code instead of from a layout. It is created on the first
 * onCreateView only, and later calls return that same instance, so its state lasts as long as this
 * fragment object.
 */
package market.huashang.com.huashanghui.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import market.huashang.com.huashanghui.widget.MemberCenterView;

public class MemBerFragment extends Fragment {

    private MemberCenterView memberView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (memberView == null) {
            memberView = new MemberCenterView(getContext());
            return memberView;
        } else {
            return memberView;
        }
    }
}

/*
 * Displays the merchant's orders as four swipeable tabs and opens the add-order form from a
 * toolbar button. initData builds the page fragments and their tab titles and links them to the
 * pager and tab strip. onStart sets the same adapter again each time the screen becomes visible.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.adapter.MerchantOrderAdapter;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.ui.fragment.OrderPassFragment;
import market.huashang.com.huashanghui.ui.fragment.OrderUnPassFragment;
import market.huashang.com.huashanghui.ui.fragment.WaitCheckFragment;
import market.huashang.com.huashanghui.ui.fragment.WaitProcessFragment;

public class BusinessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_add_order)
    ImageView mIvAddOrder;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private MerchantOrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_business;
    }

    @Override
    protected void initData() {
        // Fragments and titles are matched by index, so the first title labels the first page;
        // both lists must keep the same length and order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WaitProcessFragment());
        fragments.add(new WaitCheckFragment());
        fragments.add(new OrderPassFragment());
        fragments.add(new OrderUnPassFragment());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("待处理");
        titles.add("待审核");
        titles.add("已通过");
        titles.add("未通过");
        orderAdapter = new MerchantOrderAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(orderAdapter);
        // The tab strip reads its tabs from the pager, so the pager needs its adapter first.
        mViewpagertab.setViewPager(mViewpager);
    }


    private Context context = this;

    @OnClick({R.id.iv_back, R.id.iv_add_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_order:
                // Opens the form without waiting for a result; returning here goes through
                // onStart.
                Intent intent = new Intent(context, AddOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setting the adapter again each time the screen is shown makes the pager rebuild its
        // pages, for example after coming back from the add-order form.
        mViewpager.setAdapter(orderAdapter);
        mViewpagertab.setViewPager(mViewpager);
    }


}

/*
 * Shows the details of one order handed over by the launching screen. initData reads the
 * serialized order from the "orderlistBean" extra, copies its fields into the bound text views and
 * styles the state view from the order's audit code. The back image closes the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.CommerceOrderListBean;

public class OrderInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_fuwufei)
    TextView mTvFuwufei;
    @BindView(R.id.tv_earn_white)
    TextView mTvEarnWhite;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_yuanyin)
    TextView mTvYuanyin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra must hold a CommerceOrderListBean.DataBean.OrderlistBean; any other serialized
        // type fails this cast with a ClassCastException.
        CommerceOrderListBean.DataBean.OrderlistBean orderlistBean = (CommerceOrderListBean.DataBean.OrderlistBean) intent.getSerializableExtra("orderlistBean");
        String username = orderlistBean.getUsername();
        String orderid = orderlistBean.getOrderid();
        String orderPrice = orderlistBean.getCommodityprice();
        String fuwufei = orderlistBean.getFeilv();
        String earnWhite = orderlistBean.getUserwhite();
        String state = orderlistBean.getAudit();
        String msg = orderlistBean.getMsg();
        String ordername = orderlistBean.getProduct();
        mTvOrderNumber.setText(orderid);
        mTvUserName.setText(username);
        mTvOrderName.setText(ordername);
        mTvOrderPrice.setText(orderPrice);
        // The rate is shown as a percentage by appending a sign, so a value of "0.6" displays as
        // "0.6%".
        mTvFuwufei.setText(fuwufei + "%");
        mTvEarnWhite.setText(earnWhite);
        // Audit codes "0", "1" and "2" each set their own label and text color; any other code
        // leaves the state view as the layout defines it. Only code "2" reveals the reason row and
        // fills the description with the order's message, so mTvDesc is left untouched for the
        // other codes.
        switch (state) {

            case "0":
                mTvState.setText("待审核");
                mTvState.setTextColor(Color.parseColor("#e66e08"));
                break;
            case "1":
                mTvState.setText("通过");
                mTvState.setTextColor(Color.parseColor("#187cf1"));
                break;
            case "2":
                mTvState.setText("未通过");
                mTvState.setTextColor(Color.parseColor("#e00e08"));
                mTvYuanyin.setVisibility(View.VISIBLE);
                mTvDesc.setText(msg);
                break;
        }


    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

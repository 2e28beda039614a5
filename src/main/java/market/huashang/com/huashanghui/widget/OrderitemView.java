/*
 * Shows one order row. The constructor inflates the item layout into this view and binds its text
 * views. setData then copies the order id, buyer and product into those views, maps the audit code
 * to a status label and color, and formats the timestamp. setData writes to the bound fields, so
 * it can only run after construction.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.CommerceOrderListBean;

public class OrderitemView extends RelativeLayout {
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.et_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_merchandise_name)
    TextView mTvMerchandiseName;
    @BindView(R.id.tv_order_times)
    TextView mTvOrderTimes;

    public OrderitemView(Context context) {
        this(context, null);
    }

    public OrderitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are attached directly to this view, and ButterKnife.bind then
        // searches them for the annotated ids.
        View.inflate(context, R.layout.item_order, this);
        ButterKnife.bind(this, this);
    }

    public void setData(CommerceOrderListBean.DataBean.OrderlistBean orderlistBean) {
        String product = orderlistBean.getProduct();
        String buyer = orderlistBean.getBuyer();
        String orderid = orderlistBean.getOrderid();
        String timeline = orderlistBean.getTimeline();
        String audit = orderlistBean.getAudit();

        mTvOrderNumber.setText(orderid);
        mTvOrderName.setText(buyer);
        mTvMerchandiseName.setText(product);


        // The audit codes "3", "0", "1" and "2" each set their own label and color. Any other code
        // leaves the state view as it was, and a null code throws NullPointerException from the
        // string switch.
        switch (audit) {
            case "3":
                mTvOrderState.setText("待处理");
                mTvOrderState.setTextColor(Color.parseColor("#ff6701"));
                break;
            case "0":
                mTvOrderState.setText("待审核");
                mTvOrderState.setTextColor(Color.parseColor("#e66e08"));
                break;
            case "1":
                mTvOrderState.setText("已通过");
                mTvOrderState.setTextColor(Color.parseColor("#167bf1"));
                break;
            case "2":
                mTvOrderState.setText("未通过");
                mTvOrderState.setTextColor(Color.parseColor("#e00e08"));
                break;

        }


        //将时间戳转为时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        Date date = new Date();
        // timeline holds seconds since the epoch, so it is multiplied by 1000 for Date. For
        // example, "1500000000" becomes 1500000000000 ms. A null or non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        date.setTime(Long.parseLong(timeline) * 1000);
        String format = sdf.format(date);
        mTvOrderTimes.setText(format);

    }
}

/*
 * Shows one order row: it inflates the item layout into itself and binds three text views, then
 * setData fills them with the order id, the buyer name and a formatted date.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.CommerceOrderListBean;

public class BusinessItemView extends RelativeLayout {
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.buy_name)
    TextView mBuyName;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public BusinessItemView(Context context) {
        this(context, null);
    }

    public BusinessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_business, this);
        ButterKnife.bind(this, this);
    }

    public void setData(CommerceOrderListBean.DataBean.OrderlistBean data) {
        String orderid = data.getOrderid();
        String username = data.getUsername();
        String timeline = data.getTimeline();
        mTvOrderNumber.setText(orderid);
        mBuyName.setText(username);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // timeline is parsed as whole seconds and scaled to milliseconds, so 1500 becomes
        // 1,500,000. Text that is not a number throws NumberFormatException. The date is printed
        // as yyyy-MM-dd in the device's default time zone.
        date.setTime(Long.parseLong(timeline) * 1000);
        String format = sdf.format(date);
        mTvTime.setText(format);

    }
}

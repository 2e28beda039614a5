/*
 * One row of the shopping-points log. The constructor inflates item_white_adapter into this layout
 * and keeps its three text views. setData fills them from a log entry: the date, the description,
 * and the amount, prefixed "+" in blue for type "1" or "-" in orange for any other type.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.ShoppingIntegralBean;

/**
 * 消费积分记录的一行: date, description and signed amount ("1" credit, else debit).
 */
public class ShoppingIntegralView extends RelativeLayout {
    private TextView mTvTime;
    private TextView mTvType;
    private TextView mTvMoney;

    public ShoppingIntegralView(Context context) {
        super(context);
        inflate(context, R.layout.item_white_adapter, this);
        mTvTime = findViewById(R.id.tv_time);
        mTvType = findViewById(R.id.tv_type);
        mTvMoney = findViewById(R.id.tv_money);
    }

    public void setData(ShoppingIntegralBean.DataBean.ShoppingLogBean data) {
        // timeline 为秒
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(data.getTimeline()) * 1000)));
        // The description and amount are shown as received; only the sign and colour depend on the
        // type.
        mTvType.setText(data.getDesc());
        // Calling equals on the literal means a null type does not throw and is shown as a debit.
        boolean credit = "1".equals(data.getType());
        mTvMoney.setText((credit ? "+" : "-") + data.getNum());
        mTvMoney.setTextColor(Color.parseColor(credit ? "#167bf1" : "#ff6701"));
    }
}

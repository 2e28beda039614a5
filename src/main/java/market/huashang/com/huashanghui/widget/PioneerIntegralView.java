/*
 * Shows one entry of a points log. The constructor inflates the item layout and binds the time,
 * type and amount views. setData then writes the date, the description and a signed, colored
 * amount. setData depends on those bound fields, so it must follow construction.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.PioneerIntegralBean;

public class PioneerIntegralView extends RelativeLayout {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    public PioneerIntegralView(Context context) {
        this(context, null);
    }

    public PioneerIntegralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_white_adapter, this);
        ButterKnife.bind(this, this);
    }

    //用来从外部接收数据
    public void setData(PioneerIntegralBean.DataBean.RedLogBean data) {
        String timeline = data.getTimeline();
        String type = data.getType();
        String num = data.getNum();
        String desc = data.getDesc();

        //将时间戳转为时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // The timestamp is in seconds and is scaled to milliseconds. Only the date part is shown,
        // in the default time zone. A null or non-numeric value throws.
        date.setTime(Long.parseLong(timeline) * 1000);
        String format = sdf.format(date);

        mTvTime.setText(format);
        // The type view shows the description text, while the type code only decides the amount's
        // sign below.
        mTvType.setText(desc);

        // Type "1" adds a plus sign and type "2" a minus sign, each with its own color. Other
        // codes leave the amount text as it was, and a null code throws.
        switch (type) {
            case "1":
                mTvMoney.setText("+"+num);
                mTvMoney.setTextColor(Color.parseColor("#167bf1"));
                break;
            case "2":
                mTvMoney.setText("-"+num);
                mTvMoney.setTextColor(Color.parseColor("#ff6701"));
                break;

        }
    }
}

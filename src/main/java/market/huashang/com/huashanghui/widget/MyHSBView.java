/*
 * One row of a score history list. The constructor inflates the item layout and binds the time,
 * type and amount labels. setData turns the log's timestamp into a yyyy-MM-dd date, shows its
 * description, and shows the amount with a plus sign in blue or a minus sign in orange, depending
 * on the log's type.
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
import market.huashang.com.huashanghui.bean.SelectScoreResult;

public class MyHSBView extends RelativeLayout {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    public MyHSBView(Context context) {
        this(context, null);
    }

    public MyHSBView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_white_adapter, this);
        ButterKnife.bind(this, this);
    }

    public void setData(SelectScoreResult.Data.ScoreLog scoreLog) {
        String timeline = scoreLog.getTimeline();
        String type = scoreLog.getType();
        String num = scoreLog.getNum();
        String desc = scoreLog.getDesc();
        // The date uses the device's default time zone and locale, so one timestamp can show a
        // different day on devices set to different zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // timeline is taken as whole seconds and multiplied by 1000 to get the milliseconds Date
        // expects. A null or non-numeric value makes Long.parseLong throw NumberFormatException.
        date.setTime(Long.parseLong(timeline) * 1000);
        String time = format.format(date);
        mTvTime.setText(time);
        mTvType.setText(desc);
        // type must be non-null, or the string switch throws NullPointerException. Only "1" counts
        // as income, e.g. num "20" shows "+20". Any other value, including "0" or "", shows "-20".
        switch (type) {
            case "1":
                mTvMoney.setText("+" + num);
                mTvMoney.setTextColor(Color.parseColor("#167bf1"));
                break;
            default:
                mTvMoney.setText("-" + num);
                mTvMoney.setTextColor(Color.parseColor("#ff6701"));
                break;
        }
    }
}

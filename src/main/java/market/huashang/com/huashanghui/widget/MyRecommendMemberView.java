/*
 * One row of the recommended-members list. The constructor inflates the item layout and binds its
 * views. setData loads the member's head photo through Glide with a placeholder and rounded
 * corners. It then shows the name, the VIP label and the join date as yyyy-MM-dd, and finally
 * picks a rank badge from the vip code.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.bean.MyRecommendMemberBean;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;

public class MyRecommendMemberView extends RelativeLayout {
    @BindView(R.id.cv_icon)
    ImageView mCvIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public MyRecommendMemberView(Context context) {
        this(context, null);
    }

    public MyRecommendMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_my_recommmend, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The item must be non-null. Its timeline must be numeric and its vip non-null, or the parsing
     * and the string switch below throw.
     */
    public void setData(MyRecommendMemberBean.DataBean.ListBean list) {
        String icon = list.getHeadphoto();
        String vip = list.getVip();
        String uname = list.getUname();
        String viplabel = list.getViplabel();
        String timeline = list.getTimeline();
        // The placeholder image shows until the photo loads or if the load fails. The loading runs
        // asynchronously, after the text fields below have been set.
        Glide.with(getContext()).load(icon).placeholder(R.mipmap.temp).transform(new RoundedCornerTransform(getContext(), 50)).into(mCvIcon);

        mTvUserName.setText(uname);
        mTvMemberName.setText(viplabel);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // timeline is in seconds since the epoch, so it is multiplied by 1000 for Date. The date
        // is formatted in the device's default time zone.
        date.setTime(Long.parseLong(timeline) * 1000);
        String time = format.format(date);
        mTvTime.setText(time);
        int vipRank = -1;
        // vip must be non-null. "0", "1" and "2" map to rank images. Any other value leaves
        // vipRank at -1, which matches no case below, so mIvRank keeps whatever image it already
        // showed.
        switch (vip) {
            case "0":
                vipRank = 0;
                break;
            case "1":
                vipRank = 1;
                break;
            case "2":
                vipRank = 2;
                break;
        }
        switch (vipRank) {
            case 0:
                mIvRank.setImageResource(R.mipmap.zhucehuiyuan);
                break;
            case 1:
                mIvRank.setImageResource(R.mipmap.chuangyehuiyuan);
                break;
            case 2:
                mIvRank.setImageResource(R.mipmap.chuangxinhuiyuan);
                break;
        }
    }
}

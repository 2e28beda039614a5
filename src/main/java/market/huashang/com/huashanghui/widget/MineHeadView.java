/*
 * A header card for the user's account. The constructor inflates the layout and binds its views.
 * It then loads the avatar from a fixed file on external storage and shows the stored phone number
 * with its middle digits masked. setData(UserBean) fills the balance labels and saves the money
 * value to preferences under HSB. Taps on the avatar, the QR icon and the six balance rows open
 * the matching activity, except the QR icon, which posts a "scanner" event. Each time the window
 * regains focus the avatar is read from the file again.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.model.ValueHolder;
import market.huashang.com.huashanghui.bean.UserBean;
import market.huashang.com.huashanghui.ui.activity.HSBRecapitulationActivity;
import market.huashang.com.huashanghui.ui.activity.InitialScoreActivity;
import market.huashang.com.huashanghui.ui.activity.MineDataActivity;
import market.huashang.com.huashanghui.ui.activity.PioneerIntegralActivity;
import market.huashang.com.huashanghui.ui.activity.ShopIntegralActivity;
import market.huashang.com.huashanghui.ui.activity.TCCAssetActivity;
import market.huashang.com.huashanghui.ui.activity.WhiteIntegralActivity;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.BitmapUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class MineHeadView extends RelativeLayout {
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_my_hsb)
    TextView mTvMyHsb;
    @BindView(R.id.tv_white)
    TextView mTvWhite;
    @BindView(R.id.tv_pioneer)
    TextView mTvPioneer;
    @BindView(R.id.tv_shopping)
    TextView mTvShopping;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.tv_yuanshijifen)
    TextView mTvYuanshijifen;
    @BindView(R.id.tv_tcc)
    TextView mTvTcc;
    /**
     * This is the preference key under which setData stores the latest money value, so other
     * screens can read it without a UserBean.
     */
    public static String HSB = "hsb_login";

    public MineHeadView(Context context) {
        this(context, null);
    }

    public MineHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before ButterKnife.bind, and both must run before initPhotos
        // and setText. Otherwise mIvUserIcon and mTvPhone are still null and the next lines throw
        // NullPointerException.
        inflate(context, R.layout.view_mine_head, this);
        ButterKnife.bind(this, this);

        initPhotos(context);
        String phone = PreferenceUtils.getString2(context, "user_phone");
        // Characters 3 to 6 are masked, e.g. "13812345678" gives "138****5678". A phone shorter
        // than 7 characters is shown as it is.
        String phonenumber = phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
        mTvPhone.setText(phonenumber);
    }

    /**
     * Shows the cached avatar file. If the file is missing it asks AvatarDownloader for it, which
     * shows it once written; the decode below still runs right away. BitmapFactory.decodeFile
     * returns null for a file it cannot read.
     */
    private void initPhotos(Context context) {
        String user_icon = PreferenceUtils.getString2(context, "touxiang");
        // The avatar always lives at user_icon/a.jpg under the external storage root. The
        // "touxiang" preference holds only the address passed to the downloader.
        File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
        if (!file.exists()) {
            AvatarDownloader.downloadAvatar(context, user_icon, mIvUserIcon);
        }
        Bitmap bitmap = BitmapUtils.processBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        mIvUserIcon.setImageBitmap(bitmap);
    }

    /**
     * One handler serves all eight clickable ids. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.iv_user_icon, R.id.iv_erweima, R.id.rl_myhsb, R.id.rl_yuanshijifen, R.id.rl_tcc, R.id.rl_baijifen, R.id.rl_chuangyejifen, R.id.rl_gouwujifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                getContext().startActivity(new Intent(getContext(), MineDataActivity.class));
                break;
            case R.id.iv_erweima:
                startScanner();
                break;
            case R.id.rl_myhsb:
                getContext().startActivity(new Intent(getContext(), HSBRecapitulationActivity.class));
                break;
            case R.id.rl_yuanshijifen:
                getContext().startActivity(new Intent(getContext(), InitialScoreActivity.class));
                break;
            case R.id.rl_baijifen:
                getContext().startActivity(new Intent(getContext(), WhiteIntegralActivity.class));
                break;
            case R.id.rl_chuangyejifen:
                getContext().startActivity(new Intent(getContext(), PioneerIntegralActivity.class));
                break;
            case R.id.rl_gouwujifen:
                getContext().startActivity(new Intent(getContext(), ShopIntegralActivity.class));
                break;
            case R.id.rl_tcc:
                getContext().startActivity(new Intent(getContext(), TCCAssetActivity.class));
                break;
        }
    }

    private void startScanner() {
        // This view does not start a scan itself. It only posts a ValueHolder carrying "scanner"
        // to the default EventBus, so nothing happens unless some registered subscriber handles
        // that event.
        EventBus.getDefault().post(new ValueHolder("scanner"));
    }

    private String mMoney;

    /**
     * userBean must be non-null. Its toString() is called first for the log line. The "red" value
     * is shown in the pioneer label, and "initial" goes to the label with the yuanshijifen id.
     */
    public void setData(UserBean userBean) {
        Log.i("xiong", "data===" + userBean.toString());

        mMoney = userBean.getMoney();
        String white = userBean.getWhite();
        String red = userBean.getRed();
        String shopping = userBean.getShopping();
        String initial = userBean.getInitial();
        String tcc = userBean.getTcc();

        mTvMyHsb.setText(mMoney);
        mTvWhite.setText(white);
        mTvPioneer.setText(red);
        mTvShopping.setText(shopping);
        mTvYuanshijifen.setText(initial);
        mTvTcc.setText(tcc);
        // The saved value is the same string shown in mTvMyHsb, even when it is null or empty.
        PreferenceUtils.putString(getContext(), HSB, mMoney);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // A file the downloader has written since the last read is only shown when the window next
        // gains focus, because focus loss is ignored.
        if (hasWindowFocus) {
            initPhotos(getContext());
        }
    }
}

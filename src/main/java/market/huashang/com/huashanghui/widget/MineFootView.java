/*
 * Forms the lower half of the personal page: setting rows that each open a screen or a dialog,
 * plus labels filled from a UserBean. The constructor inflates and binds the layout, then hides
 * the merchant collection row according to a stored preference. setData later fills the right-hand
 * texts and stores the member level that the upgrade dialog receives when its row is tapped. Every
 * bound row's click goes through onViewClicked, which maps the view id to an activity or dialog.
 * checkUp and goToMarket form a version-check path: a server version above the installed version
 * code leads to a confirm dialog that opens the store page.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.AppUpdateRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.bean.AppUpDateBean;
import market.huashang.com.huashanghui.bean.UserBean;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.ui.activity.AddGroupActivity;
import market.huashang.com.huashanghui.ui.activity.HelpCenterActivity;
import market.huashang.com.huashanghui.ui.activity.InviteFriendActivity;
import market.huashang.com.huashanghui.ui.activity.MerchantActivity;
import market.huashang.com.huashanghui.ui.activity.MineActivity;
import market.huashang.com.huashanghui.ui.activity.MyBankCardActivity;
import market.huashang.com.huashanghui.ui.activity.MyMsgActivity;
import market.huashang.com.huashanghui.ui.activity.MyRecommendMemberActivity;
import market.huashang.com.huashanghui.ui.activity.SettingActivity;
import market.huashang.com.huashanghui.ui.activity.UserResponseActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.utils.VersionUtils;

import okhttp3.Call;

public class MineFootView extends RelativeLayout {

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.siv_my_recommend)
    SettingView mSivMyRecommend;
    @BindView(R.id.siv_user_up)
    SettingView mSivUserUp;
    @BindView(R.id.siv_invite_friend)
    SettingView mSivInviteFriend;
    @BindView(R.id.siv_help_center)
    SettingView mSivHelpCenter;
    @BindView(R.id.siv_user_response)
    SettingView mSivUserResponse;
    @BindView(R.id.siv_setting)
    SettingView mSivSetting;
    @BindView(R.id.tv_my_recommend)
    TextView mTvMyRecommend;
    @BindView(R.id.siv_mine_shoukuan)
    SettingView mSivMineShoukuan;
    @BindView(R.id.siv_shouhu_shoukuan)
    SettingView mSivShouhuShoukuan;
    @BindView(R.id.siv_my_msg)
    SettingView mSivMyMsg;
    @BindView(R.id.siv_mine_mybankcard)
    SettingView mSivMineMybankcard;
    @BindView(R.id.add_group)
    SettingView mAddGroup;
    /**
     * Stays 0 until setData runs, so tapping the upgrade row before data arrives opens the dialog
     * with level 0.
     */
    private int vipLevel;

    public MineFootView(Context context) {
        this(context, null);
    }

    public MineFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_mine_foot, this);
        ButterKnife.bind(this, view);
        // init must follow binding because it touches mSivShouhuShoukuan.
        init();
    }

    private void init() {
        // Only the exact stored value "0" hides the merchant collection row; any other value
        // leaves the row as the layout defines it.
        boolean state = PreferenceUtils.getString2(getContext(), "merchant_state").equals("0");
        if (state) {
            mSivShouhuShoukuan.setVisibility(GONE);
        }
    }

    @OnClick({R.id.siv_my_recommend, R.id.siv_mine_shoukuan, R.id.siv_shouhu_shoukuan, R.id.siv_my_msg,
            R.id.siv_help_center, R.id.add_group,R.id.siv_setting, R.id.iv_setting,
            R.id.siv_invite_friend, R.id.siv_user_response, R.id.siv_user_up, R.id.siv_mine_mybankcard})
    public void onViewClicked(View view) {
        // The gear icon and the settings row fall through to one SettingActivity case. The upgrade
        // row is the one case that opens a dialog instead of an activity, and ids not listed here
        // do nothing.
        switch (view.getId()) {
            case R.id.siv_my_recommend: // 推荐的会员
                getContext().startActivity(new Intent(getContext(), MyRecommendMemberActivity.class));
                break;
            case R.id.siv_user_up://会员升级
                new UserUpgradeDialog(getContext(), vipLevel).show();
                break;
            case R.id.siv_mine_mybankcard://我的银行卡
                getContext().startActivity(new Intent(getContext(), MyBankCardActivity.class));
                break;
            case R.id.siv_invite_friend://邀请好友
                getContext().startActivity(new Intent(getContext(), InviteFriendActivity.class));
                break;
            case R.id.siv_mine_shoukuan://进入个人收款页
                mineInto();
                break;
            case R.id.siv_shouhu_shoukuan://进入商户收款页
                shanghuInto();
                break;
            case R.id.siv_my_msg://消息通知
                getContext().startActivity(new Intent(getContext(), MyMsgActivity.class));
                break;
            case R.id.siv_help_center://帮助中心
                getContext().startActivity(new Intent(getContext(), HelpCenterActivity.class));
                break;
            case R.id.siv_user_response://用户反馈
                getContext().startActivity(new Intent(getContext(), UserResponseActivity.class));
                break;
            case R.id.add_group://加入群组
                getContext().startActivity(new Intent(getContext(), AddGroupActivity.class));
                break;
            case R.id.iv_setting:
            case R.id.siv_setting://设置
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    private void checkUp() {
        // The installed version code is read once before the request, and the anonymous callback
        // compares against that captured value.
        final int versionCode = VersionUtils.getVersionCode(getContext());
        new AppUpdateRequest(getContext()).execute2(new BaseRequest.ResponseCallback<AppUpDateBean>() {
            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(getContext(), "服务器忙,请稍后再试");
            }
            @Override
            public void onResponse(AppUpDateBean response, int id, int tag) {
                if (response.getReturn_code().equals("200")) {
                    // The server version is parsed as a double and compared with the integer code:
                    // with code 12, "13" or "12.5" opens the upgrade dialog, while "12" shows the
                    // already-latest toast.
                    double newVersion = Double.parseDouble(response.getData().getVersion());
                    if (newVersion > versionCode) {
                        goToMarket();
                    } else {
                        ToastUtils.showToast(getContext(), "已是最新版本,无需升级");
                    }
                } else {
                    // Any return code other than "200" shows the server's own message instead of
                    // comparing versions.
                    ToastUtils.showToast(getContext(), response.getMsg());
                }
            }
        }, 0);
    }

    private void goToMarket() {
        // Not cancelable, so the back key cannot close it; only the two buttons dismiss it.
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), "检测到新版本,赶快升级吧!", "升级");
        dialog.setCancelable(false);
        dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                String brand = Build.BRAND;
                Uri uri = Uri.parse("market://details?id=market.huashang.com.huashanghui");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // On Samsung devices the intent is pinned to the Samsung store's main activity
                // with the same market uri; on other brands the system picks whichever app handles
                // the market: link.
                if ("samsung".equalsIgnoreCase(brand)) {
                    intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                    intent.setData(uri);
                    getContext().startActivity(intent);
                } else {
                    getContext().startActivity(intent);
                }
                // Dismissed only after the store activity has been started.
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener(new ConfirmDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void mineInto(){
        getContext().startActivity(new Intent(getContext(), MineActivity.class));
    }

    private void shanghuInto() {
        getContext().startActivity(new Intent(getContext(), MerchantActivity.class));
    }

    /**
     * Text values go straight from the bean to the labels. The vip string is parsed with
     * Integer.parseInt, so a non-numeric value throws after the first two labels are already set
     * and before vipLevel changes.
     */
    public void setData(UserBean data) {
        String rec = data.getRec();
        mTvMyRecommend.setText(rec);
        mSivMyRecommend.setRightText(data.getUserNum());
        // Level 0 selects the first label, 2 the innovation member and any other the pioneer member.
        mSivUserUp.setRightText(Integer.parseInt(data.getVip()) == 0 ? "普通会员" : Integer.parseInt(data.getVip()) == 2 ? "创新会员" : "创业会员");
        // Parsed the same way as the label above, so the shown label and the level passed to the
        // upgrade dialog always agree.
        vipLevel = Integer.parseInt(data.getVip());
        mSivMineMybankcard.setRightText(data.getCardNum());
    }

}

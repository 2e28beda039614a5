/*
 * Builds the home screen's twelve-tile grid and routes taps through one click handler that
 * switches on the tapped view's id. Most tiles start an activity with a plain Intent. Tiles 04, 07
 * and 08 show a notice dialog built on first use. Tiles 09 and 10 both open CarSafe, and 11 opens
 * DiDi's page through its SDK. Tile 03 reads the stored merchant_state before choosing between a
 * confirm dialog and the merchant centre. The dialog field is the only state kept between taps.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sdu.didi.openapi.DIOpenSDK;

import java.util.HashMap;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.dialog.NotOpenDialog;
import market.huashang.com.huashanghui.ui.activity.BusinessActivity;
import market.huashang.com.huashanghui.ui.activity.CarSafe;
import market.huashang.com.huashanghui.ui.activity.CarryMoneyActivity;
import market.huashang.com.huashanghui.ui.activity.CommerceAuthenticateActivity;
import market.huashang.com.huashanghui.ui.activity.HuaShangCityActivity;
import market.huashang.com.huashanghui.ui.activity.InviteFriendActivity;
import market.huashang.com.huashanghui.ui.activity.MyBankCardActivity;
import market.huashang.com.huashanghui.ui.activity.SecurityActivity;
import market.huashang.com.huashanghui.ui.activity.ZhuanZhangActivity;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

public class HomeCategroryView extends RelativeLayout {



    /**
     * Null until one of the tiles that needs it is tapped, then kept for the life of this view; it
     * is created with this view's context.
     */
    private NotOpenDialog dialog;

    @BindView(R.id.ll_home_categrory01)
    LinearLayout mLlHomeCategrory01;
    @BindView(R.id.ll_home_categrory02)
    LinearLayout mLlHomeCategrory02;
    @BindView(R.id.ll_home_categrory03)
    LinearLayout mLlHomeCategrory03;
    @BindView(R.id.ll_home_categrory04)
    LinearLayout mLlHomeCategrory04;
    @BindView(R.id.ll_home_categrory05)
    LinearLayout mLlHomeCategrory05;
    @BindView(R.id.ll_home_categrory06)
    LinearLayout mLlHomeCategrory06;
    @BindView(R.id.ll_home_categrory07)
    LinearLayout mLlHomeCategrory07;
    @BindView(R.id.ll_home_categrory08)
    LinearLayout mLlHomeCategrory08;
    @BindView(R.id.ll_home_categrory09)
    LinearLayout mLlHomeCategrory09;
    @BindView(R.id.ll_home_categrory10)
    LinearLayout mLlHomeCategrory10;
    @BindView(R.id.ll_home_categrory11)
    LinearLayout mLlHomeCategrory11;
    @BindView(R.id.ll_home_categrory12)
    LinearLayout mLlHomeCategrory12;

    /**
     * Delegates to the two-argument constructor, so inflation and binding happen on either path.
     */
    public HomeCategroryView(Context context) {

        this(context, null);
    }

    public HomeCategroryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, since ButterKnife finds the twelve LinearLayouts among
        // the children added here.
        inflate(getContext(), R.layout.view_home_categrory, this);
        ButterKnife.bind(this, this);


    }

    /**
     * All twelve tile ids are registered, so each tile's tap lands here and is told apart by
     * getId.
     */
    @OnClick({R.id.ll_home_categrory01, R.id.ll_home_categrory02, R.id.ll_home_categrory05, R.id.ll_home_categrory06, R.id.ll_home_categrory03, R.id.ll_home_categrory04, R.id.ll_home_categrory07, R.id.ll_home_categrory08,R.id.ll_home_categrory09,R.id.ll_home_categrory10,R.id.ll_home_categrory11,R.id.ll_home_categrory12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_categrory01:  //提现
                // Each direct launch uses this view's context and an Intent with no extras or
                // flags, so the target activity receives no data from here.
                getContext().startActivity(new Intent(getContext(), CarryMoneyActivity.class));
                break;
            case R.id.ll_home_categrory02:  //转账
                getContext().startActivity(new Intent(getContext(), ZhuanZhangActivity.class));
                break;
            case R.id.ll_home_categrory05:  //安全中心
                getContext().startActivity(new Intent(getContext(), SecurityActivity.class));
                break;
            case R.id.ll_home_categrory06:  //邀请好友
                getContext().startActivity(new Intent(getContext(), InviteFriendActivity.class));
                break;
            // Tile 03 opens the merchant centre. Tiles 04, 07 and 08 only show the shared dialog.
            // The same instance is shown each time, not a new one per tap.
            case R.id.ll_home_categrory03:
                intoBusiness();
                break;
            case R.id.ll_home_categrory04:
                if (dialog == null) {
                    dialog = new NotOpenDialog(getContext());
                }
                dialog.show();
                break;
            case R.id.ll_home_categrory07:
                if (dialog == null) {
                    dialog = new NotOpenDialog(getContext());
                }
                dialog.show();
                break;

            case R.id.ll_home_categrory08:
                if (dialog == null) {
                    dialog = new NotOpenDialog(getContext());
                }
                dialog.show();
                break;
            case R.id.ll_home_categrory09:
               intoCheXian();
               break;
            case R.id.ll_home_categrory10:
                intoCheXian();
                break;
            case R.id.ll_home_categrory11:// 滴滴
                didi();
                break;
            case R.id.ll_home_categrory12:  // 华商城
                getContext().startActivity(new Intent(getContext(), HuaShangCityActivity.class));
                break;
        }
    }


    /**
     * 滴滴出行
     */
    private void didi() {
        // The map is passed empty, so the SDK page opens without extra parameters from this view.
        HashMap<String, String> params = new HashMap<>();
        //调用滴滴出行接口
        DIOpenSDK.showDDPage(getContext(), params);
    }

    /**
     * 跳转至车险界面
     */
    private void intoCheXian() {
        getContext().startActivity(new Intent(getContext(), CarSafe.class));
    }

    /**
     * 跳转至商业界面
     */
    private void intoBusiness() {
        // Only the exact string 0 leads to the dialog; any other stored value goes straight to
        // BusinessActivity.
        String merchant_state = PreferenceUtils.getString2(getContext(), "merchant_state");
        if (merchant_state.equals("0")){ //等于0表示没有认证,跳转到商家认证
            // A new ConfirmDialog is made on each tap, unlike the cached notice dialog. It is
            // final so the two listeners below can reach it.
            final ConfirmDialog dialog = new ConfirmDialog(getContext(),"您还未商家认证,请先认证","认证");
            dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
                @Override
                public void onYesClick() {
                    // Confirm starts the certification screen, then closes the dialog.
                    getContext().startActivity(new Intent(getContext(), CommerceAuthenticateActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.setNoOnclickListener(new ConfirmDialog.NoClickListener() {
                @Override
                public void onNoClick() {
                    // Cancel only closes the dialog, leaving the user on the home screen with
                    // nothing started.
                    dialog.dismiss();
                }
            });
            dialog.show();

        }else {
            getContext().startActivity(new Intent(getContext(), BusinessActivity.class));
        }

    }

    /**
     * 跳转至我的银行卡界面
     */
    private void intoMyBank() {
        // Starts MyBankCardActivity with a plain Intent carrying no extras, the same way the tile
        // handlers launch their screens.
        getContext().startActivity(new Intent(getContext(), MyBankCardActivity.class));

    }

}

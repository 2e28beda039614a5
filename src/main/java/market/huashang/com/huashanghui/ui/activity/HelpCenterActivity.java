/*
 * A help screen whose back icon closes it and whose call text opens a confirm dialog; confirming
 * hands the dialog's phone number to the system dialer. Both taps arrive through the one
 * onViewClicked handler.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;

public class HelpCenterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_call_me)
    TextView mTvCallMe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @OnClick({R.id.iv_back, R.id.tv_call_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_call_me:
                showCallDialog();
                break;
        }
    }

    /**
     * Builds a ConfirmDialog from a number string and a button label. The yes listener reads the
     * number back through dialog.getPhone() and fires ACTION_DIAL, which opens the dialer
     * prefilled without placing the call, then dismisses the dialog.
     */
    private void showCallDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, "4000000000", "呼叫");
        dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {
            @Override
            public void onYesClick() {
                String phone = dialog.getPhone();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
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
}

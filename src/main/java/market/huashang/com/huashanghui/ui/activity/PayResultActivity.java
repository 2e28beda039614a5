/*
 * Shows the result of a payment: the amount and receiver name arrive as string extras and are
 * written into two text views. The back image and the confirm button both just close the screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.bnt_yes)
    Button mBntYes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String total_fee = intent.getStringExtra("mTotal_fee");
        String name = intent.getStringExtra("mName");
        // The amount is prefixed with a yuan sign and a space, so an extra of "20.00" shows as "¥
        // 20.00".
        mTvMoney.setText("¥ " + total_fee);
        mTvReceiveName.setText(name);
    }

    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        // Both ids lead to finish; the switch only tells the two bound views apart.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                finish();
                break;
        }
    }
}

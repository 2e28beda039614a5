/*
 * Collects a name and an ID-card number, sends them with UserCardRequest and acts on the server's
 * return code. Taps on the back icon and on the confirm button both arrive at onViewClicked, which
 * either closes the screen or runs submit. submit checks the input, then handles the reply in an
 * anonymous callback that can write preferences and finish the activity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.UserCardRequest;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class IDCardActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.bnt_yes)
    Button mBntYes;
    /**
     * Set to the activity itself when it is constructed, so the anonymous callbacks below can use
     * it for toasts, preferences and system services.
     */
    private Context mContext = this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card;
    }


    @OnClick({R.id.iv_back, R.id.bnt_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bnt_yes:
                submit();
                break;
        }
    }

    private void submit() {
        // Both fields are trimmed first, so input made only of spaces counts as empty and is
        // rejected without sending a request.
        final String name = mEtName.getText().toString().trim();
        final String idCard = mEtIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast(mContext, "输入信息不能为空");
        } else {
            UserCardRequest idCardRequest = new UserCardRequest(mContext, name, idCard);
            // The trailing 0 is the tag passed back to both callback methods; nothing here reads
            // it.
            idCardRequest.execute2(new BaseRequest.ResponseCallback() {
                @Override
                public void onResponse(Object response, int id, int tag) {
                    handleResult((MsgBean) response, id, tag);
                }

                @Override
                public void onError(Call call, Exception e, int id, int tag) {
                    ToastUtils.showToast(mContext, "服务器忙,请稍后再试");
                }

                public void handleResult(MsgBean msgBean, int id, int tag) {
                    String return_code = msgBean.getReturn_code();
                    // On "200" the card is marked as verified in preferences ("card_id_state" =
                    // "1") and the entered name is saved as "real_name". Then the keyboard is
                    // hidden and the screen closes.
                    if (return_code.equals("200")) {
                        PreferenceUtils.putString(mContext, "card_id_state", "1");
                        PreferenceUtils.putString(mContext, "real_name", name);
                        ToastUtils.showToast(mContext, msgBean.getMsg());
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEtIdCard.getWindowToken(), 0);
                        finish();
                    } else if (return_code.equals("6001")) {
                        LoginDialogUtils.showLoginDialog(IDCardActivity.this, msgBean.getMsg());
                    } else if (return_code.equals("6002")) {
                        LoginDialogUtils.showLoginDialog(IDCardActivity.this, msgBean.getMsg());
                    } else if (return_code.equals("6003")) {
                        LoginDialogUtils.showLoginDialog(IDCardActivity.this, msgBean.getMsg());
                    } else {
                        ToastUtils.showToast(mContext, msgBean.getMsg());
                    }
                }
            }, 0);
        }

    }

}

/*
 * Drives the login screen. initData restores the last phone number and avatar from preferences,
 * and restores the password only when the stored "isChecked" flag is true. A tap on the login
 * button trims and checks both inputs, then sends a LoginRequest. On return code "200" the
 * response fields are written to preferences, MainActivity is opened and this screen is closed;
 * any other code shows the server message. The checkbox listener saves the remember state on every
 * change, and touches outside an edit field hide the keyboard.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.LoginRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.LoginBean;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.KeyboardUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.RoundedCornerTransform;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.remember_password)
    CheckBox mRememberPassword;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.bnt_yes)
    Button mBntLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_weixin)
    ImageView mIvWeixin;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_sina)
    ImageView mIvSina;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;
    // 密码是否可见
    private boolean passwordVisible;
    /**
     * Filled by attemptLogin from the trimmed input. saveLoginInfo reads them later, so it stores
     * the values that were sent, not whatever the fields hold when the response arrives.
     */
    private String phone;
    private String password;
    private Context context = this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        unregisterActivity();
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置透明状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 添加CheckBox监听器
        mRememberPassword.setOnCheckedChangeListener(this);

        // 密码框输入的内容被隐藏
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Reads the avatar URL that saveLoginInfo stored under "touxiang" on the last successful
        // login, and draws it with corner radius 200.
        String imgUrl = PreferenceUtils.getString2(context, "touxiang");
        Glide.with(context)
                .load(imgUrl)
                .transform(new RoundedCornerTransform(context,200))
                .into(mIvUserIcon);

        // 获取用户上次登录的手机号码
        String user_phone = PreferenceUtils.getString2(context, "user_phone");
        // The phone field is filled only when a non-empty number was saved, and the cursor is
        // placed after its last character.
        if (user_phone != null && user_phone.length() > 0) {
            // 显示用户上次登录的手机号码
            mEtPhone.setText(user_phone);
            // 设置手机号码输入框的光标，光标放在编辑框手机号码的结尾
            mEtPhone.setSelection(mEtPhone.getText().length());
        }
        // 获取用户上次登录的密码
        String user_pwd = PreferenceUtils.getString2(context, "user_pwd");
        // The listener is attached above, before this point, so setChecked(true) fires
        // onCheckedChanged and writes true back to "isChecked". The password is stored on every
        // successful login, but it is shown only when this flag is true.
        boolean isChecked = PreferenceUtils.getBoolean2(context, "isChecked", false);
        if (isChecked) {
            // 添加CheckBox窗口状态选中
            mRememberPassword.setChecked(true);
            // 显示用户上次登录的密码
            mEtPassword.setText(user_pwd);
            // 设置密码输入框的光标，光标放在编辑框密码框的结尾
            mEtPassword.setSelection(mEtPassword.getText().length());
        }
    }

    /**
     * All seven clickable views share this handler. The three social-login icons only show a
     * toast.
     */
    @OnClick({R.id.iv_qq, R.id.iv_weixin, R.id.iv_sina, R.id.bnt_yes, R.id.tv_register, R.id.iv_eyes, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qq://qq登录
                ToastUtils.showToast(context, "qq登录");
                break;
            case R.id.iv_weixin://微信登录
                ToastUtils.showToast(context, "微信登录");
                break;
            case R.id.iv_sina://新浪微博登录
                ToastUtils.showToast(context, "新浪登录");
                break;
            case R.id.iv_eyes:
                // passwordVisible starts false. The first tap sets it to true, showing the
                // password with the close-eyes icon. A second tap masks it again.
                passwordVisible = !passwordVisible;
                updateEyeIcon();
                break;
            case R.id.bnt_yes://登录按钮
                attemptLogin();
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(context, FindPasswordActivyty.class));
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(context, RegisterActivity.class));
                break;
        }
    }

    /**
     * 更新眼睛图标
     */
    private void updateEyeIcon() {
        // The icon shows the action a tap will take. While the password is visible, the closed eye
        // is shown.
        if (passwordVisible) {
            mIvEyes.setImageResource(R.mipmap.close_eyes);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //设置选中时密码可见
        } else {
            mIvEyes.setImageResource(R.mipmap.open_eyes);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());    //设置非选中时密码不可见
        }
    }

    /**
     * 登录
     */
    private void attemptLogin() {
        // Both inputs are trimmed, so " 138 " is sent as "138", and an input of only spaces counts
        // as empty.
        phone = mEtPhone.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        // An empty phone or password stops here, and no request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, "账号或密码不能为空");
            return;
        }
        new LoginRequest(context, phone, password).execute2(new BaseRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id, int tag) {
                // The response is cast to LoginBean, which is the type this callback expects from
                // LoginRequest.
                LoginBean loginBean = (LoginBean) response;
                handleLoginResponse(loginBean, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
                Log.d("haha", e.toString());
            }

            public void handleLoginResponse(LoginBean loginBean, int id, int tag) {
                Log.i("xiong", "登陆返回=" + loginBean.toString());
                // 状态码
                String code = loginBean.getReturn_code();
                // The code is compared as a string. Only "200" counts as success, and every other
                // value shows the server's message instead.
                if (code.equals("200")) {
                    saveLoginInfo(loginBean);
                    startActivity(new Intent(context, MainActivity.class));
                    // finish removes the login screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                } else {
                    ToastUtils.showToast(context, loginBean.getMsg());
                }
            }
        }, 0);
    }

    /**
     * Copies user, rate and token fields from the response into preferences under fixed keys, and
     * sets "is_login" to true. Any other screen that reads these keys depends on the key names
     * staying the same.
     */
    private void saveLoginInfo(LoginBean loginBean) {
        Log.i("xiong", loginBean.toString());
        //保存登录信息********************************************************************************
        String card_num = loginBean.getData().getUser().getCardNum();
        PreferenceUtils.putString(context, "card_num", card_num);
        String user_num = loginBean.getData().getUser().getUserNum();
        PreferenceUtils.putString(context, "user_num", user_num);//用户编号

        String initial = loginBean.getData().getUser().getInitial();
        PreferenceUtils.putString(context, "initial", initial);
        String tcc = loginBean.getData().getUser().getTcc();
        PreferenceUtils.putString(context, "tcc", tcc);

        String vip1 = loginBean.getData().getRate().getVip1();
        PreferenceUtils.putString(context, "vip1", vip1);
        String whiterate2 = loginBean.getData().getRate().getWhiterate2();
        PreferenceUtils.putString(context, "whiterate2", whiterate2);
        String fxb1 = loginBean.getData().getRate().getFxb1();
        PreferenceUtils.putString(context, "fxb1", fxb1);
        String fxn1 = loginBean.getData().getRate().getFxn1();
        PreferenceUtils.putString(context, "fxn1", fxn1);

        String token = loginBean.getData().getToten();
        PreferenceUtils.putString(context, "token", token);//token
        PreferenceUtils.putString(context, "user_phone", phone);//保存登录用户的账号
        // The password is saved whether or not the checkbox is ticked. The checkbox only decides
        // whether initData puts it back into the field.
        PreferenceUtils.putString(context, "user_pwd", password);//保存登录用户的密码
        String image_face_path = loginBean.getData().getUser().getHeadphoto();
        PreferenceUtils.putString(context, "touxiang", image_face_path);//保存登录用户的头像
        // The avatar URL is saved first and then downloaded again, so the next launch of this
        // screen loads the new picture.
        AvatarDownloader.downloadAvatar(context, image_face_path);//从新下载头像
        String user_name = loginBean.getData().getUser().getUname();
        PreferenceUtils.putString(context, "user_name", user_name);//保存登录用户的姓名
        String real_name = loginBean.getData().getUser().getUsername();
        PreferenceUtils.putString(context, "real_name", real_name);//保存登录用户的姓名

        String recommend_code = loginBean.getData().getUser().getCode();
        PreferenceUtils.putString(context, "recommend_code", recommend_code);//推荐码
        String vip_type = loginBean.getData().getUser().getVip();
        PreferenceUtils.putString(context, "vip_type", vip_type);//vip类型
        String card_id_state = loginBean.getData().getUser().getCard_id_state();
        PreferenceUtils.putString(context, "card_id_state", card_id_state);//身份证状态

        PreferenceUtils.putBoolean(context, "is_login", true);//是否登录
        // 添加商家状态
        String state = loginBean.getData().getUser().getShop_state();
        PreferenceUtils.putString(context, "merchant_state", state);//添加商家状态

        String money = loginBean.getData().getUser().getMoney();
        PreferenceUtils.putString(context, "hsb_login", money);//华商币
    }

    //**实现click之外区域隐藏软键盘*********************************************************************************************
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each touch gesture is tested once, against the view that
        // has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isOutsideEditText(v, ev))
                KeyboardUtils.hideKeyboard(context, v.getWindowToken());
        }
        // The event always continues to super, so the touched view still receives it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs on every tick change, including the setChecked call in initData, so the stored flag
     * always matches the checkbox.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 记录用户是否已经勾选的状态
        PreferenceUtils.putBoolean(context, "isChecked", isChecked);
    }
}

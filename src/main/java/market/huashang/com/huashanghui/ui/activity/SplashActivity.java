/*
 * Decides where the app goes at launch. It reads the stored skip flag and the installed version
 * code, then asks the server for the latest version through AppUpdateRequest. A newer version that
 * has not been skipped shows an upgrade dialog that cannot be cancelled; every other outcome,
 * including a failed request, goes to enterNextPage. That method waits two seconds off the UI
 * thread, then either starts PageActivity or, when both the login and started flags are stored,
 * runs autoLogin with the saved phone and password. A successful login copies the user profile
 * into preferences before MainActivity opens; any login failure leads to LoginActivity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.AppUpDateBean;
import market.huashang.com.huashanghui.bean.LoginBean;
import market.huashang.com.huashanghui.dialog.ConfirmDialog;
import market.huashang.com.huashanghui.request.AppUpdateRequest;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.LoginRequest;
import market.huashang.com.huashanghui.utils.AvatarDownloader;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;
import market.huashang.com.huashanghui.utils.VersionUtils;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous callbacks and the dialog can use it as their Context.
     */
    private Context context;
    /**
     * Installed version code, filled by loadVersionCode before checkUpdate runs, so the server
     * version has something to be compared against.
     */
    private int versionCode;
    /**
     * Set to true once the user declines an upgrade; it is mirrored to the "is_show_upload"
     * preference so the choice lasts across launches.
     */
    private boolean updateSkipped;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    public SplashActivity() {
        updateSkipped = false;
        context = this;
    }

    /**
     * Order matters: the skip flag and versionCode are both read before the request starts,
     * because handleUpdate reads them.
     */
    @Override
    protected void initData() {
        //获取是否显示过版本更新的记录
        updateSkipped = PreferenceUtils.getBoolean2(context, "is_show_upload", false);
        //获取本地版本号
        loadVersionCode();
        //请求服务器更新接口
        checkUpdate();
    }

    private void loadVersionCode() {
        versionCode = VersionUtils.getVersionCode(context);
    }

    /**
     * The response is cast to AppUpDateBean, so this request must deliver that type; the tag 0 is
     * passed through and not used by the callbacks.
     */
    private void checkUpdate() {
        AppUpdateRequest request = new AppUpdateRequest(context);
        request.execute2(new BaseRequest.ResponseCallback() {


            @Override
            public void onResponse(Object response, int id, int tag) {
                AppUpDateBean bean = (AppUpDateBean) response;
                handleUpdate(bean, id, tag);
            }

            // A network failure does not block startup; the app carries on as if no update exists.
            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                enterNextPage();
            }

            public void handleUpdate(AppUpDateBean bean, int id, int tag) {
                String return_code = bean.getReturn_code();
                if (return_code.equals("200")) {
                    String version = bean.getData().getVersion();
                    // The server version is compared as a number against the integer code. For
                    // example, "3" parses to 3.0, which beats an installed code of 2 and shows the
                    // dialog, while an installed 3 falls through to enterNextPage. A version
                    // string that is not numeric makes parseDouble throw NumberFormatException,
                    // which is not caught here.
                    double dVersion = Double.parseDouble(version);
                    // Once the skip flag is stored, even a newer version is ignored on every later
                    // launch.
                    if (dVersion > versionCode && !updateSkipped) {
                        String url = bean.getData().getUrl();
                        showUpdateDialog(url);
                    } else {
                        enterNextPage();
                    }
                } else {
                    enterNextPage();
                }
            }
        }, 0);
    }

    /**
     * Every path out of the update check, except accepting the upgrade, ends here; the thread then
     * picks the next screen or hands over to autoLogin.
     */
    private void enterNextPage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeping on a separate thread keeps the splash visible for about two seconds
                // without blocking the UI thread.
                SystemClock.sleep(2000);
                boolean isLogin = PreferenceUtils.getBoolean2(context, "is_login", false);
                boolean isStarted = PreferenceUtils.getBoolean2(SplashActivity.this, "started", false);
                // Auto-login needs both flags; if either is missing or false, the user sees
                // PageActivity instead.
                if (isLogin && isStarted) {
                    autoLogin();

                } else {
                    Intent intent = new Intent(SplashActivity.this, PageActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }).start();
    }

    /**
     * Offers an upgrade through the device's app store. Accepting ends the activity without
     * entering the app; declining continues startup and records the refusal.
     */
    private void showUpdateDialog(String url) {
        // 实例化对话框
        final ConfirmDialog dialog = new ConfirmDialog(this.context, "检测到新版本,赶快升级吧!", "升级");
        // Not cancellable, so the back key or an outside tap cannot close it without one of the
        // two choices.
        dialog.setCancelable(false);
        dialog.setYesOnclickListener(new ConfirmDialog.YesClickListener() {

            @Override
            public void onYesClick() {
                // 去应用商店更新app
                String brand = Build.BRAND;
                Uri uri = Uri.parse("market://details?id=" + "market.huashang.com.huashanghui");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // On Samsung devices the intent is pinned to the Samsung store's Main activity; on
                // every other brand the system resolves the market URI.
                if ("samsung".equalsIgnoreCase(brand)) {//samsung
                    intent.setClassName(
                            "com.sec.android.app.samsungapps",
                            "com.sec.android.app.samsungapps.Main");
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
                // The activity finishes right after opening the store, so no next page is started
                // on this path.
                dialog.dismiss();
                SplashActivity.this.finish();

            }
        });
        dialog.setNoOnclickListener(new ConfirmDialog.NoClickListener() {
            @Override
            public void onNoClick() {
                // Startup continues first, then the refusal is saved so that later launches skip
                // the prompt.
                enterNextPage();
                dialog.dismiss();
                updateSkipped = true;
                PreferenceUtils.putBoolean(context, "is_show_upload", updateSkipped);
            }
        });

        dialog.show();
    }

    /**
     * Logs in again with the phone and password saved by an earlier login; it runs only from
     * enterNextPage, when both stored flags are true.
     */
    private void autoLogin() {

        // 读取手机号码和密码
        String phone = PreferenceUtils.getString2(this, "user_phone");
        String pwd = PreferenceUtils.getString2(this, "user_pwd");

        LoginRequest loginRequest = new LoginRequest(this.context, phone, pwd);

        loginRequest.execute2(new BaseRequest.ResponseCallback() {


            @Override
            public void onResponse(Object response, int id, int tag) {
                handleLogin((LoginBean) response, id, tag);
            }

            @Override
            public void onError(Call call, Exception e, int id, int tag) {
                // Any request failure sends the user to the manual login screen instead of
                // retrying.
                ToastUtils.showToast(context, "服务器忙,请稍后再试");
                startActivity(new Intent(context, LoginActivity.class));
                finish();
            }

            // Only return code 200 counts as success; any other code shows the server's message
            // and falls back to LoginActivity.
            public void handleLogin(LoginBean bean, int id, int tag) {
                String return_code = bean.getReturn_code();
                if (return_code.equals("200")) {
                    // Profile data is written before MainActivity starts, so it is already stored
                    // when that screen opens.
                    saveLoginInfo(bean);

                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            }
        }, 0);
    }

    /**
     * Copies user and rate fields from the login response into preferences, each under its own
     * key. The token comes from getToten, and the user's phone replaces the stored user_phone that
     * the next autoLogin reads.
     */
    private void saveLoginInfo(LoginBean bean) {

        String card_num = bean.getData().getUser().getCardNum();
        PreferenceUtils.putString(context, "card_num", card_num);

        String user_num = bean.getData().getUser().getUserNum();
        PreferenceUtils.putString(context, "user_num", user_num);

        String initial = bean.getData().getUser().getInitial();
        PreferenceUtils.putString(context, "initial", initial);

        String tcc = bean.getData().getUser().getTcc();
        PreferenceUtils.putString(context, "tcc", tcc);

        String vip1 = bean.getData().getRate().getVip1();
        PreferenceUtils.putString(context, "vip1", vip1);

        String whiterate2 = bean.getData().getRate().getWhiterate2();
        PreferenceUtils.putString(context, "whiterate2", whiterate2);

        String fxb1 = bean.getData().getRate().getFxb1();
        PreferenceUtils.putString(context, "fxb1", fxb1);

        String fxn1 = bean.getData().getRate().getFxn1();
        PreferenceUtils.putString(context, "fxn1", fxn1);

        String token = bean.getData().getToten();
        PreferenceUtils.putString(context, "token", token);

        // 手机号码
        String phone = bean.getData().getUser().getPhone();
        PreferenceUtils.putString(context, "user_phone", phone);

        // 头像
        String touxiang = bean.getData().getUser().getHeadphoto();
        PreferenceUtils.putString(context, "touxiang", touxiang);
        // Besides being stored, the avatar value is handed to AvatarDownloader.
        AvatarDownloader.downloadAvatar(context, touxiang);

        String user_name = bean.getData().getUser().getUname();
        PreferenceUtils.putString(context, "user_name", user_name);

        String username = bean.getData().getUser().getUsername();
        // getUname is stored as user_name, while getUsername goes to real_name; the keys do not
        // follow the getter names.
        PreferenceUtils.putString(context, "real_name", username);

        // 推荐码
        String code = bean.getData().getUser().getCode();
        PreferenceUtils.putString(context, "recommend_code", code);

        // VIP状态
        String vip = bean.getData().getUser().getVip();
        PreferenceUtils.putString(context, "vip_type", vip);

        // 身份证的实名认证
        String card_id_state = bean.getData().getUser().getCard_id_state();
        PreferenceUtils.putString(context, "card_id_state", card_id_state);

        String hsb_login = bean.getData().getUser().getMoney();
        PreferenceUtils.putString(context, "hsb_login", hsb_login);

    }

}

/*
 * Runs the settings screen. It shows whether JPush delivery is stopped, how big the app's cache
 * directory is and the installed version name, and sends taps to other screens, a push toggle, a
 * cache-clearing action sheet and logout. initData fills the cacheDir field that the clear action
 * later deletes and measures again, so initData must run before any tap reaches
 * showClearCacheDialog. Logout sends a LogoutRequest. On return code "200" it clears the "started"
 * and "is_login" preferences, logs out of the chat client if that client had a session, opens
 * LoginActivity and closes this screen.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.hyphenate.chat.ChatClient;

import java.io.File;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.request.BaseRequest;
import market.huashang.com.huashanghui.request.LogoutRequest;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.bean.MsgBean;
import market.huashang.com.huashanghui.utils.FileUtils;
import market.huashang.com.huashanghui.utils.LoginDialogUtils;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.rl_account_bind)
	RelativeLayout mRlAccountBind;
	@BindView(R.id.tv_about_us)
	RelativeLayout mTvAboutUs;
	@BindView(R.id.bnt_quit)
	Button mBntQuit;
	@BindView(R.id.iv_open_close)
	ImageView mIvOpenClose;
	@BindView(R.id.clear_cache)
	RelativeLayout mClearCache;
	@BindView(R.id.tv_version_code)
	TextView mTvVersionCode;
	@BindView(R.id.rl_account_safe)
	RelativeLayout mRlAccountSafe;
	@BindView(R.id.tv_dec)
	TextView mTvDec;
	@BindView(R.id.tv_cache)
	TextView mTvCache;
	/**
	 * Alias of this, so the anonymous listeners below can pass the activity as a Context without
	 * qualifying it.
	 */
	private Context context = this;
	/**
	 * Set in initData from getCacheDir(). The clear-cache dialog deletes and measures this same
	 * directory.
	 */
	private File cacheDir;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {
		// The icon and hint show JPush's state when the screen opens. togglePush swaps between the
		// same two images and texts, so the two stay in step.
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			mIvOpenClose.setImageResource(R.mipmap.close);// 设置开关图片
			mTvDec.setText("检测到未打开热门话题推送,是否打开");
		} else {
			mIvOpenClose.setImageResource(R.mipmap.open);
			mTvDec.setText("推送消息开关打开");
		}
		cacheDir = getCacheDir();
		if (cacheDir.exists()) {
			// If measuring or formatting fails, the error is only logged, and tv_cache keeps
			// whatever text the layout gave it.
			try {
				long fileSize = FileUtils.getFolderSize(cacheDir);
				String size = Formatter.formatFileSize(context, fileSize);
				mTvCache.setText(size);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mTvCache.setText(Formatter.formatFileSize(context, 0));
		}

		showVersionName();

	}

	// 获取当前版本号
	private void showVersionName() {
		PackageManager pm = getPackageManager();
		try {
			// Flag 0 asks for no extra package details, since only versionName is read. If the
			// lookup fails, the version text stays unchanged.
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			String versionName = packageInfo.versionName;
			mTvVersionCode.setText(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick({R.id.iv_back, R.id.tv_about_us, R.id.rl_account_safe,
			R.id.rl_account_bind, R.id.iv_open_close, R.id.clear_cache,
			R.id.bnt_quit})
	public void onViewClicked(View view) {
		// An id handled here must also be in the @OnClick list above, or its tap never reaches
		// this switch.
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_about_us:
			startActivity(new Intent(context, AboutUsActivity.class));
			break;
		case R.id.rl_account_safe:
			startActivity(new Intent(context, AccountSafeActivity.class));
			break;
		case R.id.rl_account_bind:
			startActivity(new Intent(context, AccountBindActivity.class));
			break;
		case R.id.iv_open_close:
			// 推送消息开关
			togglePush();

			break;
		case R.id.clear_cache:
			showClearCacheDialog();
			break;
		case R.id.bnt_quit:
			// 退出登录
			logout();
			break;
		}
	}

	private void showClearCacheDialog() {
		new AlertView("清理缓存", null, null, null, new String[] { "清理缓存", "取消" },
				this, AlertView.Style.ActionSheet, new OnItemClickListener() {
					// 点击菜单项,0 为清理缓存
					@Override
					public void onItemClick(Object o, int position) {
						// Only position 0, the first button, clears the cache. Position 1 (cancel)
						// and any other value do nothing.
						switch (position) {
							case 0:
								// The "清理成功" toast below is shown no matter how much this call
								// actually removed.
								FileUtils.deleteFolderFile(cacheDir.getPath(), true);
								Toast.makeText(context, "清理成功", Toast.LENGTH_SHORT).show();
								// Measures again after deletion, so tv_cache shows what is left,
								// or a formatted zero if the directory itself is gone.
								if (cacheDir.exists()) {
									try {
										long fileSize = FileUtils.getFolderSize(cacheDir);
										String size = Formatter.formatFileSize(context, fileSize);
										mTvCache.setText(size);
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									mTvCache.setText(Formatter.formatFileSize(context, 0));
								}
								break;
						}
					}
				}).show();
	}

	private void togglePush() {
		// Reads JPush's live state instead of a stored flag, so each tap flips whatever JPush
		// reports at that moment.
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			mIvOpenClose.setImageResource(R.mipmap.open);// 设置开关图片
			JPushInterface.resumePush(getApplicationContext());
			mTvDec.setText("推送消息开关打开");
		} else {
			mIvOpenClose.setImageResource(R.mipmap.close);
			JPushInterface.stopPush(getApplicationContext());
			mTvDec.setText("检测到未打开热门话题推送,是否打开");
		}
	}

	private void logout() {
		// The trailing 0 comes back as the tag argument of the callbacks, which this screen
		// ignores.
		new LogoutRequest(context).execute2(new BaseRequest.ResponseCallback() {

			@Override
			public void onResponse(Object response, int id, int tag) {
				handleLogout((MsgBean) response, id, tag);
			}

			@Override
			public void onError(Call call, Exception e, int id, int tag) {
				ToastUtils.showToast(context, "服务器忙,请稍后再试");
			}

			public void handleLogout(MsgBean bean, int id, int tag) {
				// Return codes are compared as strings. "6001", "6002" and "6003" all open the
				// same login dialog with the server message, and any other code not handled above
				// is shown as a toast.
				String returnCode = bean.getReturn_code();
				if (returnCode.equals("200")) {
					startActivity(new Intent(context, LoginActivity.class));
					PreferenceUtils.putBoolean(context, "started", false);
					PreferenceUtils.putBoolean(context, "is_login", false);
					// Chat logout is tried only when the chat client reports an earlier login.
					// finish() runs right after, without waiting for the chat logout to complete.
					if (ChatClient.getInstance().isLoggedInBefore()) {
						logoutChat();
					}
					finish();
				} else if (returnCode.equals("6001")) {
					LoginDialogUtils.showLoginDialog(SettingActivity.this,
							bean.getMsg());
				} else if (returnCode.equals("6002")) {
					LoginDialogUtils.showLoginDialog(SettingActivity.this,
							bean.getMsg());
				} else if (returnCode.equals("6003")) {
					LoginDialogUtils.showLoginDialog(SettingActivity.this,
							bean.getMsg());
				} else {
					ToastUtils.showToast(context, bean.getMsg());
				}
			}
		}, 0);
	}

	private void logoutChat() {
		// All three callbacks are empty, so success, failure and progress of the chat logout have
		// no effect on this screen.
		ChatClient.getInstance().logout(true,new com.hyphenate.helpdesk.callback.Callback() {
			@Override
			public void onSuccess() {

			}

			@Override
			public void onError(int code, String error) {

			}

			@Override
			public void onProgress(int progress, String status) {

			}
		});
	}
}

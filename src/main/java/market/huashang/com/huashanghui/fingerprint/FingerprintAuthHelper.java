/*
 * Wraps the support-library fingerprint manager for one activity and owns the cancellation signal
 * of the current request. cancelAuthentication cancels the signal and drops it, and the next
 * startAuthentication creates a new one, so each cancel must be followed by a start before another
 * cancel.
 */
package market.huashang.com.huashanghui.fingerprint;

import android.app.Activity;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

/**
 * 安卓 6.0 指纹认证帮助类
 */

public class FingerprintAuthHelper {
    private CancellationSignal cancellationSignal;
    private FingerprintManagerCompat fingerprintManager; // for android support v4 only

    /**
     * 创建指纹认证帮助类
     * @param activity 当前界面
     */
    public FingerprintAuthHelper(Activity activity) {
        super();
        this.cancellationSignal = new CancellationSignal();
        this.fingerprintManager = FingerprintManagerCompat.from(activity);
    }

    /**
     * 启动指纹验证
     *
     * @param callback 回调
     */

    public void startAuthentication(FingerprintManagerCompat.AuthenticationCallback callback) {
        if (cancellationSignal == null) { // 取消后重新认证需要新的取消信号
            cancellationSignal = new CancellationSignal();
        }
        // No crypto object and flags 0 are passed, so a success only reports that an enrolled
        // finger matched; all results arrive on the given callback.
        fingerprintManager.authenticate(null, 0, cancellationSignal, callback, null);
    }

    /**
     * 取消指紋认证
     */
    public void cancelAuthentication() {
        cancellationSignal.cancel();
        cancellationSignal = null;
    }
}

/*
 * Runs the invite-friends screen with five clickable views dispatched by onViewClicked. The QR and
 * share actions both build a registration link from the "recommend_code" value stored in
 * preferences. The QR action shows it as a scannable image in a dialog, and the share action hands
 * it to OnekeyShare together with an image file written by saveQrBitmap. The upgrade button opens
 * a dialog for the stored "vip_type", and the invite button opens MyRecommendMemberActivity.
 */
package market.huashang.com.huashanghui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.base.BaseActivity;
import market.huashang.com.huashanghui.dialog.QrCodeDialog;
import market.huashang.com.huashanghui.dialog.UserUpgradeDialog;
import market.huashang.com.huashanghui.utils.PreferenceUtils;
import market.huashang.com.huashanghui.utils.ToastUtils;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_zxing)
    TextView mTvZxing;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.bnt_up)
    Button mBntUp;
    @BindView(R.id.bnt_invite_friend)
    Button mBntInviteFriend;

    private Context context = this;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @OnClick({R.id.iv_back, R.id.tv_zxing, R.id.tv_share, R.id.bnt_up, R.id.bnt_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zxing://二维码分享
                showQrDialog();
                break;
            case R.id.tv_share://点击分享
                shareInvite();  //分享邀请
                break;
            case R.id.bnt_up://马上升级
                // Integer.parseInt throws NumberFormatException when the stored "vip_type" is
                // missing or not a whole number.
                new UserUpgradeDialog(context, Integer.parseInt(PreferenceUtils.getString2(context, "vip_type"))).show();
                break;
            case R.id.bnt_invite_friend://邀请好友
                startActivity(new Intent(context, MyRecommendMemberActivity.class));
                break;
        }
    }

    /**
     * 二维码界面
     */
    private void showQrDialog() {
        String code = PreferenceUtils.getString2(context, "recommend_code");
        String input = "http://www.shop.example/index.php/welcome/register?code=" + code;

        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(context, "您的输入为空!");
        } else {
            Bitmap qrBitmap = CodeUtils.createImage(input, 400, 400,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            QrCodeDialog qrCodeDialog = new QrCodeDialog(context, qrBitmap, code);
            Window window = qrCodeDialog.getWindow();
            // 设置左右边距57
            window.getDecorView().setPadding(57, 0, 57, 0);
            // 设置窗口能占满整个屏幕宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            qrCodeDialog.show();
        }
    }


    /**
     * 分享邀请
     */

    private void shareInvite() {

        String code = PreferenceUtils.getString2(context, "recommend_code");

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("示例商城");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://www.shop.example/index.php/register?code=" + code);

        // text是分享文本，所有平台都需要这个字段
        oks.setText("示例商城诚邀您加入");
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath(saveQrBitmap());


        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://www.shop.example/index.php/register?code=" + code);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("示例商城诚邀您加入");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://www.shop.example/index.php/register?code=" + code);

// 启动分享GUI
        oks.show(this);


    }


    /**
     * Despite the name, this writes the launcher icon, not a QR code, as a JPEG at quality 100 to
     * one fixed file under external storage, overwriting it on each call. mkdir creates only that
     * single folder level. The path is returned even when the write failed.
     */
    public String saveQrBitmap() {
        Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root, "xxx");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        String fname = "xxx.jpg";
        File file = new File(myDir, fname);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // 文件无法打开时fos为null
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file.getAbsolutePath();
    }
}

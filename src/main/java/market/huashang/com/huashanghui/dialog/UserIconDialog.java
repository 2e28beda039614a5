/*
 * Bottom sheet for changing the avatar. Every choice starts an activity through the stored
 * Activity, so the results arrive in that activity's onActivityResult, not in the dialog. Before
 * the camera opens, the listener learns which cache file the photo will land in; the activity
 * later gives cropPhoto that file's Uri or the picked image's Uri. share() turns file URIs into
 * content URIs for each outgoing intent, so the other app can read or write them.
 */
package market.huashang.com.huashanghui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import market.huashang.com.huashanghui.R;

/**
 * 修改头像: take a photo (result code 1, into the file handed to the listener) or pick one
 * (result code 2); the activity then calls cropPhoto, whose square crop comes back as the
 * Bitmap extra "data" (result code 3).
 */
public class UserIconDialog extends Dialog {

    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_my_photo)
    TextView mTvMyPhoto;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * The host activity. All startActivityForResult calls go through it, and cropPhoto uses only
     * this field, so it still works after the dialog is dismissed.
     */
    private Activity activity;
    private OnIconSelectedListener listener;

    public UserIconDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
    }

    public void setOnIconSelectedListener(OnIconSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_icon);
        ButterKnife.bind(this, this);
        Window window = getWindow();
        // Bottom gravity plus full width places the dialog as a strip along the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_my_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // The manifest asks for CAMERA, so the capture intent needs it granted; ask first.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 here is a permission request, delivered to the activity's
                    // onRequestPermissionsResult and separate from the capture result. Returning
                    // skips dismiss, so the dialog stays open and the user can tap again once
                    // permission is granted.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                // Fixed name in the app's cache directory, so each capture overwrites the previous
                // photo.
                File file = new File(activity.getCacheDir(), "user_icon.jpg");
                if (listener != null) {
                    // Called before the camera starts, so the activity already knows where the
                    // photo lands when result 1 arrives.
                    listener.onIconSelected(file);
                }
                // The write grant lets the camera app store the image through the shared content
                // URI; read access is granted too.
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, share(Uri.fromFile(file)))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(capture, 1);
                break;
            case R.id.tv_my_photo:
                // The picked image comes back as the result intent's data Uri, which can go
                // straight to cropPhoto.
                Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(pick, 2);
                break;
        }
        // Every case reaches this, cancel included; only the missing-permission path returns
        // before it.
        dismiss();
    }

    /**
     * 裁剪图片: a 1:1 crop of 200x200 px, returned in the result Intent.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(share(uri), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("outputX", 200)
                .putExtra("outputY", 200)
                .putExtra("return-data", true);
        // Request code 3 lands in the same activity's onActivityResult as the capture and pick
        // results.
        activity.startActivityForResult(intent, 3);
    }

    /** From Android 7 a file:// URI may not leave the app; the app's FileProvider shares it. */
    private Uri share(Uri uri) {
        // Other schemes, such as content URIs from the gallery, and any URI on systems before
        // Android 7 pass through unchanged.
        if ("file".equals(uri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file is outside the paths set
            // up for that authority, so the capture file has to stay in the configured cache
            // directory.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        return uri;
    }

    public interface OnIconSelectedListener {
        void onIconSelected(File file);
    }
}

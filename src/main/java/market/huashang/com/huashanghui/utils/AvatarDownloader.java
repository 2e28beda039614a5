/*
 * Downloads an image from a URL on a new thread into one fixed file under external storage. When
 * an ImageView is passed, the file is then decoded on the main thread and the result of
 * BitmapUtils.processBitmap is set on the view. The path never changes, so each call overwrites
 * the previous download.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AvatarDownloader {
    public static void downloadAvatar(final Context context, final String url) {
        // Same download with no view to update afterwards.
        downloadAvatar(context, url, null);
    }

    /**
     * As above; once the file is written, the round avatar is shown in view (if one is given).
     */
    public static void downloadAvatar(final Context context, final String url, final ImageView view) {
        final File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
        if (!file.exists()) {
            // mkdir creates only the user_icon directory itself, one level below the external
            // storage root.
            file.getParentFile().mkdir();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Opening the stream truncates any existing file before the request starts, and
                // the catch then deletes the file, so a failed download leaves neither an old nor
                // a partial image.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    URL avatarUrl = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) avatarUrl.openConnection();
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                    } finally {
                        // Disconnects after the input stream has closed and before the output
                        // stream closes.
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 不留下不完整的头像文件, 下次会重新下载
                    file.delete();
                    return;
                }
                if (view != null) {
                    // The ImageView may only be touched on the main thread, so decoding and
                    // setting are posted to a main-looper Handler.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(BitmapUtils.processBitmap(BitmapFactory.decodeFile(file.getAbsolutePath())));
                        }
                    });
                }
            }

        }).start();


    }
}

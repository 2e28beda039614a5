package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AvatarDownloader {
    public static void downloadAvatar(final Context context, final String url) {
        // Every download writes to this one path, overwriting the previous avatar.
        final File file = new File(Environment.getExternalStorageDirectory(), "/user_icon/a.jpg");
        if (!file.exists()) {
            file.getParentFile().mkdir();
        }
        // The network and file work runs on its own thread; Android throws for network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    URL uri = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) uri.openConnection();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    byte[] newArr = new byte[1024];
                    int len = -1;
                    while ((len = inputStream.read(newArr)) != -1) {
                        fileOutputStream.write(newArr, 0, len);
                    }

                    inputStream.close();
                    fileOutputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();


    }
}

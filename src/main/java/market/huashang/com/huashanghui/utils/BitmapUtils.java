/*
 * Two image helpers. processBitmap paints a bitmap's centred square through a shader into a circle
 * on a transparent square. getImagePath turns a picked image's Uri into a file path by trying, in
 * order, a file Uri's own path, the media store's DATA column, and finally a copy of the data in
 * the cache folder.
 */
package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    /**
     * 圆形头像: crops the centre square into a circle. A null bitmap (avatar not downloaded yet)
     * gives null.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        // The circle's diameter is the shorter side; for example, a 200×100 bitmap gives size 100.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by half of each side's excess centres the crop: for 200×100 the
        // translate is (-50, 0), so source columns 50 to 149 fall under the circle.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * File path of a picked image: the Uri's own path, the media store's DATA column, or else a
     * copy in the cache folder.
     */
    public static String getImagePath(Context context, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // A content Uri may carry the real file path in the DATA column; a null cursor, an empty
        // result or a null value falls through to the copy below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
            } finally {
                cursor.close();
            }
        }
        // The copy always uses the same name, so each call overwrites the image saved by the
        // previous one.
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getPath();
    }
}

package market.huashang.com.huashanghui.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Bank logo: scaled whole into the view (fit center, nothing cut off), then given round corners
 * of the given dp radius.
 */
public class LogoTransformation extends RoundedCornerTransform {

    public LogoTransformation(Context context, int dp) {
        super(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
        Bitmap result = super.transform(pool, source, outWidth, outHeight);
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }
}

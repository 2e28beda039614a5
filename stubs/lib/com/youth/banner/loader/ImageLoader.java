// Stand-in for the Banner library's image loader (com.youth.banner.loader), written for this app:
// the app's subclass loads each banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

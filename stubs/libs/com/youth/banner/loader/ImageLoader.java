// Stand-in for Banner 1.x's ImageLoader (com.youth.banner is not served by any registry here).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

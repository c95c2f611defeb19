// Stand-in for the little-game SDK's image loader (not served): the mduisdk ImageLoader (Glide) under this name.
package wowan;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader extends com.drabevia.sdk.mduisdk.utils.ImageLoader {
    public static void loadImage(Context context, ImageView view, String url) {
        load(url, view);
    }
}

/*
 * Keeps decoded Bitmaps in one process-wide LruCache keyed by string, capped at an eighth of the
 * heap limit. Both the cap and each entry's cost are counted in kilobytes. The first getInstance
 * call creates the cache and keeps its Context; later calls ignore the Context they pass.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCaching {
    private Context context;
    private static BitmapCaching bitmapCaching;
    private LruCache<String, Bitmap> mMemoryCache;

    private BitmapCaching(Context context) {
        this.context = context;
        // Example: a 256 MB heap limit is 262144 KB, so the cache holds up to 32768 KB of bitmaps
        // before evicting the least recently used entry.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new MyLruCache(cacheSize);
    }

    class MyLruCache extends LruCache<String, Bitmap> {

        MyLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Must use the same unit as the cap set in the constructor, otherwise eviction would
            // trigger far too early or too late.
            return value.getByteCount() / 1024;
        }
    }

    public static BitmapCaching getInstance(Context context) {
        if (bitmapCaching == null) {
            bitmapCaching = new BitmapCaching(context);
        }
        return bitmapCaching;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // LruCache.put throws on a null value, hence the guard.
        if (bitmap != null)
            mMemoryCache.put(key, bitmap);
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

}

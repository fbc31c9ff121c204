/*
 * Checks that BitmapCaching returns the same Bitmap object stored under a key, and returns null
 * for a null value or an unknown key.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.bitmap;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The memory cache of bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapCachingTest {

    @Test
    public void aBitmapComesBackUnderItsKeyAndNullIsNotStored() {
        BitmapCaching cache = BitmapCaching.getInstance(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cache.addBitmapToMemoryCache("wall_1", bitmap);
        // assertSame checks identity, so the cache hands back the stored object, not a copy.
        assertSame(bitmap, cache.getBitmapFromMemCache("wall_1"));
        // Adding null leaves the key absent rather than failing.
        cache.addBitmapToMemoryCache("wall_2", null);
        assertNull(cache.getBitmapFromMemCache("wall_2"));
        assertNull(cache.getBitmapFromMemCache("wall_3"));
    }
}

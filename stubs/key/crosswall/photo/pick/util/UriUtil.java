/*
 * Stand-in for the photo picker library's UriUtil (not served here): the Uri of a file path in a
 * scheme.
 */
package key.crosswall.photo.pick.util;

import android.net.Uri;

public class UriUtil {

    /**
     * For example "/a/b.jpg" in "file" gives file:///a/b.jpg.
     */
    public static Uri generatorUri(String path, String scheme) {
        return Uri.parse(scheme + "://" + path);
    }
}

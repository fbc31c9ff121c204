package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The fonts bundled in assets/fonts, loaded once each.
 */
public class FontUtils {
    public static final String COMIC_SANS = "fonts/ComicSans.ttf";
    public static final String GEORGIA = "fonts/Georgia.ttf";
    public static final String COURIER = "fonts/Courier.ttf";

    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static synchronized Typeface getTypeface(Context context, String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }

    /**
     * Sets the typeface on every TextView in the view's tree; a null view does nothing.
     */
    public static void markAsIconContainer(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                markAsIconContainer(group.getChildAt(i), typeface);
            }
        }
    }
}

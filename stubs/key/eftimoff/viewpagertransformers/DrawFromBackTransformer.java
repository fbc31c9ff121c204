/*
 * Stand-in for the ViewPager transformers library's DrawFromBackTransformer (not served here): draws the next page out from behind the current one, fading it in.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DrawFromBackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position > 0) {
            page.setTranslationX(-page.getWidth() * position);
            page.setAlpha(Math.max(0f, 1f - position));
        } else {
            page.setTranslationX(0);
            page.setAlpha(1f);
        }
    }
}

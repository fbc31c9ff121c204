/*
 * Stand-in for the ViewPager transformers library's ForegroundToBackgroundTransformer (not served here): sends the current page from the foreground to the background, shrinking as it goes.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? Math.max(0.5f, 1f + position) : 1f;
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position < 0 ? -page.getWidth() * position : 0);
    }
}

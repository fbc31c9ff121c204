/*
 * Stand-in for the ViewPager transformers library's BackgroundToForegroundTransformer (not served here): brings the next page from the background to the foreground, growing as it comes.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position > 0 ? Math.max(0.5f, 1f - position) : 1f;
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position > 0 ? -page.getWidth() * position : 0);
    }
}

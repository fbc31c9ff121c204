/*
 * Stand-in for the ViewPager transformers library's DefaultTransformer (not served here): the plain slide: the pages move side by side and nothing else changes.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
    }
}

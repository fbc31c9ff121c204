/*
 * Stand-in for the ViewPager transformers library's StackTransformer (not served here): stacks the pages: the next one waits under the current one, which slides off it.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position < 0 ? 0 : -page.getWidth() * position);
    }
}

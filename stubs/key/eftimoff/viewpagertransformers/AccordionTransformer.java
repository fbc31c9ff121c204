/*
 * Stand-in for the ViewPager transformers library's AccordionTransformer (not served here): folds the pages like an accordion: each page squeezes toward its outer edge.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}

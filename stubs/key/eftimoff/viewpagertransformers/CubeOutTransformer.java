/*
 * Stand-in for the ViewPager transformers library's CubeOutTransformer (not served here): turns the pages as the outside faces of a cube.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CubeOutTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}

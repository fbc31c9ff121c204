/*
 * Stand-in for the ViewPager transformers library's CubeInTransformer (not served here): turns the pages as the inside faces of a cube.
 */
package key.eftimoff.viewpagertransformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CubeInTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(0);
        page.setRotationY(-90f * position);
    }
}

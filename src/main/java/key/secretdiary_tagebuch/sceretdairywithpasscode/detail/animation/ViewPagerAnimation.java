/*
 * Provides a random ViewPager page transition chosen from a fixed set of library transformers. The
 * set is built once, in a static initializer, when the class loads. getAniation then draws one
 * entry uniformly at random on each call. The instances are shared, so every draw of the same
 * index returns the same transformer object, and nothing is created per call except the Random.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.animation;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Random;

import com.eftimoff.viewpagertransformers.AccordionTransformer;
import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import com.eftimoff.viewpagertransformers.CubeInTransformer;
import com.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.eftimoff.viewpagertransformers.DefaultTransformer;
import com.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.eftimoff.viewpagertransformers.DrawFromBackTransformer;
import com.eftimoff.viewpagertransformers.FlipHorizontalTransformer;
import com.eftimoff.viewpagertransformers.FlipVerticalTransformer;
import com.eftimoff.viewpagertransformers.ForegroundToBackgroundTransformer;
import com.eftimoff.viewpagertransformers.RotateDownTransformer;
import com.eftimoff.viewpagertransformers.RotateUpTransformer;
import com.eftimoff.viewpagertransformers.StackTransformer;
import com.eftimoff.viewpagertransformers.TabletTransformer;
import com.eftimoff.viewpagertransformers.ZoomInTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutTranformer;

public class ViewPagerAnimation {
    /**
     * Holds 17 transformers, so valid indices run from 0 to 16.
     */
    private static ArrayList<ViewPager.PageTransformer> transformers;
    static {
        transformers = new ArrayList<>();
        transformers.add(new AccordionTransformer());
        transformers.add(new BackgroundToForegroundTransformer());
        transformers.add(new CubeInTransformer());
        transformers.add(new CubeOutTransformer());
        transformers.add(new DefaultTransformer());
        transformers.add(new DepthPageTransformer());
        transformers.add(new DrawFromBackTransformer());
        transformers.add(new FlipHorizontalTransformer());
        transformers.add(new FlipVerticalTransformer());
        transformers.add(new ForegroundToBackgroundTransformer());
        transformers.add(new RotateDownTransformer());
        transformers.add(new RotateUpTransformer());
        transformers.add(new StackTransformer());
        transformers.add(new TabletTransformer());
        transformers.add(new ZoomInTransformer());
        transformers.add(new ZoomOutSlideTransformer());
        transformers.add(new ZoomOutTranformer());
    }

    public static ViewPager.PageTransformer getAniation(){
        // A fresh Random is created on every call, and the caller cannot seed or repeat the
        // sequence.
        Random r = new Random();
        // any of the transformers, the last one included
        int ran = r.nextInt(transformers.size());
        // For example, with 17 entries nextInt yields a value from 0 through 16, and a draw of 4
        // returns the DefaultTransformer instance.
        return transformers.get(ran);
    }
}

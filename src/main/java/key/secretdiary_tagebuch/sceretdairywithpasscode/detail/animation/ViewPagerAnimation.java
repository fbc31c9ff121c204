package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.animation;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Random;

import key.eftimoff.viewpagertransformers.AccordionTransformer;
import key.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import key.eftimoff.viewpagertransformers.CubeInTransformer;
import key.eftimoff.viewpagertransformers.CubeOutTransformer;
import key.eftimoff.viewpagertransformers.DefaultTransformer;
import key.eftimoff.viewpagertransformers.DepthPageTransformer;
import key.eftimoff.viewpagertransformers.DrawFromBackTransformer;
import key.eftimoff.viewpagertransformers.FlipHorizontalTransformer;
import key.eftimoff.viewpagertransformers.FlipVerticalTransformer;
import key.eftimoff.viewpagertransformers.ForegroundToBackgroundTransformer;
import key.eftimoff.viewpagertransformers.RotateDownTransformer;
import key.eftimoff.viewpagertransformers.RotateUpTransformer;
import key.eftimoff.viewpagertransformers.StackTransformer;
import key.eftimoff.viewpagertransformers.TabletTransformer;
import key.eftimoff.viewpagertransformers.ZoomInTransformer;
import key.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import key.eftimoff.viewpagertransformers.ZoomOutTranformer;

public class ViewPagerAnimation {
    /**
     * Each transformer exists once and is shared by every ViewPager that asks for one.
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

    /**
     * Returns a random page transformer for a ViewPager.
     */
    public static ViewPager.PageTransformer getAniation(){
        Random r = new Random();
        // any of the transformers, the last one included
        int ran = r.nextInt(transformers.size());
        return transformers.get(ran);
    }
}

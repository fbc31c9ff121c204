/*
 * Builds the fixed list of asset wallpaper names and passes it to a WallpaperView in one
 * synchronous call.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.presenter;

import android.content.Context;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter.Wallpaper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view.WallpaperView;

public class WallpaperPresenterImp implements IWallpaperPresenter {
    private Context context;
    private WallpaperView view;

    public WallpaperPresenterImp(Context context, WallpaperView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getWallpapers() {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // Index 0 is the take-photo tile, the position the adapter routes to custom picking.
        wallpapers.add(new Wallpaper("take_photo.jpg"));
        // i runs from 1 to 43, so 43 names follow; for example, i=1 gives wall_1-min.jpg.
        for (int i = 1; i < 44; i++)
            wallpapers.add(new Wallpaper(String.format("wall_%s-min.jpg", i)));
        view.showListWallpaper(wallpapers);
    }
}

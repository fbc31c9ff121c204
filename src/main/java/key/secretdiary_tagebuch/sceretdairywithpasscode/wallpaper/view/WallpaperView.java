package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter.Wallpaper;

/**
 * Receives the full list, with the custom-photo entry at index 0.
 */
public interface WallpaperView {
    void showListWallpaper(ArrayList<Wallpaper> list);
}

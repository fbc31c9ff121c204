/*
 * Contract whose one method asks for the wallpaper list to be built.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.presenter;

public interface IWallpaperPresenter {
    void getWallpapers();
}

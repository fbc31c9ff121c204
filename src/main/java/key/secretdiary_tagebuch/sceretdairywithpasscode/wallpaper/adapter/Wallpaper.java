/*
 * Holds one wallpaper's file name; the no-argument form uses "wall".
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter;

public class Wallpaper {
    public String name;

    public Wallpaper(String name) {
        this.name = name;
    }

    public Wallpaper() {
        name = "wall";
    }
}

/*
 * Sticky EventBus message posted after the saved wallpaper changes.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.eventbus;

public class EventChangeWall {
    public String msg;

    public EventChangeWall(String msg) {
        this.msg = msg;
    }
}

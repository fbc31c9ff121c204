package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter;

/**
 * A feeling a diary can carry; icon is a drawable resource id.
 */
public class Feeling {
    public int id;
    public String title;
    public int icon;

    public Feeling(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}

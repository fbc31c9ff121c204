package key.secretdiary_tagebuch.sceretdairywithpasscode.db.model;

/**
 * A photo attached to a diary, kept as the path of its file.
 */
public class Photo {
    public String url;

    public Photo(String url) {
        this.url = url;
    }
}

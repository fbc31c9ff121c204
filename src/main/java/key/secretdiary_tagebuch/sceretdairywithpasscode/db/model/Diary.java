package key.secretdiary_tagebuch.sceretdairywithpasscode.db.model;

import java.util.ArrayList;

/**
 * One diary entry. time is when it was written (ms); date_second is the day it belongs to, that
 * day's local midnight in epoch seconds. feeling is -1 until one is chosen.
 */
public class Diary {
    public long id;
    public String title;
    public String content;
    public int feeling = -1;
    public long time;
    public long date_second;
    public ArrayList<Photo> photos = new ArrayList<>();
}

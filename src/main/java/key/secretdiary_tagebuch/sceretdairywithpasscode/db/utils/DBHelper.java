package key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Photo;

/**
 * The diary database: one table of diaries, each row's photos kept as Gson JSON.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "secret_diary.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_DIARY = "diary";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_FEELING = "feeling";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_DATE_SECOND = "date_second";
    private static final String COLUMN_PHOTOS = "photos";

    private static DBHelper sInstance;
    private final Gson gson = new Gson();

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DIARY + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TITLE + " TEXT, " + COLUMN_CONTENT + " TEXT, " + COLUMN_FEELING + " INTEGER, "
                + COLUMN_TIME + " INTEGER, " + COLUMN_DATE_SECOND + " INTEGER, " + COLUMN_PHOTOS + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long insertDiary(long date_second, Diary diary) {
        ContentValues values = toValues(diary);
        values.put(COLUMN_DATE_SECOND, date_second);
        return getWritableDatabase().insert(TABLE_DIARY, null, values);
    }

    /**
     * Returns the number of rows changed.
     */
    public int updateDiary(long id, Diary diary) {
        ContentValues values = toValues(diary);
        values.put(COLUMN_DATE_SECOND, diary.date_second);
        return getWritableDatabase().update(TABLE_DIARY, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    public int deleteDiary(long id) {
        return getWritableDatabase().delete(TABLE_DIARY, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The diaries of one day, oldest first; an empty list when there are none.
     */
    public ArrayList<Diary> getDiarys(long date_second) {
        return query(COLUMN_DATE_SECOND + " = ?", new String[]{String.valueOf(date_second)},
                COLUMN_TIME + " ASC, " + COLUMN_ID + " ASC", null);
    }

    /**
     * The latest written diary, or null when there is none.
     */
    public Diary getRecentDiary() {
        ArrayList<Diary> diaries = query(null, null, COLUMN_TIME + " DESC, " + COLUMN_ID + " DESC", "1");
        return diaries.isEmpty() ? null : diaries.get(0);
    }

    private ContentValues toValues(Diary diary) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, diary.title);
        values.put(COLUMN_CONTENT, diary.content);
        values.put(COLUMN_FEELING, diary.feeling);
        values.put(COLUMN_TIME, diary.time);
        values.put(COLUMN_PHOTOS, gson.toJson(diary.photos));
        return values;
    }

    private ArrayList<Diary> query(String selection, String[] args, String orderBy, String limit) {
        ArrayList<Diary> diaries = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_DIARY, null, selection, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                Diary diary = new Diary();
                diary.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
                diary.title = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TITLE));
                diary.content = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTENT));
                diary.feeling = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_FEELING));
                diary.time = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME));
                diary.date_second = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE_SECOND));
                ArrayList<Photo> photos = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PHOTOS)),
                        new TypeToken<ArrayList<Photo>>() {
                        }.getType());
                diary.photos = photos == null ? new ArrayList<Photo>() : photos;
                diaries.add(diary);
            }
        } finally {
            cursor.close();
        }
        return diaries;
    }
}

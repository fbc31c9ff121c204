/*
 * Checks DBHelper's reads, updates and deletes on diaries written through TestState.saveDiary.
 * setUp resets the singletons, so each test gets a new, empty store.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;

import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.saveDiary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The diary store's rules, which every diary screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    DBHelper db;

    @Before
    public void setUp() {
        // Reset must come before getInstance, or db would be the helper left from the previous
        // test.
        TestState.reset();
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aDaysDiariesComeOldestFirstWithTheirPhotos() {
        // Days are counted in seconds, 86400 being one day. The diary with time 9000 is saved
        // before the one with time 1000.
        Diary late = saveDiary("late", 86400, 9000, "/storage/a.jpg", "/storage/b.jpg");
        Diary early = saveDiary("early", 86400, 1000);
        saveDiary("other day", 172800, 5000);
        ArrayList<Diary> day = db.getDiarys(86400);
        assertEquals(2, day.size());
        // The earlier time comes first despite being inserted second, so a day is ordered by time,
        // not insertion.
        assertEquals(early.id, day.get(0).id);
        assertEquals(late.id, day.get(1).id);
        assertEquals("late", day.get(1).title);
        assertEquals(2, day.get(1).feeling);
        assertEquals(86400, day.get(1).date_second);
        assertEquals("/storage/b.jpg", day.get(1).photos.get(1).url);
        assertTrue(day.get(0).photos.isEmpty());
        // A day without diaries yields an empty list, not null.
        assertTrue(db.getDiarys(259200).isEmpty());
    }

    @Test
    public void theRecentDiaryIsTheLatestWrittenAndNullWhenNone() {
        assertNull(db.getRecentDiary());
        saveDiary("written last", 86400, 9000);
        saveDiary("on a later day", 172800, 5000);
        // "written last" was inserted first and is on the earlier day, but its time 9000 beats
        // 5000, so the recent diary follows time.
        assertEquals("written last", db.getRecentDiary().title);
    }

    @Test
    public void updateAndDeleteChangeOnlyThatDiary() {
        Diary diary = saveDiary("first", 86400, 1000);
        Diary other = saveDiary("second", 86400, 2000);
        diary.title = "changed";
        // Both methods return the count of rows changed, so a missing id gives 0 below.
        assertEquals(1, db.updateDiary(diary.id, diary));
        assertEquals("changed", db.getDiarys(86400).get(0).title);
        assertEquals("second", db.getDiarys(86400).get(1).title);
        assertEquals(1, db.deleteDiary(diary.id));
        assertEquals(0, db.deleteDiary(diary.id));
        assertEquals(0, db.updateDiary(diary.id, diary));
        assertEquals(other.id, db.getDiarys(86400).get(0).id);
        assertEquals(1, db.getDiarys(86400).size());
    }
}

/*
 * Drives the add screen end to end: from the main screen's write button, through the title and
 * content fields, the feelings fragment and the photo picker, to save. The saved diary is then
 * checked in DBHelper and in the main list. Further tests check the order of save-time validation
 * and that editing from the reader updates the same diary. The h900dp qualifier gives screens
 * enough height for the rows the tests read.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view_v2.SecretDiarySlideActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretMainActivity;

import secret.diary.personal_journal.R;

import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a diary from the main screen, and editing one from the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class SecretAddDiaryActivityTest {
    /**
     * Holds the fake external storage that TestState.pickPhoto creates, and JUnit deletes it after
     * each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Clears the singletons so each test starts with an empty database.
        TestState.reset();
    }

    /**
     * setText fills the field directly, with no key events.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void writesADiaryWithAPhotoForTheChosenDay() throws Exception {
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        main.findViewById(R.id.btnWrite).performClick();
        Intent write = shadowOf(main).getNextStartedActivity();
        // The main screen stamps the write intent with today's local midnight in seconds.
        long today = write.getLongExtra("date_second", 0);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // Milliseconds were not zeroed, but dividing by 1000 drops them, so both sides agree.
        assertEquals(midnight.getTimeInMillis() / 1000, today);

        SecretAddDiaryActivity screen = Robolectric.buildActivity(SecretAddDiaryActivity.class, write).setup().get();
        type(screen, R.id.edtTitle, "Beach day");
        type(screen, R.id.edtContent, "Sun and sea");
        Fragment feelings = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentFeeling);
        // Row 0 of the feelings list shows "Happy" and is saved as feeling 0.
        row((RecyclerView) feelings.getView(), 0).performClick();
        assertEquals("Happy", ((TextView) screen.findViewById(R.id.tvFeeling)).getText().toString());
        // The add-photo click must come first, because pickPhoto takes the activity this click
        // started for a result.
        screen.findViewById(R.id.btnAddPhoto).performClick();
        String photo = TestState.pickPhoto(screen, temp);
        screen.findViewById(R.id.btnSave).performClick();

        assertTrue(screen.isFinishing());
        ArrayList<Diary> saved = DBHelper.getInstance(screen).getDiarys(today);
        assertEquals(1, saved.size());
        assertEquals("Beach day", saved.get(0).title);
        assertEquals("Sun and sea", saved.get(0).content);
        assertEquals(0, saved.get(0).feeling);
        assertEquals(photo, saved.get(0).photos.get(0).url);
        // The main screen, still running, shows the new diary without being recreated; titles
        // idles before reading.
        assertEquals(Collections.singletonList("Beach day"), TestState.titles((RecyclerView) main.findViewById(R.id.list)));
    }

    @Test
    public void checksTitleThenContentThenFeelingAndSavesNothingUntilThen() {
        SecretAddDiaryActivity screen = Robolectric.buildActivity(SecretAddDiaryActivity.class,
                new Intent().putExtra("date_second", 86400L)).setup().get();
        screen.findViewById(R.id.btnSave).performClick();
        // Each save reports the first missing field: title, then content, then feeling; no feeling
        // is ever chosen here.
        assertEquals(screen.getString(R.string.title_title_diary_none), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edtTitle, "Title");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.title_content_diary_none), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edtContent, "Content");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.title_feeling_none), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // After three rejected saves the screen stays open and the day has no rows.
        assertTrue(DBHelper.getInstance(screen).getDiarys(86400L).isEmpty());
    }

    @Test
    public void editingFromTheReaderUpdatesTheSameDiary() {
        Diary diary = TestState.saveDiary("Old title", 86400L, 5000, "/storage/emulated/0/DCIM/a.jpg");
        SecretDiarySlideActivity reader = Robolectric.buildActivity(SecretDiarySlideActivity.class,
                new Intent().putExtra("date_second", 86400L).putExtra("pos", 0)).setup().get();
        // Idling lets the pager create its page before the tap.
        TestState.idle();
        // Tapping the page opens the editor and closes the reader.
        reader.findViewById(R.id.main).performClick();
        assertTrue(reader.isFinishing());

        SecretAddDiaryActivity screen = Robolectric.buildActivity(SecretAddDiaryActivity.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();
        assertEquals("Old title", ((EditText) screen.findViewById(R.id.edtTitle)).getText().toString());
        type(screen, R.id.edtTitle, "New title");
        // Row 0 is the diary's only photo, so its remove button leaves the photo list empty.
        row((RecyclerView) screen.findViewById(R.id.recyclerview), 0).findViewById(R.id.ivRemove).performClick();
        screen.findViewById(R.id.btnSave).performClick();

        assertTrue(screen.isFinishing());
        ArrayList<Diary> saved = DBHelper.getInstance(screen).getDiarys(86400L);
        assertEquals(1, saved.size());
        assertEquals(diary.id, saved.get(0).id);
        assertEquals("New title", saved.get(0).title);
        // The same id and the unchanged time show the save updated the old row instead of
        // inserting a new one.
        assertEquals(5000, saved.get(0).time);
        assertTrue(saved.get(0).photos.isEmpty());
    }
}

/*
 * Drives SecretMainActivity over three diaries saved before the screen is built: two on 2 March
 * 2026 and one on 3 March. TestState.reset first clears data and settings left by earlier tests.
 * The tests cover the recent-title banner, the day list shown after a calendar day is chosen,
 * deleting through a long press and the dialog's first item, and the font dialog, whose choice is
 * saved and applied to the title.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;

import secret.diary.personal_journal.R;

import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.chooseDay;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.row;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.saveDiary;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's recent diary and day list, delete, and the font choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class SecretMainActivityTest {
    /**
     * Day keys come from the activity's own getDateSecond, so saveDiary and getDiarys use the same
     * value the screen computes for a chosen day.
     */
    static final long MARCH_2 = SecretMainActivity.getDateSecond(2026, Calendar.MARCH, 2);
    static final long MARCH_3 = SecretMainActivity.getDateSecond(2026, Calendar.MARCH, 3);

    SecretMainActivity main;
    RecyclerView list;

    @Before
    public void setUp() {
        TestState.reset();
        // The banner goes by the third argument, not the day: "Evening" (3000) wins over "Next
        // day" (2000) even though that one is on a later day.
        saveDiary("Morning", MARCH_2, 1000);
        saveDiary("Evening", MARCH_2, 3000);
        saveDiary("Next day", MARCH_3, 2000);
        main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        list = (RecyclerView) main.findViewById(R.id.list);
    }

    @Test
    public void showsTheLatestDiaryAndTheChosenDaysList() {
        assertEquals("Evening", ((TextView) main.findViewById(R.id.tvRecentTitle)).getText().toString());
        View empty = main.findViewById(R.id.tvEmpty);
        // The empty label shows until a day is chosen, because the list starts with no rows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        CalendarView calendar = (CalendarView) main.findViewById(R.id.calendarView);
        chooseDay(calendar, 2026, Calendar.MARCH, 2);
        // Within 2 March the rows come back in the order Morning (1000), Evening (3000).
        assertEquals(Arrays.asList("Morning", "Evening"), titles(list));
        assertEquals(View.GONE, empty.getVisibility());
        chooseDay(calendar, 2026, Calendar.MARCH, 3);
        assertEquals(Collections.singletonList("Next day"), titles(list));
    }

    @Test
    public void longPressThenDeleteRemovesTheDiary() {
        chooseDay((CalendarView) main.findViewById(R.id.calendarView), 2026, Calendar.MARCH, 2);
        // Row 1 on 2 March is "Evening", the diary the banner shows.
        row(list, 1).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Relies on item 0 of the long-press dialog being delete.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(Collections.singletonList("Morning"), titles(list));
        assertEquals(1, DBHelper.getInstance(main).getDiarys(MARCH_2).size());
        // With Evening gone, the largest remaining value is Next day's 2000 against Morning's
        // 1000, so the banner moves to it.
        assertEquals("Next day", ((TextView) main.findViewById(R.id.tvRecentTitle)).getText().toString());
    }

    @Test
    public void choosingAFontSavesItAndShowsIt() {
        shadowOf(main).clickMenuItem(R.id.action_font);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The font list lives in the dialog's window, not the activity, so its view tree is
        // searched for the first RecyclerView.
        RecyclerView fonts = TestState.findFirst(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Row 1 of the font list is expected to be Georgia.
        row(fonts, 1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FontUtils.GEORGIA, SettingConfigs.getInstance(main).getSetting().font);
        TextView title = (TextView) main.findViewById(R.id.tvRecentTitle);
        // assertSame holds only if FontUtils.getTypeface returns the same Typeface instance on
        // each call.
        assertSame(FontUtils.getTypeface(main, FontUtils.GEORGIA), title.getTypeface());
        // Guards against both lookups yielding one object, which would make the assertSame above
        // prove nothing.
        assertTrue(title.getTypeface() != FontUtils.getTypeface(main, FontUtils.COMIC_SANS));
    }
}

/*
 * Opens the main screen on a day holding three diaries, then reaches SecretDiarySlideActivity and
 * SecretWallDetailActivity from list rows. Tests check the page the reader opens on, paging,
 * deleting through the long-press dialog, and the photo viewer's start page and "current/total"
 * label.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view_v2;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CalendarView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretMainActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.wall_detail.view.SecretWallDetailActivity;

import secret.diary.personal_journal.R;

import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.chooseDay;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.row;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.saveDiary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a day's diaries page by page, and seeing a diary's photos, from the main
 * screen's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class SecretDiarySlideActivityTest {
    SecretMainActivity main;
    RecyclerView list;
    long day;

    @Before
    public void setUp() {
        TestState.reset();
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field first, so the set date gives local midnight and day is that
        // midnight in seconds.
        calendar.clear();
        calendar.set(2026, Calendar.MAY, 4);
        day = calendar.getTimeInMillis() / 1000;
        // Times 1000, 2000 and 3000 fix the day's order as First, Second, Third; only Second has
        // photos, three of them.
        saveDiary("First", day, 1000);
        saveDiary("Second", day, 2000, "/storage/emulated/0/DCIM/a.jpg", "/storage/emulated/0/DCIM/b.jpg",
                "/storage/emulated/0/DCIM/c.jpg");
        saveDiary("Third", day, 3000);
        main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        // The main list shows the chosen day's diaries only after this day is picked.
        chooseDay((CalendarView) main.findViewById(R.id.calendarView), 2026, Calendar.MAY, 4);
        list = (RecyclerView) main.findViewById(R.id.list);
    }

    static String pageTitle(ViewPager pager, int position) {
        // instantiateItem returns the fragment for that position, whose title view is read
        // directly.
        SecretDiarySlidePageFragment page = (SecretDiarySlidePageFragment) pager.getAdapter().instantiateItem(pager, position);
        return page.tvTitle.getText().toString();
    }

    SecretDiarySlideActivity openRow(int position) {
        // A row tap starts the reader, whose intent is then used to build it.
        row(list, position).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretDiarySlideActivity.class.getName(), read.getComponent().getClassName());
        return Robolectric.buildActivity(SecretDiarySlideActivity.class, read).setup().get();
    }

    @Test
    public void opensOnTheTappedDiaryAndPagesToTheNext() {
        ViewPager pager = (ViewPager) openRow(1).findViewById(R.id.viewPager);
        // Idling lets the pager attach its page fragments before they are read.
        TestState.idle();
        // Row 1 was tapped, so the pager opens on page 1, "Second".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Second", pageTitle(pager, 1));
        pager.setCurrentItem(2);
        TestState.idle();
        assertEquals("Third", pageTitle(pager, pager.getCurrentItem()));
    }

    @Test
    public void longPressThenDeleteRemovesThePageDiaryAndCloses() {
        SecretDiarySlideActivity reader = openRow(0);
        TestState.idle();
        reader.findViewById(R.id.main).performLongClick();
        // Item 0 of the long-press dialog deletes the page's diary, here First, so Second becomes
        // the day's first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(reader.isFinishing());
        assertEquals(2, DBHelper.getInstance(main).getDiarys(day).size());
        assertEquals("Second", DBHelper.getInstance(main).getDiarys(day).get(0).title);
    }

    @Test
    public void aPhotoTapShowsTheRowsPhotosFromTheTappedOne() {
        // Row 1 is "Second", the only diary with photos; its photo at position 1 is tapped.
        RecyclerView photos = (RecyclerView) row(list, 1).findViewById(R.id.recyclerview);
        row(photos, 1).findViewById(R.id.imageView).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretWallDetailActivity.class.getName(), show.getComponent().getClassName());

        SecretWallDetailActivity detail = Robolectric.buildActivity(SecretWallDetailActivity.class, show).setup().get();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        TextView label = (TextView) detail.findViewById(R.id.tvPage);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // The viewer opens at position 1 of 3 photos, so the label reads "2/3".
        assertEquals("2/3", label.getText().toString());
        pager.setCurrentItem(2);
        // Paging to 2 fires the page-change listener, which relabels to "3/3".
        assertEquals("3/3", label.getText().toString());
    }
}

/*
 * Opens the wallpaper screen from the main screen's menu, starting from the default wall_1-min.jpg
 * background. Choosing a bundled tile, or the first tile and then a photo, saves wallpaper_name,
 * finishes the wallpaper screen and changes the background of the same main instance without
 * rebuilding it. The JVM's default uncaught-exception handler is saved in setUp and put back in
 * tearDown.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretMainActivity;

import secret.diary.personal_journal.R;

import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.row;
import static key.secretdiary_tagebuch.sceretdairywithpasscode.TestState.shownImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a bundled wallpaper, or one's own photo, from the main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretWallpaperActivityTest {
    /**
     * Holds the photo TestState.pickPhoto works with, and is deleted after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    Thread.UncaughtExceptionHandler previousHandler;
    SecretMainActivity main;
    SecretWallpaperActivity wallpaper;
    RecyclerView grid;

    @Before
    public void setUp() {
        TestState.reset();
        // the wallpaper screen installs ExceptionHandler, which ends the process, for the whole JVM
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        assertEquals("file:///android_asset/wallpaper/wall_1-min.jpg", shownImage((ImageView) main.findViewById(R.id.ivBG)));
        shadowOf(main).clickMenuItem(R.id.action_wallpaper);
        wallpaper = Robolectric.buildActivity(SecretWallpaperActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The grid is the fragment's root view itself, cast to RecyclerView.
        grid = (RecyclerView) wallpaper.getSupportFragmentManager().findFragmentById(R.id.fragmentWallpaper).getView();
    }

    @After
    public void tearDown() {
        // Without this, ExceptionHandler stays installed for later tests, and any uncaught
        // exception in them would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    @Test
    public void aBundledWallpaperIsSavedAndShownOnTheMainScreen() {
        // Position 0 asks for an own photo, and position 3 maps to wall_3-min.jpg.
        assertEquals(44, grid.getAdapter().getItemCount());
        row(grid, 3).performClick();
        assertTrue(wallpaper.isFinishing());
        // A bundled wallpaper is stored by file name only; the main screen rebuilds the asset URL
        // under wallpaper/.
        assertEquals("wall_3-min.jpg", SettingConfigs.getInstance(main).getSetting().wallpaper_name);
        assertEquals("file:///android_asset/wallpaper/wall_3-min.jpg", shownImage((ImageView) main.findViewById(R.id.ivBG)));
    }

    @Test
    public void theFirstTileAsksForOwnPhotoWhichIsSavedAndShown() throws Exception {
        row(grid, 0).performClick();
        String photo = TestState.pickPhoto(wallpaper, temp);
        assertTrue(wallpaper.isFinishing());
        assertEquals(photo, SettingConfigs.getInstance(main).getSetting().wallpaper_name);
        assertEquals("file://" + photo, shownImage((ImageView) main.findViewById(R.id.ivBG)));
    }
}

/*
 * Tests the launcher screen. With storage granted, it waits three seconds on the main looper and
 * then starts the main screen, or the passcode screen with action_pass_code 1 when a passcode is
 * saved. startAndWait is public and static so SecretPassCodeActivityTest reuses it. The static
 * SecretSplashActivity.activity is the splash that the next screen finishes once it is built. A
 * denied storage request closes the splash without starting anything.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity.Setting;
import key.secretdiary_tagebuch.sceretdairywithpasscode.passcode.SecretPassCodeActivity;

import secret.diary.personal_journal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher screen as a user's tap on the icon starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretSplashActivityTest {
    /**
     * The same two permissions, in this order, are reported as denied in
     * closesWhenStorageIsDenied.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Starts the splash with storage granted and returns the screen it opens after 3 s.
     */
    public static Intent startAndWait() {
        // Granting before the splash is built lets it go on to its timer, without the request that
        // closesWhenStorageIsDenied sees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SecretSplashActivity splash = Robolectric.buildActivity(SecretSplashActivity.class).setup().get();
        // The wait is split to pin the delay. Nothing has started at 2900 ms, and the next screen
        // has started by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Gives null if nothing started, and callers dereference it right away.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensTheMainScreenAfterThreeSeconds() {
        Intent next = startAndWait();
        assertEquals(SecretMainActivity.class.getName(), next.getComponent().getClassName());
        // Starting the next screen alone does not close the splash.
        assertFalse(SecretSplashActivity.activity.isFinishing());
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class, next).setup().get();
        assertTrue(SecretSplashActivity.activity.isFinishing()); // back does not show the splash again
        // After TestState.reset no diary exists, so the banner shows title_no_diary.
        assertEquals(main.getString(R.string.title_no_diary),
                ((TextView) main.findViewById(R.id.tvRecentTitle)).getText().toString());
    }

    @Test
    public void opensThePasscodeScreenWhenAPasscodeIsSaved() {
        Setting setting = new Setting();
        setting.passcode = "1234";
        SettingConfigs.getInstance(RuntimeEnvironment.getApplication()).saveSetting(setting);
        Intent next = startAndWait();
        assertEquals(SecretPassCodeActivity.class.getName(), next.getComponent().getClassName());
        // 1 is the unlock mode; the menu path in SecretPassCodeActivityTest sends 2 to set a code.
        // The default 0 shows the extra is present.
        assertEquals(1, next.getIntExtra("action_pass_code", 0));
    }

    @Test
    public void closesWhenStorageIsDenied() {
        SecretSplashActivity splash = Robolectric.buildActivity(SecretSplashActivity.class).setup().get();
        assertEquals(SecretSplashActivity.MY_PERMISSION_REQUEST_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestCode);
        // Drained so that the final check sees only starts made by the splash itself.
        shadowOf(splash).getNextStartedActivity(); // the permission prompt
        splash.onRequestPermissionsResult(SecretSplashActivity.MY_PERMISSION_REQUEST_STORAGE, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        // Five seconds is past the three-second delay, so any scheduled start would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

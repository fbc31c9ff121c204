/*
 * Covers the passcode end to end. setPasscode saves whatever is typed, through the main menu with
 * action_pass_code 2. The splash, through SecretSplashActivityTest.startAndWait, then starts the
 * passcode screen, which the test builds from that intent. A wrong code shows a toast, clears the
 * field and stays open. The saved code finishes the screen and opens the main screen. Saving an
 * empty code sends the splash straight to the main screen.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.passcode;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretMainActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretSplashActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretSplashActivityTest;

import secret.diary.personal_journal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unlocking with the passcode, and setting or removing it from the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretPassCodeActivityTest {

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Shared by both modes: sets the field, then presses OK, so the screen reads the text at click
     * time.
     */
    static void enter(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.edtPasscode)).setText(code);
        screen.findViewById(R.id.btnOk).performClick();
    }

    /**
     * Sets the passcode as a user does: main screen, menu, Passcode, type it, OK.
     */
    static void setPasscode(String code) {
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_passcode);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // 2 is the set mode.
        assertEquals(2, intent.getIntExtra("action_pass_code", 0));
        SecretPassCodeActivity screen = Robolectric.buildActivity(SecretPassCodeActivity.class, intent).setup().get();
        enter(screen, code);
        // OK in set mode closes the screen for any text, the empty string included, as
        // settingAnEmptyPasscodeRemovesTheLock needs.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyTheSavedPasscodeOpensTheDiary() {
        setPasscode("2468");
        SecretPassCodeActivity screen = Robolectric.buildActivity(SecretPassCodeActivity.class,
                SecretSplashActivityTest.startAndWait()).setup().get();
        // Building the passcode screen finishes the splash held in the static field, as building
        // the main screen does.
        assertTrue(SecretSplashActivity.activity.isFinishing());
        enter(screen, "1111");
        assertEquals(screen.getString(R.string.title_wrong_passcode), ShadowToast.getTextOfLatestToast());
        // A wrong code leaves an empty field for the next try.
        assertEquals("", ((EditText) screen.findViewById(R.id.edtPasscode)).getText().toString());
        assertFalse(screen.isFinishing());
        // A failure starts nothing, so the diary stays closed.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The same screen accepts the right code after a failure.
        enter(screen, "2468");
        assertTrue(screen.isFinishing());
        assertEquals(SecretMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingAnEmptyPasscodeRemovesTheLock() {
        setPasscode("2468");
        assertEquals(SecretPassCodeActivity.class.getName(),
                SecretSplashActivityTest.startAndWait().getComponent().getClassName());
        // An empty code counts as no lock: the next start goes straight to the main screen.
        setPasscode("");
        assertEquals(SecretMainActivity.class.getName(),
                SecretSplashActivityTest.startAndWait().getComponent().getClassName());
    }
}

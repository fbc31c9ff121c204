/*
 * Opens the privacy policy screen through the main menu, as a user does, and checks what its
 * WebView loads. Under Robolectric's default connectivity it loads the hosted page and shows no
 * toast, and its back control finishes the screen. With the active network cleared it loads the
 * bundled asset and shows a toast asking to connect.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import key.secretdiary_tagebuch.sceretdairywithpasscode.TestState;

import secret.diary.personal_journal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privacy policy, opened from the main menu, online or from the bundled copy.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretPrivacyPolicyActivityTest {

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * The menu's startActivity is only recorded, so the screen is built from that intent and keeps
     * any extras the main screen put in.
     */
    static SecretPrivacyPolicyActivity openFromMenu() {
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_privacy_policy);
        return Robolectric.buildActivity(SecretPrivacyPolicyActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    static String loadedUrl(SecretPrivacyPolicyActivity screen) {
        // The shadow WebView only records the URL; nothing is fetched.
        return shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void onlineShowsTheHostedPageAndBackCloses() {
        SecretPrivacyPolicyActivity screen = openFromMenu();
        assertEquals("http://privacy-policy.example", loadedUrl(screen));
        // In the online case no toast at all may appear.
        assertNull(ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.fback).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineShowsTheBundledCopyAndAsksToConnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before openFromMenu, since the URL is already chosen by the end of setup.
        shadowOf(manager).setActiveNetworkInfo(null);
        SecretPrivacyPolicyActivity screen = openFromMenu();
        assertEquals("file:///android_asset/Privacypolicy.html", loadedUrl(screen));
        // The match is exact, trailing space included.
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks PreferencesUtils' string storage and its two version counters against one application
 * context. The update methods return the version stored before the call, and only a higher version
 * is kept.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Stored values and the version bookkeeping.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final PreferencesUtils prefs = PreferencesUtils.getInstance();

    @Test
    public void aStoredValueReadsBackAndAMissingOneReadsEmpty() {
        prefs.setString(context, PreferencesUtils.USER_CONFIG_STORAGE, "KEY", "value");
        assertEquals("value", prefs.getString(context, PreferencesUtils.USER_CONFIG_STORAGE, "KEY"));
        // Same key under another storage name reads "", so the two storages are separate, and a
        // null context also gives "".
        assertEquals("", prefs.getString(context, PreferencesUtils.CONFIG_STORAGE, "KEY"));
        assertEquals("", prefs.getString(null, PreferencesUtils.USER_CONFIG_STORAGE, "KEY"));
    }

    @Test
    public void updateVersionKeepsTheHighestAndReturnsThePrevious() {
        // Trace: nothing stored gives -1 and stores 5; then 7 returns 5 and stores 7; 3 returns 7
        // and keeps 7; 8 returns 7.
        assertEquals(-1, prefs.updateVersion(context, 5));
        assertEquals(5, prefs.updateVersion(context, 7));
        assertEquals(7, prefs.updateVersion(context, 3));
        assertEquals(7, prefs.updateVersion(context, 8));
    }

    @Test
    public void updateAppConfigClearsConfigOnlyOnAHigherVersion() {
        prefs.updateAppConfig(context, 2);
        // The version is not read from this key, since the calls below still return 2 while it
        // holds "kept".
        prefs.setString(context, PreferencesUtils.CONFIG_STORAGE, PreferencesUtils.STORAGE_CONFIG_VERSION, "kept");
        assertEquals(2, prefs.updateAppConfig(context, 2));
        assertEquals(2, prefs.updateAppConfig(context, 1));
        assertEquals("kept", prefs.getString(context, PreferencesUtils.CONFIG_STORAGE, PreferencesUtils.STORAGE_CONFIG_VERSION));
        // A higher version returns the old 2 and wipes CONFIG_STORAGE, so "kept" reads back as ""
        // and the next call returns 3.
        assertEquals(2, prefs.updateAppConfig(context, 3));
        assertEquals("", prefs.getString(context, PreferencesUtils.CONFIG_STORAGE, PreferencesUtils.STORAGE_CONFIG_VERSION));
        assertEquals(3, prefs.updateAppConfig(context, 3));
    }
}

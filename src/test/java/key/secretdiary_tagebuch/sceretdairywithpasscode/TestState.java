package key.secretdiary_tagebuch.sceretdairywithpasscode;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;

/**
 * Each test has a new application, so the app's one-per-process objects are made anew for it.
 */
public class TestState {
    public static void reset() {
        ReflectionHelpers.setStaticField(DBHelper.class, "sInstance", null);
        ReflectionHelpers.setStaticField(SettingConfigs.class, "sInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}

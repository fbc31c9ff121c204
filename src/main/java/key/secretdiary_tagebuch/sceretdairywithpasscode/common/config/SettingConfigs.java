package key.secretdiary_tagebuch.sceretdairywithpasscode.common.config;

import android.content.Context;

import com.google.gson.Gson;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity.Setting;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.PreferencesUtils;

/**
 * Keeps the Setting as Gson JSON in USER_CONFIG_STORAGE.
 */
public class SettingConfigs {
    private static final String KEY_SETTING = "SETTING";
    private static SettingConfigs sInstance;
    private Context context;

    private SettingConfigs(Context context) {
        this.context = context;
    }

    public static SettingConfigs getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SettingConfigs(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The saved setting, or the defaults when none is saved.
     */
    public Setting getSetting() {
        String json = PreferencesUtils.getInstance().getString(context, PreferencesUtils.USER_CONFIG_STORAGE, KEY_SETTING);
        return CommonUtils.isNullOrEmpty(json) ? new Setting() : new Gson().fromJson(json, Setting.class);
    }

    public void saveSetting(Setting setting) {
        PreferencesUtils.getInstance().setString(context, PreferencesUtils.USER_CONFIG_STORAGE, KEY_SETTING,
                new Gson().toJson(setting));
    }
}

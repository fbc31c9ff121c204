/*
 * Wraps Android SharedPreferences behind a lazily created singleton, so callers read and write
 * typed values by passing a Context, the name of a preferences file and a key, with the string
 * constants supplying those names. Each accessor opens the named file in MODE_PRIVATE on every
 * call. On a null Context, getters return their fallback and writers do nothing. Writes go through
 * apply(), so they show up in memory at once and reach disk asynchronously. The three update
 * methods chain getInt and setInt on APP_INFO_STORAGE to record version numbers, and two of them
 * also wipe a whole storage file when the version rises.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Preferences Key Manager. Use it to get and store data in Shared Preferences.<br>
 * Quản lý key của Shared Preference
 */
@SuppressLint("NewApi")
public class PreferencesUtils {
    @SuppressWarnings("unused") // for debug sake
    private static final String TAG = PreferencesUtils.class.getSimpleName();

    // Tên các storage tương ứng 1 file xml
    // lưu thông  tin tạm thời cho cả ứng dụng
    public static final String APP_CACHE_STORAGE = "APP_CACHE";
    // Lưu thông tin hệ thống của người dùng
    public static final String CONFIG_STORAGE = "CONFIG";
    // Lưu thông điệp của dịch vụ
    public static final String MESSAGE_CONFIG_STORAGE = "MESSAGE_CONFIG_STORAGE";
    // Lưu thông tin tùy biến riêng của người dùng
    public static final String USER_CONFIG_STORAGE = "USER_CONFIG_STORAGE";
    // Lưu thông tin phiên bản của ứng dụng
    public static final String APP_INFO_STORAGE = "APP_INFO_CONFIG";
    // Lưu thông tin phục vụ GCM
    public static final String GCM_STORAGE = "GCM_STORAGE";
    /**
     * A key is only meaningful together with the storage name passed beside it, so the same key
     * string in two different files holds two independent values.
     */
    public static final String FIRST_USE_TEMP_USER_TYPE = "TEMP_USER_TYPE";

    public static final String FIRST_USE_FINISH = "FIRST_USE_FINISH";

    public static final String LAST_LOCATION_FROM_STORAGE = "LAST_LOCATION_FROM_STORAGE";
    public static final String LAST_LOCATION_TO_STORAGE = "LAST_LOCATION_TO_STORAGE";

    // KEY IN APP STORAGE
    public static final String CURRENT_TOKEN = "CURRENT_TOKEN";
    public static final String CURRENT_API = "CURRENT_API";
    public static final String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER";
    public static final String IS_FIRST_ACTIVE = "IS_FIRST_ACTIVE";
    public static final String IS_NOT_FIRST_USE = "IS_NOT_FIRST_USE";
    public static final String GENERAL_CONFIG_STORAGE = "GENERAL_CONFIG_STORAGE";

    public static final String CONFIG_FIRTS_USE = "FIRTS_USE";

    // KEY IN CONFIG Storage
    public static final String STORAGE_CONFIG_VERSION = "CONFIG_VERSION";
    public static final String STORAGE_CONFIG_MESSAGE_DATA_VERSION = "CONFIG_VERSION_MESSAGE_DATA";
    public static final String STORAGE_CONFIG_IS_DEVICE_ACTIVATED = "CONFIG_IS_DEVICE_ACTIVATED";
    public static final String STORAGE_CONFIG_URL_FINISH_ADD_FUND_FLOW
            = "CONFIG_URL_FINISH_ADD_FUND_FLOW";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_ADD_FUND
            = "CONFIG_MIN_AMOUNT_ADD_FUND";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_ADD_FUND
            = "CONFIG_MAX_AMOUNT_ADD_FUND";
    public static final String STORAGE_CONFIG_URL_FINISH_LUCKY_MONEY_PAYMENT_FLOW
            = "CONFIG_URL_FINISH_LUCKY_MONEY_PAYMENT_FLOW";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_LUCKY_MONEY_PAYMENT
            = "CONFIG_MIN_AMOUNT_LUCKY_MONEY_PAYMENT";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_LUCKY_MONEY_PAYMENT
            = "CONFIG_MAX_AMOUNT_LUCKY_MONEY_PAYMENT";
    public static final String STORAGE_CONFIG_URL_FINISH_RESET_PASSWORD_FLOW
            = "CONFIG_URL_FINISH_RESET_PASSWORD_FLOW2";
    public static final String STORAGE_CONFIG_CAN_RESET_PASSWORD
            = "CONFIG_CAN_RESET_PASSWORD";
    public static final String STORAGE_CONFIG_REQUIRE_PASSWORD
            = "CONFIG_REQUIRE_PASSWORD";
    public static final String STORAGE_CONFIG_MIN_AMOUNT_TRANSFER_MONEY
            = "CONFIG_MIN_AMOUNT_TRANSFER_MONEY";
    public static final String STORAGE_CONFIG_MAX_AMOUNT_TRANSFER_MONEY
            = "CONFIG_MAX_AMOUNT_TRANSFER_MONEY";

    /**
     * KEY USER DATA
     */
    public static final String STORAGE_KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    public static final String STORAGE_KEY_PHONE_NUMBER_CACHE = "KEY_PHONE_NUMBER_CACHE";
    public static final String STORAGE_KEY_PHONE_NUMBER_SENT_CACHE = "KEY_PHONE_NUMBER_SENT_CACHE";
    public static final String STORAGE_KEY_RECEIVED_OTP = "KEY_RECEIVED_OTP";
    public static final String STORAGE_KEY_REGISTERED = "KEY_REGISTERED";
    public static final String STORAGE_KEY_PASSWORD = "KEY_PHONE_PWD";
    public static final String STORAGE_KEY_PRIVATEKEY = "KEY_PRIVATEKEY";
    public static final String STORAGE_KEY_PUBLICKEY = "KEY_PUBLICKEY";
    public static final String STORAGE_KEY_EXISTED_ACCOUNT = "KEY_EXISTED_ACCOUNT";
    public static final String STORAGE_KEY_DEVICE_ID = "KEY_DEVICE_ID";
    /**
     * These three keys are the ones updateVersion, updateAppConfig and updateUserConfig read and
     * write inside APP_INFO_STORAGE to remember the last version each has seen.
     */
    public static final String STORAGE_KEY_PREVIOUS_APPVER = "KEY_PREVIOUS_APPVER";
    public static final String STORAGE_KEY_PREVIOUS_APPCONFIGVER = "KEY_PREVIOUS_APPCONFIGVER";
    public static final String STORAGE_KEY_PREVIOUS_USERCONFIGVER = "KEY_PREVIOUS_USERCONFIGVER";

    public static final String STORAGE_USER_DATA = "KEY_USER_DATA";
    public static final String STORAGE_SHORT_SESSION = "KEY_SHORT_SESSION";
    public static final String STORAGE_LONG_SESSION = "KEY_LONG_SESSION";
    public static final String STORAGE_TIME_DIF_SERVER = "KEY_TIME_DIF_SERVER";

    public static final String STORAGE_DECLINE_PHONE_STATE = "DECLINE_PHONE_STATE";
    public static final String STORAGE_DECLINE_SMS = "DECLINE_SMS";

    public static final String STORAGE_KEY_LAST_LOCATION_FROM = "KEY_LAST_LOCATION_FROM";
    public static final String STORAGE_KEY_LAST_LOCATION_TO = "KEY_LAST_LOCATION_TO";

    public static final String STORAGE_KEY_BALANCE = "KEY_BALANCE";

    public static final String STORAGE_KEY_ALLOW_SHARE_OFFER = "KEY_ALLOW_SHARE_OFFER";
    public static final String STORAGE_KEY_LAST_SHARE_OFFER_TIME = "KEY_LAST_SHARE_OFFER_TIME";
    public static final String STORAGE_KEY_LAST_BANK_CARD_NUMBER = "KEY_LAST_BANK_CARD_NUMBER";
    public static final String STORAGE_KEY_LAST_DEPOSIT_SOURCE = "KEY_LAST_DEPOSIT_SOURCE";

    public static final String STORAGE_KEY_LUCKY_INCOME = "KEY_LUCKY_INCOME";
    public static final String STORAGE_KEY_LUCKY_OUTCOME = "KEY_LUCKY_OUTCOME";
    public static final String IMPORT_FRIEND = "import_friend";

    public static final String STORAGE_KEY_ENABLE_PIN_PROTECT = "ENABLE_PIN_PROTECT";
    public static final String STORAGE_KEY_PIN = "PIN";

    public static final String SHORTCUT = "preference create shortcut";
    public static final String KEY_SHORTCUT_PREFERENCE = "created shortcut";
    public static final String STORAGE_FIRST_SIGNUP_WITH_PHONE = "KEY_FIRST_SIGNUP_WITH_PHONE";

    /**
     * Set on the first getInstance call and then reused; the object carries no data of its own,
     * because every method receives its Context and storage name as arguments.
     */
    private static PreferencesUtils sInstance = null;

    private PreferencesUtils() {
    }

    /**
     * The null check is not synchronized, so two threads racing on the first call could each build
     * an instance, but since the class keeps no per-instance state, which one a caller gets makes
     * no difference.
     */
    public static PreferencesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new PreferencesUtils();
        }
        return sInstance;
    }

    /* Clear data of app */
    public void clear(Context context, String storage) {
        // A null Context makes this a silent no-op, a pattern every method here repeats.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storage,
                    Context.MODE_PRIVATE);
            // Removes every entry in the named file, including keys not declared in this class;
            // apply() commits to memory at once and writes to disk in the background.
            preferences.edit().clear().apply();
        }
    }

    /* Remove Key/value element */
    public void remove(Context context, String storage, String key) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storage,
                    Context.MODE_PRIVATE);
            // Removing a key that is absent leaves the file unchanged.
            preferences.edit().remove(key).apply();
        }
    }

    // ======================
    public String getString(Context context, String storageName, String key) {
        // An absent key, a stored empty string and a null Context all yield the same result, so
        // callers cannot tell them apart from the return value.
        String result = "";
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            // SharedPreferences throws ClassCastException if the key already holds a non-String
            // value, so a key must keep one type across all readers and writers.
            result = preferences.getString(key, "");
        }
        return result;
    }

    public void setString(Context context, String storageName, String key, String value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            // Per SharedPreferences.Editor, passing a null value here removes the key instead of
            // storing null.
            preferences.edit().putString(key, value).apply();
        }
    }

    // ======================
    public Set<String> getStringSet(Context context, String storageName, String key,
                                    Set<String> def) {
        // The caller's default is returned as-is when the Context is null, and may also be
        // returned by getStringSet when the key is absent.
        Set<String> result = def;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            // Android requires that the Set returned by getStringSet not be modified, so callers
            // should copy it before adding or removing items.
            result = preferences.getStringSet(key, def);
        }
        return result;
    }

    public void setStringSet(Context context, String storageName, String key, Set<String> value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            preferences.edit().putStringSet(key, value).apply();
        }
    }

    // ======================
    public int getInt(Context context, String storageName, String key) {
        // -1 doubles as the "missing" marker, so a stored -1 looks the same as no value; use the
        // overload with a default when -1 is real data.
        int result = -1;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getInt(key, -1);
        }
        return result;
    }

    /**
     * Same lookup as above, but the caller chooses the fallback for both the missing-key and
     * null-Context cases.
     */
    public int getInt(Context context, String storageName, String key, int defaultValue) {
        int result = defaultValue;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getInt(key, defaultValue);
        }
        return result;
    }

    public void setInt(Context context, String storageName, String key, int value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            preferences.edit().putInt(key, value).apply();
        }
    }

    // ======================
    public long getLong(Context context, String storageName, String key) {
        // As with getInt, -1 means both "not stored" and "stored -1".
        long result = -1;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getLong(key, -1);
        }
        return result;
    }

    public long getLong(Context context, String storageName, String key, long defaultValue) {
        long result = defaultValue;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getLong(key, defaultValue);
        }
        return result;
    }

    public void setLong(Context context, String storageName, String key, long value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            preferences.edit().putLong(key, value).apply();
        }
    }

    // ======================
    public boolean getBoolean(Context context, String storageName, String key) {
        // false is returned for a missing key, a null Context and a stored false alike; use the
        // overload below when absence must be distinguished.
        boolean result = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getBoolean(key, false);
        }
        return result;
    }

    public boolean getBoolean(Context context, String storageName, String key,
                              boolean defaultValue) {
        boolean result = defaultValue;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            result = preferences.getBoolean(key, defaultValue);
        }
        return result;
    }

    public void setBoolean(Context context, String storageName, String key, boolean value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(storageName,
                    Context.MODE_PRIVATE);
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * update version
     */
    public int updateVersion(Context context, int version) {
        // On a fresh install nothing is stored, so oldVer is -1 and any version of 0 or more gets
        // recorded.
        int oldVer = getInt(context, APP_INFO_STORAGE,
                STORAGE_KEY_PREVIOUS_APPVER);
        // Only ever raises the stored number. Example: stored 5, called with 7, it writes 7 and
        // returns 5; called with 3, it writes nothing and still returns 5, so callers compare the
        // result with the version they passed to detect an upgrade.
        if (version > oldVer) {
            setInt(context, APP_INFO_STORAGE,
                    PreferencesUtils.STORAGE_KEY_PREVIOUS_APPVER, version);
        }
        return oldVer;
    }

    /**
     * Unlike updateVersion, an increase here also throws away everything in CONFIG_STORAGE, so any
     * value kept in that file does not survive a bump of the app config version.
     */
    public int updateAppConfig(Context context, int version) {
        int oldVer = getInt(context, PreferencesUtils.APP_INFO_STORAGE,
                PreferencesUtils.STORAGE_KEY_PREVIOUS_APPCONFIGVER);
        // Example: first run with version 1 reads -1, clears CONFIG_STORAGE, stores 1 and returns
        // -1; a later call with 1 finds 1 < 1 false and leaves everything intact.
        if (oldVer < version) {
            // The clear and the version write target different files, and both use apply(), so the
            // recorded version is not erased by this clear.
            clear(context, PreferencesUtils.CONFIG_STORAGE);
            setInt(context, PreferencesUtils.APP_INFO_STORAGE,
                    PreferencesUtils.STORAGE_KEY_PREVIOUS_APPCONFIGVER, version);
        }
        return oldVer;
    }

    /**
     * Mirrors updateAppConfig, but tracks its own version key and wipes USER_CONFIG_STORAGE
     * instead.
     */
    public int updateUserConfig(Context context, int version) {
        int oldVer = getInt(context, PreferencesUtils.APP_INFO_STORAGE,
                PreferencesUtils.STORAGE_KEY_PREVIOUS_USERCONFIGVER);
        if (oldVer < version) {
            // APP_INFO_STORAGE itself is never cleared by these methods, which is what lets the
            // recorded versions persist across upgrades.
            clear(context, PreferencesUtils.USER_CONFIG_STORAGE);
            setInt(context, PreferencesUtils.APP_INFO_STORAGE,
                    PreferencesUtils.STORAGE_KEY_PREVIOUS_USERCONFIGVER, version);
        }
        return oldVer;
    }
}

package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class SecretAppStatus {
    private static SecretAppStatus instance;

    public static SecretAppStatus getInstance(Context context) {
        if (instance == null) {
            instance = new SecretAppStatus();
        }
        return instance;
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

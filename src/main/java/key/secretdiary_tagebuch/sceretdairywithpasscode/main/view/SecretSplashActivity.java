/*
 * Splash screen that, once storage permissions are settled, waits three seconds and then opens
 * either the main screen or the passcode screen in unlock mode. onCreate builds the delayed
 * Runnable. callHandler posts it, either directly when checkPermision has nothing to ask for or
 * from onRequestPermissionsResult after both permissions are granted.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.passcode.SecretPassCodeActivity;

import secret.diary.personal_journal.R;

public class SecretSplashActivity extends AppCompatActivity {

    Handler handler;
    /**
     * Set to the current instance in onCreate and not cleared anywhere in this class.
     */
    public static Activity activity;
    Runnable runnable;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        try {
            // Removing the pending Runnable stops it from opening the next screen after the user
            // has backed out.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {

        }
        finish();
        System.exit(0);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_splash);
        // These flags lay content out under the status bar, which is made transparent on Lollipop
        // and later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        activity = this;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // no passcode set: open the diary directly, otherwise ask for the passcode first
                if (CommonUtils.isNullOrEmpty(CommonUtils.valueOrDefault(SettingConfigs.getInstance(SecretSplashActivity.this).getSetting().passcode, ""))) {
                    startActivity(new Intent(SecretSplashActivity.this, SecretMainActivity.class));
                } else {
                    // The action_pass_code extra ACTION_UNLOCK selects the passcode screen's mode.
                    // The flags clear the activities above it, start a new task and keep it out of
                    // recents.
                    startActivity(new Intent(SecretSplashActivity.this, SecretPassCodeActivity.class).putExtra("action_pass_code", SecretPassCodeActivity.ACTION_UNLOCK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
            }
        };
        // When a permission request is needed, nothing is posted here; onRequestPermissionsResult
        // posts the Runnable later if both permissions are granted.
        if (checkPermision()) {
            callHandler();
        }
    }

    /**
     * Request code that ties the storage permission request to its result callback.
     */
    public static final int MY_PERMISSION_REQUEST_STORAGE = 201;

    public void callHandler() {
        // Posts the Runnable to run after 3000 ms on the handler created in onCreate.
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Returns true only below Android M or when both storage permissions are already held.
     * Otherwise it requests both and returns false. For example, on API 23 with read held but
     * write missing, a request is made and the method returns false.
     */
    boolean checkPermision() {
        boolean permisson = false;
        boolean writepermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
        boolean readpermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;

        // writepermission and readpermission are true when the permission is missing, not when it
        // is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (writepermission || readpermission)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSION_REQUEST_STORAGE
            );
        } else {
            permisson = true;
        }

        return permisson;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Proceeds only when both results are granted: write at index 0 and read at index 1,
            // the order in which they were requested. Any other outcome shows a toast and closes
            // the splash screen.
            case MY_PERMISSION_REQUEST_STORAGE:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    callHandler();
                } else {
                    Toast.makeText(this, "Premission not granted", Toast.LENGTH_SHORT).show();
                    // finish closes only this activity, unlike onBackPressed, which also calls
                    // System.exit.
                    finish();
                }
                return;
        }
    }
}

/*
 * Shows one passcode field whose prompt and OK action depend on the int extra read in onCreate. On
 * OK the listener reads the typed text and the Setting from SettingConfigs. In set mode it stores
 * the text and closes. In unlock mode a match starts SecretMainActivity and closes, and a mismatch
 * shows a toast and clears the field. In unlock mode onCreate also finishes the splash screen held
 * in SecretSplashActivity's static field.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.passcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity.Setting;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretMainActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.SecretSplashActivity;

import secret.diary.personal_journal.R;

/**
 * Passcode screen. Extra action_pass_code 1 unlocks the diary with the saved passcode; 2 saves a
 * new passcode, an empty one removing the lock.
 */
public class SecretPassCodeActivity extends AppCompatActivity {
    public static final int ACTION_UNLOCK = 1;
    public static final int ACTION_SET = 2;

    EditText edtPasscode;
    int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        // A missing extra falls back to unlocking, so an Intent without it asks for the saved
        // passcode.
        action = getIntent().getIntExtra("action_pass_code", ACTION_UNLOCK);
        edtPasscode = findViewById(R.id.edtPasscode);
        ((TextView) findViewById(R.id.tvPrompt)).setText(action == ACTION_SET ? R.string.title_set_passcode : R.string.title_enter_passcode);
        findViewById(R.id.btnOk).setOnClickListener(new MyOnOkClickListener());
        // opened by the splash to unlock: close it so back does not return to it
        if (action == ACTION_UNLOCK && SecretSplashActivity.activity != null) {
            SecretSplashActivity.activity.finish();
        }
    }

    class MyOnOkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The text is read at click time, so it is whatever is typed when OK is tapped.
            String code = edtPasscode.getText().toString();
            Setting setting = SettingConfigs.getInstance(SecretPassCodeActivity.this).getSetting();
            if (action == ACTION_SET) {
                // Whatever was typed is stored as is, without a length or format check.
                setting.passcode = code;
                SettingConfigs.getInstance(SecretPassCodeActivity.this).saveSetting(setting);
                finish();
            } else if (code.equals(setting.passcode)) {
                startActivity(new Intent(SecretPassCodeActivity.this, SecretMainActivity.class));
                finish();
            } else {
                Toast.makeText(SecretPassCodeActivity.this, R.string.title_wrong_passcode, Toast.LENGTH_SHORT).show();
                // Clearing the field means the next try starts from nothing rather than appending
                // to the wrong code.
                edtPasscode.setText("");
            }
        }
    }
}

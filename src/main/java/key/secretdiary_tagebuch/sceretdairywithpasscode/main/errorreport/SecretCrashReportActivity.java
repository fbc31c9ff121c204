package key.secretdiary_tagebuch.sceretdairywithpasscode.main.errorreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import secret.diary.personal_journal.R;

/**
 * Shows the crash report that ExceptionHandler puts in the "error" extra.
 */
public class SecretCrashReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);
        ((TextView) findViewById(R.id.tvError)).setText(getIntent().getStringExtra("error"));
    }
}

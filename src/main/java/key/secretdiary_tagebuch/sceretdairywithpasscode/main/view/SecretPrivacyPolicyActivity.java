/*
 * Shows the privacy policy in a WebView. It loads a hosted page when SecretAppStatus reports the
 * device online and a bundled asset page otherwise. A non-cancelable progress dialog is shown
 * before either load. It is dismissed when the WebViewClient reports the page finished, or at once
 * if loadUrl throws. Load errors are shown as a toast with the WebView's description.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import secret.diary.personal_journal.R;

public class SecretPrivacyPolicyActivity extends Activity {

    WebView web;
    ProgressDialog pd;
    ImageView ivBack;

    protected void onCreate(Bundle sis) {
        super.onCreate(sis);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_privacy_policy);
        // The dialog is only created here; each load branch shows it.
        pd = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        ivBack = findViewById(R.id.fback);
        web = findViewById(R.id.webView1);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        // JavaScript stays enabled for every page this WebView loads, hosted or bundled.
        web.getSettings().setJavaScriptEnabled(true);

        // Captured so the anonymous WebViewClient can use the activity as the toast's context.
        final Activity activity = this;

        web.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();

            }


            public void onPageFinished(WebView view, String url) {
                // Ends the wait that each load branch started with pd.show().
                pd.dismiss();
                super.onPageFinished(view, url);


            }
        });

        // online: load the hosted policy page; offline: fall back to the bundled copy
        SecretAppStatus appStatus = SecretAppStatus.getInstance(getApplicationContext());
        if (appStatus.isOnline(getApplicationContext())) {
            pd.show();
            try {
                web.loadUrl("http://privacy-policy.example");
            } catch (Exception e) {
                pd.dismiss();
            }
        } else {
            pd.show();
            try {
                web.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e) {
                pd.dismiss();
            }
            // In the offline branch the user also gets a long toast asking them to connect.
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }
    }

}

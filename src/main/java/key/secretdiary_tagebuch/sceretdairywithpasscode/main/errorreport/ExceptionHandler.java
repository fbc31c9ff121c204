/*
 * Handles an uncaught exception by building a text report from the stack trace plus device and
 * firmware fields read from android.os.Build. It passes the report as the "error" extra to
 * SecretCrashReportActivity and then kills the current process. The Activity given to the
 * constructor is the context used to start the report screen.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.errorreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Activity myContext;
    private final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Activity context) {
        myContext = context;
    }

    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        // printStackTrace writes into the StringWriter, which turns the full trace, including any
        // causes, into one string.
        exception.printStackTrace(new PrintWriter(stackTrace));
        String errorReport = stackTrace.toString();

        // ========= Phone Information ===========
        String phoneBrand = android.os.Build.BRAND;
        String phoneProduct = android.os.Build.DEVICE;
        String phoneModel = android.os.Build.MODEL;
        String buildNumber = android.os.Build.ID;
        String product = android.os.Build.PRODUCT;

        String sdkVersion = android.os.Build.VERSION.SDK;
        String verionRelease = android.os.Build.VERSION.RELEASE;
        String inremental = Build.VERSION.INCREMENTAL;

        Intent intent = new Intent(myContext, SecretCrashReportActivity.class);
        // The report has three sections in a fixed order: cause, device information and firmware.
        // Each field is written as a label, its value and a newline.
        StringBuilder sb = new StringBuilder();
        sb.append("************ CAUSE OF ERROR ************\n\n");
        sb.append(errorReport);
        sb.append("\n************ DEVICE INFORMATION ***********\n");
        sb.append("Brand: ");
        sb.append(phoneBrand);
        sb.append(LINE_SEPARATOR);
        sb.append("Device: ");
        sb.append(phoneProduct);
        sb.append(LINE_SEPARATOR);
        sb.append("Model: ");
        sb.append(phoneModel);
        sb.append(LINE_SEPARATOR);
        sb.append("Id: ");
        sb.append(buildNumber);
        sb.append(LINE_SEPARATOR);
        sb.append("Product: ");
        sb.append(product);
        sb.append(LINE_SEPARATOR);
        sb.append("\n************ FIRMWARE ************\n");
        sb.append("SDK: ");
        sb.append(sdkVersion);
        sb.append(LINE_SEPARATOR);
        sb.append("Release: ");
        sb.append(verionRelease);
        sb.append(LINE_SEPARATOR);
        sb.append("Incremental: ");
        sb.append(inremental);
        sb.append(LINE_SEPARATOR);
        sb.append("App Version:\n");
        // The whole report travels in the intent under the key "error", so a reader must use that
        // key.
        intent.putExtra("error", sb.toString());

        // The report screen is started before the process is killed; in the other order, the
        // process would end before the intent was sent.
        myContext.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}

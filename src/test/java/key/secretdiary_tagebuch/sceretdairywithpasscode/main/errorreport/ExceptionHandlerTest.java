/*
 * Checks that ExceptionHandler, given an uncaught exception, starts SecretCrashReportActivity and
 * then exits with status 10. A SecurityManager installed only around the call turns that exit into
 * an ExitCaught throw, so the JVM keeps running. The previous manager is restored in finally. The
 * recorded intent is then used to build a crash report screen, whose tvError text must hold the
 * exception line and a device information section.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.errorreport;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import secret.diary.personal_journal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * An uncaught exception opens the crash report, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    /**
     * Extends SecurityException because checkExit can only refuse by throwing. It carries the
     * status so the test can check it.
     */
    static class ExitCaught extends SecurityException {
        final int status;

        ExitCaught(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionOpensTheCrashReport() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the handler ends the process; here that end is caught instead of ending the test JVM
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is empty, so every other permission is granted and only exit is blocked.
        // Without this, restoring the previous manager in finally would itself be refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCaught(status);
            }
        });
        try {
            new ExceptionHandler(activity).uncaughtException(Thread.currentThread(), new IllegalStateException("diary broke"));
            // Reached only if uncaughtException returns without exiting. The AssertionError is not
            // an ExitCaught, so it fails the test.
            fail("the handler ends the process");
        } catch (ExitCaught exit) {
            assertEquals(10, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }

        // Robolectric records the handler's startActivity instead of launching it. The report
        // screen is therefore built from this intent by hand.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecretCrashReportActivity.class.getName(), report.getComponent().getClassName());
        SecretCrashReportActivity screen = Robolectric.buildActivity(SecretCrashReportActivity.class, report).setup().get();
        String text = ((TextView) screen.findViewById(R.id.tvError)).getText().toString();
        assertTrue(text.contains("java.lang.IllegalStateException: diary broke"));
        assertTrue(text.contains("DEVICE INFORMATION"));
    }
}

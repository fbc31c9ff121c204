/*
 * Static helpers shared by the Robolectric tests. reset clears the app's and libraries' singletons
 * so each test starts fresh, and idle runs the posted main-thread work before a screen is read.
 * saveDiary writes diaries straight through DBHelper. chooseDay, row, titles and findFirst read or
 * drive views. shownImage and pickPhoto reach into Glide, Picasso and the photo picker through
 * reflection and Robolectric shadows.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import key.crosswall.photo.pick.PickPhotoActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Photo;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;

import secret.diary.personal_journal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh app state for each test, and ways to read and drive the screens.
 */
public class TestState {
    /**
     * Each test has a new application, so the app's one-per-process objects are made anew for it.
     */
    public static void reset() {
        // Nulling these static fields makes the next getInstance build new objects on the current
        // test's application. reset must therefore run before anything calls getInstance, which is
        // why tests call it first in @Before.
        ReflectionHelpers.setStaticField(DBHelper.class, "sInstance", null);
        ReflectionHelpers.setStaticField(SettingConfigs.class, "sInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    public static void idle() {
        // Runs everything queued on the main looper, so posted work such as list updates is done
        // before a test looks at views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Diary saveDiary(String title, long dateSecond, long time, String... photos) {
        Diary diary = new Diary();
        diary.title = title;
        // The content follows from the title, e.g. "late" becomes "late content", and feeling is
        // fixed at 2, which DBHelperTest reads back.
        diary.content = title + " content";
        diary.feeling = 2;
        diary.time = time;
        diary.date_second = dateSecond;
        for (String photo : photos) {
            diary.photos.add(new Photo(photo));
        }
        // The id returned by insertDiary is kept on the object so tests can match rows by id.
        diary.id = DBHelper.getInstance(RuntimeEnvironment.getApplication()).insertDiary(dateSecond, diary);
        return diary;
    }

    /**
     * Picks a day in the calendar: the calendar hands the day to the listener the screen set.
     */
    public static void chooseDay(CalendarView calendarView, int year, int month, int dayOfMonth) {
        // The listener is private to CalendarView's delegate, so reflection fetches it. Calling it
        // runs the same code as tapping the day, and the idle that follows lets its posted work
        // finish.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendarView, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(calendarView, year, month, dayOfMonth);
        idle();
    }

    public static ArrayList<String> titles(RecyclerView list) {
        // Idling first lets the adapter lay out its rows before they are counted and read.
        idle();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    public static View row(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, e.g. one
        // laid out beyond the screen's height, and that null makes this line throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends View> T findFirst(View view, Class<T> type) {
        // The search is depth-first and checks the view itself first, so the first match in child
        // order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither the view nor any descendant has the type.
        return null;
    }

    /**
     * The image the view was last asked to show: Glide's request for it (kept in its tag), else
     * Picasso's (Glide is only asked for photos, after any Picasso request).
     */
    public static String shownImage(ImageView view) {
        if (view.getTag() != null) {
            // Reads Glide's request kept in the tag, then its "full" field and that field's
            // "model", which is the value handed to load.
            return String.valueOf(ReflectionHelpers.<Object>getField(ReflectionHelpers.getField(view.getTag(), "full"), "model"));
        }
        // Picasso keeps its pending actions in a map keyed by target, so the view looks up its own
        // request.
        Map<Object, Object> actions = ReflectionHelpers.getField(Picasso.with(view.getContext()), "targetToAction");
        return ReflectionHelpers.<Request>getField(actions.get(view), "request").uri.toString();
    }

    /**
     * Picks the only photo on the device through the picker that the screen opens.
     */
    public static String pickPhoto(Activity screen, TemporaryFolder temp) throws Exception {
        // Makes a fake external storage under the temporary folder, so the picker's scan finds
        // only the photo created below.
        File storage = temp.newFolder("storage", "emulated", "0");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        File photo = new File(storage, Environment.DIRECTORY_DCIM + "/Camera/beach.jpg");
        // The assertion fails the test if either the folders or the empty file cannot be created.
        assertTrue(photo.getParentFile().mkdirs() && photo.createNewFile());
        // This takes the activity the screen started for a result, so the caller must click the
        // screen's add-photo button before calling here.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), request.intent.getComponent().getClassName());
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, request.intent).setup().get();
        GridView grid = findFirst(picker.getWindow().getDecorView(), GridView.class);
        // A click on grid position 0 selects the one photo.
        grid.performItemClick(null, 0, 0);
        // The picker's result code and data are fed back to the screen, as when the picker
        // returns.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The absolute path is returned so tests can compare it with the url the diary saved.
        return photo.getAbsolutePath();
    }

}

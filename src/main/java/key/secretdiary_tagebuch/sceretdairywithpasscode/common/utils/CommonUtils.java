package key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter.Feeling;

import secret.diary.personal_journal.R;

public class CommonUtils {
    private static final int[] FEELING_ICONS = {R.drawable.feeling_0, R.drawable.feeling_1, R.drawable.feeling_2,
            R.drawable.feeling_3, R.drawable.feeling_4};

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String valueOrDefault(String value, String def) {
        return value == null ? def : value;
    }

    /**
     * Formats the instant given in milliseconds with the formatter, set to the pattern.
     */
    public static String convertMilliSecondsToFormattedDate(String millis, String pattern, SimpleDateFormat formatter) {
        formatter.applyPattern(pattern);
        return formatter.format(new Date(Long.parseLong(millis)));
    }

    /**
     * The five feelings, their ids being their positions.
     */
    public static ArrayList<Feeling> getFeelings(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.feelings);
        ArrayList<Feeling> feelings = new ArrayList<>();
        for (int i = 0; i < FEELING_ICONS.length; i++) {
            feelings.add(new Feeling(i, titles[i], FEELING_ICONS[i]));
        }
        return feelings;
    }

    public static Feeling getFeeling(Context context, int id) {
        for (Feeling feeling : getFeelings(context)) {
            if (feeling.id == id) {
                return feeling;
            }
        }
        return null;
    }
}

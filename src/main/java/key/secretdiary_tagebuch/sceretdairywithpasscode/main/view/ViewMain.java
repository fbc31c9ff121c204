/*
 * Callback a presenter uses to hand the most recent diary to its screen.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;

public interface ViewMain {
    void showRecentDiary(Diary diary);
}

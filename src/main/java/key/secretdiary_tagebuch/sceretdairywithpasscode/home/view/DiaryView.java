/*
 * Callbacks a presenter uses to show a diary list and to show or hide the empty-list title.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.home.view;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;

public interface DiaryView {
    void showListDiary(ArrayList<Diary> list);

    void showEmptyTitleDiary();

    void hideEmptyTitleDiary();
}

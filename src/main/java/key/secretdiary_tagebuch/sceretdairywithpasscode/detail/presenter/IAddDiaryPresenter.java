/*
 * Contract for saving a new diary or updating an existing one by id.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.presenter;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;

public interface IAddDiaryPresenter{
    void addDiary(Diary diary);

    void updateDiary(long id, Diary diary);
}

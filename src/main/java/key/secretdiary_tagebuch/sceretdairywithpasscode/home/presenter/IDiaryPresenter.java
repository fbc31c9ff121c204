/*
 * Contract for asking a presenter to load the diaries for one date value.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.home.presenter;

public interface IDiaryPresenter {
    void getListDiary(long date_second);
}

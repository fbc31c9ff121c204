/*
 * Contract for asking a presenter to load the most recent diary.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.presenter;

public interface IMainPresenter {
    void getRecentDiary();
}

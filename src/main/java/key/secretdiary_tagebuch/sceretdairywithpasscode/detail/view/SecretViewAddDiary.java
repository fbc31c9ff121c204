package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view;

/**
 * Callbacks AddDiaryPresenterImp uses to report checks and save results to the write screen.
 */
public interface SecretViewAddDiary {
    void showTitleEmptyMsg(String msg);

    void showFeelingEmptyMsg(String msg);

    void handleUIAddDiarySuccess();

    void handleUIAddDiaryFail();

    void handleUIEditDiarySuccess();

    void handleUIEditDiaryFail();
}

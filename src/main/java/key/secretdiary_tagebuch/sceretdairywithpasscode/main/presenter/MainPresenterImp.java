/*
 * Fetches the most recent diary from the DBHelper singleton and hands it to a ViewMain, if one was
 * given.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.presenter;

import android.content.Context;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.view.ViewMain;

public class MainPresenterImp implements IMainPresenter {
    private Context context;
    private ViewMain view;

    public MainPresenterImp(Context context, ViewMain view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getRecentDiary() {
        Diary diary = DBHelper.getInstance(context).getRecentDiary();
        // A null view skips the callback, but the database read still happens.
        if (view != null) {
            view.showRecentDiary(diary);
        }
    }
}

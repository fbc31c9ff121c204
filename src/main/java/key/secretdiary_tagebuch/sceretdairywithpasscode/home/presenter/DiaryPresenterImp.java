/*
 * Loads the diary entries for one date value from the DBHelper singleton and hands them to a
 * DiaryView. It first sets the view's empty-list title, then passes the list itself.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.home.presenter;

import android.content.Context;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.view.DiaryView;

public class DiaryPresenterImp implements IDiaryPresenter {
    private Context context;
    private DiaryView view;

    public DiaryPresenterImp(Context context, DiaryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getListDiary(long date_second) {
        ArrayList<Diary> diaryList = DBHelper.getInstance(context).getDiarys(date_second);
        // A non-empty list hides the empty title and an empty one shows it. In both cases the same
        // list, possibly empty, then goes to showListDiary.
        if (diaryList.size() > 0) {
            view.hideEmptyTitleDiary();
        } else {
            view.showEmptyTitleDiary();
        }
        if (view != null) {
            view.showListDiary(diaryList);
        }
    }
}

/*
 * Checks a Diary and then saves it through DBHelper, reporting the outcome to the add-diary view.
 * Both methods check in the same order: title, then content, then feeling. They stop at the first
 * missing field with a message and reach the database only when all three pass. A database result
 * above zero counts as success, and anything else calls the fail handler.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.presenter;

import android.content.Context;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view.SecretViewAddDiary;

import secret.diary.personal_journal.R;

public class AddDiaryPresenterImp implements IAddDiaryPresenter {
    private Context context;
    private SecretViewAddDiary view;

    public AddDiaryPresenterImp(Context context, SecretViewAddDiary view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void addDiary(Diary diary) {
        // For example, a Diary with title "Trip", empty content and feeling 2 gets the content
        // message and is not inserted.
        if (CommonUtils.isNullOrEmpty(diary.title)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_title_diary_none));
        } else if (CommonUtils.isNullOrEmpty(diary.content)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_content_diary_none));
        } else if (diary.feeling == -1) {
            view.showFeelingEmptyMsg(context.getString(R.string.title_feeling_none));
        } else {
            // Passes date_second as the first argument along with the diary; only a return value
            // greater than zero reaches the success handler.
            if (DBHelper.getInstance(context).insertDiary(diary.date_second,diary) > 0) {
                if (view != null) {
                    view.handleUIAddDiarySuccess();
                }
            } else {
                if (view != null) {
                    view.handleUIAddDiaryFail();
                }
            }
        }
    }

    @Override
    public void updateDiary(long id, Diary diary) {
        if (CommonUtils.isNullOrEmpty(diary.title)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_title_diary_none));
        } else if (CommonUtils.isNullOrEmpty(diary.content)) {
            view.showTitleEmptyMsg(context.getString(R.string.title_content_diary_none));
        } else if (diary.feeling == -1) {
            view.showFeelingEmptyMsg(context.getString(R.string.title_feeling_none));
        } else {
            // Updates the row for the given id; a return of zero or less calls the edit-fail
            // handler instead.
            if (DBHelper.getInstance(context).updateDiary(id,diary) > 0) {
                if (view != null) {
                    view.handleUIEditDiarySuccess();
                }
            } else {
                if (view != null) {
                    view.handleUIEditDiaryFail();
                }
            }
        }
    }
}

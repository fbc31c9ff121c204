/*
 * Shows a cancelable list dialog for a given Diary with a single entry, the delete-diary label,
 * and reports a tap on that entry to the listener. The Diary travels from show into a click
 * listener made for that dialog, so the callback receives exactly the entry it was opened for.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;

import secret.diary.personal_journal.R;

public class DialogDeleteDiary {
    private Context mContext;

    public interface IOnDeletDiaryListener {
        void onDeleteStory(Diary story);
    }

    private IOnDeletDiaryListener listener;

    public DialogDeleteDiary(Context context, IOnDeletDiaryListener listener) {
        mContext = context;
        this.listener = listener;
    }

    public void show(final Diary story) {
        final CharSequence[] items = {mContext.getResources().getString(R.string.title_delete_diary)};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Back or an outside tap closes the dialog without any callback.
        builder.setCancelable(true);
        builder.setItems(items, new MyOnClickListener(story));
        AlertDialog alert = builder.create();
        if (alert != null && !alert.isShowing())
            alert.show();
    }

    class MyOnClickListener implements DialogInterface.OnClickListener {

        final Diary story;

        MyOnClickListener(Diary story) {
            this.story = story;

        }

        @Override
        public void onClick(DialogInterface dialog, int position) {
            switch (position) {
                // Index 0 is the only item in the list built by show, so it is the only case
                // handled.
                case 0:
                    if (listener != null)
                        listener.onDeleteStory(story);
                    break;
            }
        }
    }
}

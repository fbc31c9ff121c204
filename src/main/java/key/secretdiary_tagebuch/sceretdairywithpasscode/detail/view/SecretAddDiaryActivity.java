package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import key.crosswall.photo.pick.PickConfig;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Photo;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter.Feeling;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter.SecretFeelingFragment;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter.SecretImageAdapter;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.presenter.AddDiaryPresenterImp;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus.EventReload;

import secret.diary.personal_journal.R;

/**
 * Writes a new diary for the day in the "date_second" extra, or edits the one given as Gson JSON
 * in the "diary" extra.
 */
public class SecretAddDiaryActivity extends AppCompatActivity implements SecretViewAddDiary,
        SecretFeelingFragment.OnListFragmentInteractionListener, SecretImageAdapter.IOnClickImageListenner {

    EditText edtTitle, edtContent;
    TextView tvFeeling;
    SecretImageAdapter imageAdapter;
    AddDiaryPresenterImp presenter;
    Diary diary;
    boolean isModeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);
        setSupportActionBar(findViewById(R.id.toolbar));
        edtTitle = findViewById(R.id.edtTitle);
        edtContent = findViewById(R.id.edtContent);
        tvFeeling = findViewById(R.id.tvFeeling);
        String json = getIntent().getStringExtra("diary");
        isModeEdit = json != null;
        imageAdapter = new SecretImageAdapter(this, isModeEdit, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);
        if (isModeEdit) {
            diary = new Gson().fromJson(json, Diary.class);
            edtTitle.setText(diary.title);
            edtContent.setText(diary.content);
            tvFeeling.setText(CommonUtils.getFeeling(this, diary.feeling).title);
            imageAdapter.addPhotos(diary.photos);
        } else {
            diary = new Diary();
            diary.date_second = getIntent().getLongExtra("date_second", 0);
        }
        presenter = new AddDiaryPresenterImp(this, this);
        findViewById(R.id.btnAddPhoto).setOnClickListener(new MyOnAddPhotoClickListener());
        findViewById(R.id.btnSave).setOnClickListener(new MyOnSaveClickListener());
    }

    @Override
    public void onListFragmentInteraction(Feeling item) {
        diary.feeling = item.id;
        tvFeeling.setText(item.title);
    }

    @Override
    public void onClickImage(int position) {
    }

    @Override
    public void onLongClickImage(int position) {
    }

    @Override
    public void onClickRemove(int position) {
        if (isModeEdit) {
            imageAdapter.removePhoto(position);
        } else {
            imageAdapter.removeImage(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> paths = data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST);
            if (isModeEdit) {
                imageAdapter.addPhotos(toPhotos(paths));
            } else {
                imageAdapter.addData(paths);
            }
        }
    }

    private static ArrayList<Photo> toPhotos(ArrayList<String> paths) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new Photo(path));
        }
        return photos;
    }

    @Override
    public void showTitleEmptyMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFeelingEmptyMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleUIAddDiarySuccess() {
        onSaved();
    }

    @Override
    public void handleUIAddDiaryFail() {
        Toast.makeText(this, R.string.title_save_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleUIEditDiarySuccess() {
        onSaved();
    }

    @Override
    public void handleUIEditDiaryFail() {
        Toast.makeText(this, R.string.title_save_fail, Toast.LENGTH_SHORT).show();
    }

    private void onSaved() {
        EventBus.getDefault().post(new EventReload("msg"));
        finish();
    }

    class MyOnAddPhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            new PickConfig.Builder(SecretAddDiaryActivity.this)
                    .pickMode(PickConfig.MODE_SINGLE_PICK)
                    .spanCount(3)
                    .toolbarColor(R.color.colorPrimary)
                    .build();
        }
    }

    class MyOnSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            diary.title = edtTitle.getText().toString();
            diary.content = edtContent.getText().toString();
            if (isModeEdit) {
                // an edited diary keeps its time and its day
                diary.photos = imageAdapter.getPhotos();
                presenter.updateDiary(diary.id, diary);
            } else {
                diary.photos = toPhotos(imageAdapter.getImages());
                diary.time = System.currentTimeMillis();
                presenter.addDiary(diary);
            }
        }
    }
}

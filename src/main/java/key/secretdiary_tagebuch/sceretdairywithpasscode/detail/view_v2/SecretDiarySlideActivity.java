package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.animation.ViewPagerAnimation;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.dialog.DialogDeleteDiary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view.SecretAddDiaryActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus.EventReload;

import secret.diary.personal_journal.R;

/**
 * Reads the diaries of the day in the "date_second" extra page by page, opening on "pos". A tap
 * opens the page's diary in the editor; a long press offers to delete it.
 */
public class SecretDiarySlideActivity extends AppCompatActivity implements
        SecretDiarySlidePageFragment.OnFragmentInteractionListener, DialogDeleteDiary.IOnDeletDiaryListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_slide);
        ArrayList<Diary> diaries = DBHelper.getInstance(this).getDiarys(getIntent().getLongExtra("date_second", 0));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setPageTransformer(true, ViewPagerAnimation.getAniation());
        viewPager.setAdapter(new DiaryPagerAdapter(getSupportFragmentManager(), diaries));
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @Override
    public void onClickDiaryItem(Diary diary) {
        startActivity(new Intent(this, SecretAddDiaryActivity.class).putExtra("diary", new Gson().toJson(diary)));
        finish();
    }

    @Override
    public void onLongClickDiaryItem(Diary diary) {
        new DialogDeleteDiary(this, this).show(diary);
    }

    @Override
    public void onDeleteStory(Diary story) {
        DBHelper.getInstance(this).deleteDiary(story.id);
        EventBus.getDefault().post(new EventReload("msg"));
        finish();
    }

    class DiaryPagerAdapter extends FragmentStatePagerAdapter {
        final ArrayList<Diary> diaries;

        DiaryPagerAdapter(FragmentManager fm, ArrayList<Diary> diaries) {
            super(fm);
            this.diaries = diaries;
        }

        @Override
        public Fragment getItem(int position) {
            return SecretDiarySlidePageFragment.newInstance(new Gson().toJson(diaries.get(position)));
        }

        @Override
        public int getCount() {
            return diaries.size();
        }
    }
}

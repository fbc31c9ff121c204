package key.secretdiary_tagebuch.sceretdairywithpasscode.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity.Setting;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.utils.DBHelper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.dialog.DialogDeleteDiary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view.SecretAddDiaryActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view_v2.SecretDiarySlideActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.view.SecretDiaryFragment;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.choicefont.adapter.SecretFontAdapter;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.choicefont.model.Font;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus.EventReload;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus.EventSetFont;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.presenter.MainPresenterImp;
import key.secretdiary_tagebuch.sceretdairywithpasscode.passcode.SecretPassCodeActivity;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.eventbus.EventChangeWall;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view.SecretWallpaperActivity;

import secret.diary.personal_journal.R;

/**
 * Main screen: the latest diary, a calendar whose chosen day's diaries are listed below it, and
 * a menu to the wallpaper, font, passcode and privacy screens.
 */
public class SecretMainActivity extends AppCompatActivity implements ViewMain,
        SecretDiaryFragment.OnListFragmentInteractionListener, DialogDeleteDiary.IOnDeletDiaryListener {

    ImageView ivBG;
    TextView tvRecentTitle, tvRecentDate;
    SecretDiaryFragment diaryFragment;
    MainPresenterImp presenter;
    // the chosen day, as its local midnight in epoch seconds
    long date_second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        ivBG = findViewById(R.id.ivBG);
        tvRecentTitle = findViewById(R.id.tvRecentTitle);
        tvRecentDate = findViewById(R.id.tvRecentDate);
        diaryFragment = (SecretDiaryFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentDiary);
        presenter = new MainPresenterImp(this, this);
        Calendar today = Calendar.getInstance();
        date_second = getDateSecond(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        ((CalendarView) findViewById(R.id.calendarView)).setOnDateChangeListener(new MyOnDateChangeListener());
        findViewById(R.id.btnWrite).setOnClickListener(new MyOnWriteClickListener());
        reload();
        SecretWallpaperActivity.setWall(this, ivBG);
        setFont();
        EventBus.getDefault().register(this);
        // opened by the splash (directly or after unlocking): close it so back does not return to it
        if (SecretSplashActivity.activity != null) {
            SecretSplashActivity.activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static long getDateSecond(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis() / 1000;
    }

    private void reload() {
        presenter.getRecentDiary();
        diaryFragment.getListDiary(date_second);
    }

    private void setFont() {
        FontUtils.markAsIconContainer(findViewById(R.id.main),
                FontUtils.getTypeface(this, SettingConfigs.getInstance(this).getSetting().font));
    }

    @Override
    public void showRecentDiary(Diary diary) {
        if (diary == null) {
            tvRecentTitle.setText(R.string.title_no_diary);
            tvRecentDate.setText("");
        } else {
            tvRecentTitle.setText(diary.title);
            tvRecentDate.setText(getString(R.string.title_write_diary_at) + ": " +
                    CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.time), "HH:mm dd/MM/yyyy", new SimpleDateFormat("HH:mm dd/MM/yyyy")));
        }
    }

    @Override
    public void onClickDiaryItem(Diary diary) {
        ArrayList<Diary> diaries = DBHelper.getInstance(this).getDiarys(diary.date_second);
        int pos = 0;
        for (int i = 0; i < diaries.size(); i++) {
            if (diaries.get(i).id == diary.id) {
                pos = i;
            }
        }
        startActivity(new Intent(this, SecretDiarySlideActivity.class)
                .putExtra("date_second", diary.date_second)
                .putExtra("pos", pos));
    }

    @Override
    public void onLongClickDiaryItem(Diary diary) {
        new DialogDeleteDiary(this, this).show(diary);
    }

    @Override
    public void onDeleteStory(Diary story) {
        DBHelper.getInstance(this).deleteDiary(story.id);
        EventBus.getDefault().post(new EventReload("msg"));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChangeWall(EventChangeWall event) {
        SecretWallpaperActivity.setWall(this, ivBG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetFont(EventSetFont event) {
        setFont();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReload(EventReload event) {
        reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_wallpaper:
                startActivity(new Intent(this, SecretWallpaperActivity.class));
                return true;
            case R.id.action_font:
                showFontDialog();
                return true;
            case R.id.action_passcode:
                startActivity(new Intent(this, SecretPassCodeActivity.class).putExtra("action_pass_code", SecretPassCodeActivity.ACTION_SET));
                return true;
            case R.id.action_privacy_policy:
                startActivity(new Intent(this, SecretPrivacyPolicyActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFontDialog() {
        ArrayList<Font> fonts = new ArrayList<>();
        fonts.add(new Font("Comic Sans", FontUtils.COMIC_SANS));
        fonts.add(new Font("Georgia", FontUtils.GEORGIA));
        fonts.add(new Font("Courier", FontUtils.COURIER));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.action_font).setView(recyclerView).create();
        recyclerView.setAdapter(new SecretFontAdapter(this, fonts, new MyOnFontClickListener(dialog)));
        dialog.show();
    }

    class MyOnFontClickListener implements SecretFontAdapter.IOnItemClickListener {
        final AlertDialog dialog;

        MyOnFontClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(Font item) {
            Setting setting = SettingConfigs.getInstance(SecretMainActivity.this).getSetting();
            setting.font = item.value;
            SettingConfigs.getInstance(SecretMainActivity.this).saveSetting(setting);
            EventBus.getDefault().post(new EventSetFont("msg"));
            dialog.dismiss();
        }
    }

    class MyOnDateChangeListener implements CalendarView.OnDateChangeListener {
        @Override
        public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
            date_second = getDateSecond(year, month, dayOfMonth);
            diaryFragment.getListDiary(date_second);
        }
    }

    class MyOnWriteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(SecretMainActivity.this, SecretAddDiaryActivity.class)
                    .putExtra("date_second", date_second));
        }
    }
}

/*
 * Screen where the user picks the diary's background wallpaper, shown over the currently saved
 * one. It acts as the list listener: choosing an asset wallpaper, or a photo returned by the photo
 * picker to onActivityResult, writes the name into the shared Setting through SettingConfigs. It
 * then posts a sticky EventChangeWall so other screens can reload the background, and leaves
 * through onBackPressed. onCreate sets up a banner ad and an interstitial, which onBackPressed
 * shows if it has loaded. Every ad call catches its exceptions, so an ad failure does not stop the
 * screen.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import key.crosswall.photo.pick.PickConfig;
import key.crosswall.photo.pick.util.UriUtil;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity.Setting;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.errorreport.ExceptionHandler;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter.SecretWallpaperFragment;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter.Wallpaper;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.eventbus.EventChangeWall;

import org.greenrobot.eventbus.EventBus;

import secret.diary.personal_journal.R;

public class SecretWallpaperActivity extends AppCompatActivity implements SecretWallpaperFragment.OnListFragmentInteractionListener {

    ImageView ivBG;
    RelativeLayout viewAds;
    /**
     * Paths from the last photo-picker result; only the first is used.
     */
    ArrayList<String> pick = new ArrayList<>();

    private InterstitialAd iad;

    AdRequest adRequest;


    /**
     * Starts loading the interstitial early so it may be ready by the time the user leaves.
     */
    private void calladds() {
        try {

            iad = new InterstitialAd(this);
            iad.setAdUnitId(getString(R.string.full));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            iad.loadAd(interstitialRequest);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        try {
            // If calladds failed, iad may be null; the catch then skips the ad and back navigation
            // still runs.
            if (iad.isLoaded()) {
                iad.show();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so crashes during setup also reach ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wallpaper);
        initToolbar();
        calladds();
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView mAdView = findViewById(R.id.adView);
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
        }


        ivBG = findViewById(R.id.ivBG);

        viewAds = findViewById(R.id.viewAds);


        // Must run after ivBG is found; shows the wallpaper saved so far behind the list.
        setWall(this, ivBG);
        setFont();
    }

    /**
     * Shows the saved wallpaper in ivBG; the main screen shows it the same way.
     */
    public static void setWall(Activity activity, ImageView ivBG) {
        // A saved name containing storage is treated as a device file path and loaded through
        // Glide as a file URI, with a 30% thumbnail first. Any other name is a file under the
        // asset wallpaper folder, as the adapter lists them.
        if (SettingConfigs.getInstance(activity).getSetting().wallpaper_name.contains("storage"))
            Glide.with(activity).load(UriUtil.generatorUri(SettingConfigs.getInstance(activity).getSetting().wallpaper_name, "file")).centerCrop().
                    thumbnail(0.3f).into(ivBG);
        else
            Picasso.with(activity.getBaseContext()).load("file:///android_asset/wallpaper/" + SettingConfigs.getInstance(activity).getSetting().wallpaper_name).fit().
                    into(ivBG);
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onListFragmentInteraction(Wallpaper item) {
        // Reads, changes and saves the whole Setting so its other stored fields are kept.
        Setting setting = SettingConfigs.getInstance(this).getSetting();
        setting.wallpaper_name = item.name;
        SettingConfigs.getInstance(this).saveSetting(setting);
        // Sticky, so a subscriber that registers after this screen closes still receives the
        // latest change.
        EventBus.getDefault().postSticky(new EventChangeWall("msg"));
        onBackPressed();
    }


    @Override
    public void onClickSelectCustomWall(Wallpaper item) {
        pickPhoto();
    }

    /**
     * Builds the picker for one image; its result is handled in onActivityResult under
     * PickConfig.PICK_REQUEST_CODE.
     */
    private void pickPhoto() {
        new PickConfig.Builder(this)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .maxPickSize(5)
                .spanCount(3)
                .checkImage(false)
                .useCursorLoader(false)
                .toolbarColor(R.color.colorPrimary)
                .build();
    }

    public void setFont() {
        FontUtils.markAsIconContainer(findViewById(R.id.main), FontUtils.getTypeface(this, FontUtils.COMIC_SANS));
    }

    @Override
    public void onEnterAnimationComplete() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PickConfig.PICK_REQUEST_CODE:
                    pick = data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST);
                    Setting setting = SettingConfigs.getInstance(this).getSetting();
                    // Saves the same way as onListFragmentInteraction, using the first picked
                    // path.
                    setting.wallpaper_name = pick.get(0);
                    SettingConfigs.getInstance(this).saveSetting(setting);
                    EventBus.getDefault().postSticky(new EventChangeWall("msg"));
                    onBackPressed();
                    break;
            }
        }

    }


}

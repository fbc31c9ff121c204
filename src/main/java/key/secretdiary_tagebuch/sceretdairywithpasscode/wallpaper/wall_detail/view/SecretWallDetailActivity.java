/*
 * Decodes the "url" extra into a list of Photo, which backs the pager's page count and images. The
 * label's total comes from "num_page", or from the list size when that extra is absent.
 * PhotoPagerAdapter makes one ImageView per page and loads the photo's file through Glide. The
 * page-change listener and the explicit showPage call in onCreate keep the label in step with the
 * shown page.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.wall_detail.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import key.crosswall.photo.pick.util.UriUtil;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Photo;

import secret.diary.personal_journal.R;

/**
 * Pages full screen through the photos given as Gson JSON in the "url" extra, opening on "pos",
 * with a "current/num_page" label.
 */
public class SecretWallDetailActivity extends AppCompatActivity {

    ArrayList<Photo> photos;
    TextView tvPage;
    int numPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_detail);
        // The TypeToken gives Gson the generic type ArrayList<Photo>, which a plain class literal
        // cannot express.
        photos = new Gson().fromJson(getIntent().getStringExtra("url"), new TypeToken<ArrayList<Photo>>() {
        }.getType());
        // The default is read after photos is decoded, so a missing extra gives the list size,
        // e.g. 3 photos show "x/3".
        numPage = getIntent().getIntExtra("num_page", photos.size());
        int pos = getIntent().getIntExtra("pos", 0);
        tvPage = findViewById(R.id.tvPage);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(pos);
        // This call is needed because ViewPager fires onPageSelected only when the item changes,
        // so for pos 0 on a new pager the listener never runs.
        showPage(pos);
    }

    private void showPage(int position) {
        // Positions are zero-based, so position 1 with numPage 3 shows "2/3".
        tvPage.setText((position + 1) + "/" + numPage);
    }

    class MyOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }
    }

    class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(SecretWallDetailActivity.this);
            container.addView(imageView);
            // The stored url is made into a "file" URI before loading, and a failed load shows
            // default_error.
            Glide.with(SecretWallDetailActivity.this).load(UriUtil.generatorUri(photos.get(position).url, "file"))
                    .error(R.drawable.default_error).into(imageView);
            // The view itself is the page key, which isViewFromObject relies on through its
            // identity check.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

/*
 * Stand-in for the photo picker library's picker screen (not served here): a grid of the image
 * files (jpg, jpeg, png) under the external storage's DCIM and Pictures folders. A tap returns
 * RESULT_OK with that one path under extra_string_array_list; back returns nothing.
 */
package key.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import key.crosswall.photo.pick.util.UriUtil;

public class PickPhotoActivity extends Activity {
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> paths = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        collect(new File(root, Environment.DIRECTORY_DCIM), paths);
        collect(new File(root, Environment.DIRECTORY_PICTURES), paths);

        TextView title = new TextView(this);
        title.setText("Pick a photo");
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(32, 32, 32, 32);
        int toolbarColor = getIntent().getIntExtra(PickConfig.EXTRA_TOOLBAR_COLOR, 0);
        title.setBackgroundColor(toolbarColor == 0 ? 0xFF000000 : getResources().getColor(toolbarColor));
        gridView = new GridView(this);
        gridView.setNumColumns(getIntent().getIntExtra(PickConfig.EXTRA_SPAN_COUNT, 3));
        gridView.setAdapter(new PhotoAdapter(paths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> picked = new ArrayList<>(Collections.singletonList(paths.get(position)));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST, picked));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(gridView);
        setContentView(layout);
    }

    private static void collect(File dir, ArrayList<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, paths);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    class PhotoAdapter extends ArrayAdapter<String> {
        PhotoAdapter(ArrayList<String> paths) {
            super(PickPhotoActivity.this, 0, paths);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(UriUtil.generatorUri(getItem(position), "file")).into(imageView);
            return imageView;
        }
    }
}

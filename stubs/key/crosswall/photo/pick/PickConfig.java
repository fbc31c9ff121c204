/*
 * Stand-in for the photo picker library's PickConfig (not served here): its Builder opens
 * PickPhotoActivity, this folder's picker screen, for result with request code 10607.
 */
package key.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";
    static final String EXTRA_SPAN_COUNT = "extra_span_count";
    static final String EXTRA_TOOLBAR_COLOR = "extra_toolbar_color";

    /**
     * The picker returns one photo, so the pick mode, the maximum size and the loading options
     * are taken and have nothing to change.
     */
    public static class Builder {
        private final Activity activity;
        private int spanCount = 3;
        private int toolbarColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder checkImage(boolean checkImage) {
            return this;
        }

        public Builder useCursorLoader(boolean useCursorLoader) {
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public void build() {
            activity.startActivityForResult(new Intent(activity, PickPhotoActivity.class)
                    .putExtra(EXTRA_SPAN_COUNT, spanCount)
                    .putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor), PICK_REQUEST_CODE);
        }
    }
}

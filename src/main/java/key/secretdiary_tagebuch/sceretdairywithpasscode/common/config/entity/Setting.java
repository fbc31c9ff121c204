package key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.entity;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;

/**
 * The user's settings. An empty passcode means no lock.
 */
public class Setting {
    public String font = FontUtils.COMIC_SANS;
    public String passcode = "";
    public String wallpaper_name = "wall_1-min.jpg";
}

/*
 * Pairs a font's display name with the value used to load its typeface.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.choicefont.model;

public class Font {
    public String name;
    public String value;

    public Font(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

/*
 * Event object that carries one message string.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus;

public class EventSetFont {
    public String msg;
    public EventSetFont(String msg){
        this.msg = msg;
    }
}

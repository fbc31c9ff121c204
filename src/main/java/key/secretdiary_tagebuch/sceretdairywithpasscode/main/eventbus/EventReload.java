/*
 * Event object that carries one message string.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.eventbus;

public class EventReload {
    public String msg;
    public EventReload(String msg){
        this.msg=msg;
    }
}

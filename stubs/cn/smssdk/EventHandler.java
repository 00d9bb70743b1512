// Stand-in for SMSSDK's EventHandler, written from this app's callers.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}

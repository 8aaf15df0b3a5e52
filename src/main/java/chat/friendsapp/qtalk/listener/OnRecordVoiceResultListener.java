/*
 * Callback that delivers one path string through onFinish.
 */
package chat.friendsapp.qtalk.listener;

public interface OnRecordVoiceResultListener {
    public void onFinish(String path);
}

/*
 * Callback that takes one message id string and passes it to play.
 */
package chat.friendsapp.qtalk.listener;

public interface OnPlayTTSListener {
    public void play(String msgId);
}

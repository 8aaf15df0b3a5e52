/*
 * Callback with no arguments that is invoked to signal completion.
 */
package chat.friendsapp.qtalk.listener;

public interface OnCompleteListener {
  public void onComplete();
}

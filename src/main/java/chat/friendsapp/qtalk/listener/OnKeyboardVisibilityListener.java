/*
 * Callback that receives a boolean each time a visibility change is reported.
 */
package chat.friendsapp.qtalk.listener;

public interface OnKeyboardVisibilityListener {

  void onVisibilityChanged(boolean visible);
}

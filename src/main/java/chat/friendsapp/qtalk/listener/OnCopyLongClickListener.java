/*
 * Callback that reports a long-click state as a single boolean flag.
 */
package chat.friendsapp.qtalk.listener;

public interface OnCopyLongClickListener {
    public void isLongClick(boolean longClick);
}

/*
 * Callback that receives one path string when completion is reported.
 */
package chat.friendsapp.qtalk.listener;

public interface OnDownloadCompleteListener {

  public void onComplete(String path);
}

/*
 * Plain mutable record with public fields: a selection flag, an order number, a path and a Uri.
 */
package chat.friendsapp.qtalk.model;

import android.net.Uri;

public class CustomGallery {
  public boolean isSeleted = false;
    public String sdcardPath;
    public int selected_order;

  public Uri sdCardUri;
}

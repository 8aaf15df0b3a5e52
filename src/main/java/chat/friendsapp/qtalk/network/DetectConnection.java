/*
 * Answers whether the device has an active, connected network by asking the system
 * ConnectivityManager.
 */
package chat.friendsapp.qtalk.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class DetectConnection {
    public boolean checkInternetConnection(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false as soon as the service or the active network is missing; otherwise that
        // network must be both available and connected.
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }
}

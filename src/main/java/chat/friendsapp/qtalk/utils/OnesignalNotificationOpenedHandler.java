package chat.friendsapp.qtalk.utils;

import android.content.Context;
import android.content.Intent;

import chat.friendsapp.qtalk.activity.ChatActivity;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Opens the room a tapped push names. The push's additional data carries the room id under "room"
 * and its name under "roomName"; a push without a room opens nothing. The root room is passed as
 * "push", which lets ChatActivity skip its join question.
 */
public class OnesignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private Context context;

    public OnesignalNotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        if (data == null) {
            return;
        }
        String roomId = data.optString("room", "");
        if (roomId.equals("")) {
            return;
        }
        String roomName = data.optString("roomName", null);

        Intent intent = ChatActivity.buildIntent(context, roomId, roomName, "push");
        // The context is the application context, so the room opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}

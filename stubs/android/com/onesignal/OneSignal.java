// Stand-in for com.onesignal.OneSignal (OneSignal Android SDK 3.x API); the push service and its
// server can't be had. The player id is made once on the device and kept in SharedPreferences, tags
// are kept locally, and a notification open is delivered to the registered handler through
// deliverNotificationOpened.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    private static final String PREFS = "OneSignal";
    private static final String KEY_PLAYER_ID = "GT_PLAYER_ID";
    private static final String KEY_TAGS = "tags";

    private static Context appContext;
    private static boolean initDone;
    private static NotificationOpenedHandler openedHandler;
    private static final List<IdsAvailableHandler> pendingIdsHandlers = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        // No notification arrives without the push service, so these two settings have nothing to act on.
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    private static synchronized void init(Builder builder) {
        appContext = builder.context;
        openedHandler = builder.handler;
        initDone = true;
        playerId();
        for (IdsAvailableHandler handler : pendingIdsHandlers) {
            answerIds(handler);
        }
        pendingIdsHandlers.clear();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's player id: made once (random UUID) and kept in the preferences. */
    private static String playerId() {
        String id = prefs().getString(KEY_PLAYER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_PLAYER_ID, id).apply();
        }
        return id;
    }

    private static void answerIds(final IdsAvailableHandler handler) {
        final String id = playerId();
        // No push token exists without the push service, so registrationId is null.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.idsAvailable(id, null);
            }
        });
    }

    /** Answers on the main thread with the player id; before init() the answer waits for init(). */
    public static synchronized void idsAvailable(IdsAvailableHandler handler) {
        if (!initDone) {
            pendingIdsHandlers.add(handler);
            return;
        }
        answerIds(handler);
    }

    private static JSONObject storedTags() {
        try {
            return new JSONObject(prefs().getString(KEY_TAGS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Adds or replaces the given tags; values are kept as strings, as the service keeps them. */
    public static synchronized void sendTags(JSONObject keyValues) {
        if (!initDone || keyValues == null) {
            return;
        }
        JSONObject tags = storedTags();
        try {
            Iterator<String> keys = keyValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tags.put(key, String.valueOf(keyValues.get(key)));
            }
        } catch (JSONException e) {
            return;
        }
        prefs().edit().putString(KEY_TAGS, tags.toString()).apply();
    }

    public static synchronized void deleteTag(String key) {
        if (!initDone) {
            return;
        }
        JSONObject tags = storedTags();
        tags.remove(key);
        prefs().edit().putString(KEY_TAGS, tags.toString()).apply();
    }

    /** Answers on the main thread with a copy of the tags kept on this device. */
    public static synchronized void getTags(final GetTagsHandler handler) {
        if (!initDone) {
            return;
        }
        final JSONObject tags = storedTags();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.tagsAvailable(tags);
            }
        });
    }

    /**
     * Delivers the opening of a notification carrying the given additional data to the handler
     * registered through Builder.setNotificationOpenedHandler. Returns false when none is registered.
     */
    public static boolean deliverNotificationOpened(JSONObject additionalData) {
        NotificationOpenedHandler handler = openedHandler;
        if (handler == null) {
            return false;
        }
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.additionalData = additionalData;
        OSNotification notification = new OSNotification();
        notification.payload = payload;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification;
        handler.notificationOpened(result);
        return true;
    }
}

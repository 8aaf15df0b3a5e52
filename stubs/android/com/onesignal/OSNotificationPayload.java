// Stand-in for com.onesignal.OSNotificationPayload (OneSignal Android SDK 3.x), as built by OneSignal.deliverNotificationOpened.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}

// Stand-in for com.onesignal.OSNotification (OneSignal Android SDK 3.x), as built by OneSignal.deliverNotificationOpened.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}

// Stand-in for com.onesignal.OSNotificationOpenResult (OneSignal Android SDK 3.x), as built by OneSignal.deliverNotificationOpened.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}

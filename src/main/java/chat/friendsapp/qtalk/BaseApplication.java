/*
 * Application subclass that, at process start, records itself as the shared instance and sets up
 * the REST adapter and ApplicationInfoManager with the application Context. It then loads the
 * country list, configures OneSignal push handling and initializes Fresco. It also installs
 * MultiDex in attachBaseContext and exposes the live-service id and key strings through getters.
 */
package chat.friendsapp.qtalk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.OnesignalNotificationOpenedHandler;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OneSignal;

/*초기설정*/
public class BaseApplication extends MultiDexApplication {
    private static BaseApplication instance;
    private String ZZTALK_CHANNEL_ID = "15827dc9-7fce-473d-8c74-2c0cae8a21d6";
    private String ZZTALK_CHANNEL_NAME = "Default";
    private String ZZTALK_CHANNEL_DESCRIPTION = "zztalkDescription";
    private String ZZTALK_LIVE_SERVICE_ID = "YOUR_LIVE_SERVICE_ID";
    private String ZZTALK_LIVE_KEY = "YOUR_LIVE_KEY";

    /**
     * Returns the object stored by onCreate; if called before onCreate runs, it constructs a plain
     * instance that the system has not attached to a Context.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                instance = new BaseApplication();
            }
        }

        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        RestfulAdapter.build();
        RestfulAdapter.getInstance().setContext(getApplicationContext());
        // The Context is set before buildCountries because that method opens the asset file
        // through it.
        ApplicationInfoManager.getInstance().setContext(getApplicationContext());
        ApplicationInfoManager.getInstance().buildCountries();
        //푸시관련 onesignal 초기화
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OnesignalNotificationOpenedHandler(getApplicationContext()))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .init();
        Fresco.initialize(this);
    }

    private void initNotificationChannel() {
        // Points at the notice sound in res/raw through an android.resource URI built from the
        // package name.
        Uri ringtone = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notice);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O (API 26), so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ZZTALK_CHANNEL_ID, ZZTALK_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(ringtone, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files so classes outside the main dex can be resolved.
        MultiDex.install(this);
    }

    public String getZZTALK_LIVE_SERVICE_ID() {
        return ZZTALK_LIVE_SERVICE_ID;
    }

    public String getZZTALK_LIVE_KEY() {
        return ZZTALK_LIVE_KEY;
    }
}

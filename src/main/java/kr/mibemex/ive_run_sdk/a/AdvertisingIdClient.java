/*
 * Fetches the Google advertising ID by binding to the Play services identifier service and talking
 * to it through raw Binder transactions. `getAdvertisingInfo` does the blocking work and must run
 * off the main thread. `fetchAdvertisingInfo` runs it on a new thread and posts the result back
 * through a shared main-looper Handler. `AdIdConnection` hands the binder from the service
 * callback to the waiting thread through a one-slot queue, and `AdIdServiceProxy` marshals the two
 * remote calls. Any failure becomes an AdInfo with an empty ID, so the callback is still invoked.
 */
package kr.mibemex.ive_run_sdk.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient {
    private static Handler mainHandler;

    public static interface AdIdCallback {
        public void onAdInfo(AdInfo adInfo);
    }

    public final static class AdInfo {
        private final String id;
        private final boolean limitAdTracking;

        AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return this.id;
        }

    }

    /**
     * Blocks until the service connects, so it throws at once on the main looper thread. Otherwise
     * it would wait for `onServiceConnected`, which bindService delivers on that same thread.
     */
    public static AdInfo getAdvertisingInfo(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Cannot be called from the main thread");
        try {
            PackageManager packageManager = context.getPackageManager();
            // Throws NameNotFoundException when the Play Store package is absent, which ends the
            // lookup before any bind is attempted.
            packageManager.getPackageInfo("com.android.vending", 0);
            AdIdConnection connection = new AdIdConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            try {
                // A false return means nothing will connect, so it fails at once instead of waiting.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    // `takeBinder` waits with no timeout until `onServiceConnected` puts the
                    // binder in the queue.
                    AdIdServiceProxy service = new AdIdServiceProxy(connection.takeBinder());
                    String id = service.getAdvertisingId();
                    // The true hint is written into the request parcel as 1.
                    boolean limitAdTracking = service.isLimitAdTrackingEnabled(true);
                    return new AdInfo(id, limitAdTracking);
                }
                throw new IOException("Google Play connection failed");
            } catch (Exception e) {
                throw e;
            } finally {
                // Unbinding runs whether the remote calls returned or threw.
                context.unbindService(connection);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static void fetchAdvertisingInfo(Context context, final AdIdCallback callback) {
        // The Handler is created on first use and reused by later calls.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        final Context finalContext = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdInfo adInfo = null;
                try {
                    // Any exception, including the main-thread check and a missing Play Store, is
                    // caught here and only printed.
                    adInfo = AdvertisingIdClient.getAdvertisingInfo(finalContext);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (adInfo == null) {
                    // Substitutes an empty ID with tracking not limited, so the callback always
                    // gets a non-null AdInfo.
                    adInfo = new AdInfo("", false);
                }
                final AdInfo finalAdInfo = adInfo;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the lookup still runs, but nothing is delivered.
                        if (callback != null) {
                            callback.onAdInfo(finalAdInfo);
                        }
                    }
                });
            }
        }
        ).start();
    }

    private static final class AdIdConnection implements ServiceConnection {
        /**
         * Capacity one, since a single binder is handed from the connection callback to the
         * waiting thread.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
        boolean connected = false;

        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // `put` blocks only if the slot already holds a binder.
                this.binderQueue.put(binder);
                return;
            } catch (InterruptedException e) {
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Allowed once per connection; a second call throws IllegalStateException.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (this.connected)
                throw new IllegalStateException();
            this.connected = true;
            return this.binderQueue.take();
        }
    }

    private final static class AdIdServiceProxy implements IInterface {
        private IBinder binder;

        public AdIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getAdvertisingId() throws RemoteException {
            String str;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The request starts with the service's interface token so the remote side accepts
                // the parcel. Transaction code 1 replies with the ID as a string.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // `readException` rethrows any exception the remote side wrote into the reply,
                // before the result is read.
                reply.readException();
                str = reply.readString();
            } finally {
                // Both parcels come from a pool and are recycled even when `transact` throws.
                reply.recycle();
                data.recycle();
            }
            return str;
        }

        public boolean isLimitAdTrackingEnabled(boolean defaultHint) throws RemoteException {
            boolean limitEnabled = false;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(defaultHint ? 1 : 0);
                // Transaction code 2 takes the int hint and replies with an int; any nonzero value
                // means limit-ad-tracking is on.
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                int value = reply.readInt();
                if (value != 0) {
                    limitEnabled = true;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitEnabled;
        }

        public IBinder asBinder() {
            return this.binder;
        }
    }
}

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

/**
 * Reads the Google Play advertising id by binding its service directly and talking over raw Binder
 * parcels.
 */
public final class AdvertisingIdClient {
    private static Handler mainHandler;

    public static interface AdIdCallback {
        public void onAdInfo(AdInfo2 adInfo);
    }

    public final static class AdInfo2 {
        private final String id;
        private final boolean limitAdTracking;

        AdInfo2(String paramString, boolean paramBoolean) {
            this.id = paramString;
            this.limitAdTracking = paramBoolean;
        }

        public String getId() {
            return this.id;
        }

    }

    /**
     * Blocks until the service connects, so it refuses to run on the main thread.
     */
    public static AdInfo2 getAdvertisingInfo(Context paramContext) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Cannot be called from the main thread");
        try {
            PackageManager localPackageManager = paramContext.getPackageManager();
            // Throws NameNotFoundException when the Play Store package is absent, so no bind is
            // tried.
            localPackageManager.getPackageInfo("com.android.vending", 0);
            AdIdConnection localAdIdConnection = new AdIdConnection();
            Intent localIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
            localIntent.setPackage("com.google.android.gms");
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE. A false return means nothing will connect,
                // so it fails at once instead of waiting.
                if (paramContext.bindService(localIntent, localAdIdConnection, 1)) {
                    AdIdServiceProxy localAdIdServiceProxy = new AdIdServiceProxy(localAdIdConnection.takeBinder());
                    String id = localAdIdServiceProxy.getAdvertisingId();
                    boolean localBoolean = localAdIdServiceProxy.isLimitAdTrackingEnabled(true);
                    return new AdInfo2(id, localBoolean);
                }
                throw new IOException("Google Play connection failed");
            } catch (Exception localException) {
                throw localException;
            } finally {
                // Runs on success and on failure, so the connection is never left bound after this
                // method returns.
                paramContext.unbindService(localAdIdConnection);
            }
        } catch (Exception localExceptionOuter) {
            throw localExceptionOuter;
        }
    }

    /**
     * The callback always runs, on the main thread, even when the lookup fails.
     */
    public static void fetchAdvertisingInfo(Context context, final AdIdCallback callback) {
        // Created on first use and bound to the main looper, so posted work always runs on the
        // main thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        final Context finalContext = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdInfo2 adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingInfo(finalContext);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (adInfo == null) {
                    // On any failure the callback gets an empty id and false rather than null.
                    adInfo = new AdInfo2("", false);
                }
                final AdInfo2 adInfo2 = adInfo;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onAdInfo(adInfo2);
                        }
                    }
                });
            }
        }
        ).start();
    }

    /**
     * Hands the binder from the main-thread connect callback to the blocked worker thread.
     */
    private static final class AdIdConnection implements ServiceConnection {
        /**
         * Capacity 1: only one binder is ever expected per connection.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
        boolean connected = false;

        public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
            try {
                this.binderQueue.put(paramIBinder);
                return;
            } catch (InterruptedException localInterruptedException) {
            }
        }

        public void onServiceDisconnected(ComponentName paramComponentName) {
        }

        /**
         * Waits with no timeout until onServiceConnected delivers the binder. A second call on the
         * same connection throws.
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
            Parcel localParcel1 = Parcel.obtain();
            Parcel localParcel2 = Parcel.obtain();
            try {
                localParcel1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction codes and the interface token must match the remote service's
                // interface, or the call fails.
                this.binder.transact(1, localParcel1, localParcel2, 0);
                localParcel2.readException();
                str = localParcel2.readString();
            } finally {
                localParcel2.recycle();
                localParcel1.recycle();
            }
            return str;
        }

        public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            boolean limitEnabled = false;

            Parcel localParcel1 = Parcel.obtain();
            Parcel localParcel2 = Parcel.obtain();
            try {
                localParcel1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean is sent as an int, 1 or 0. Any nonzero reply int is read as true.
                localParcel1.writeInt(paramBoolean ? 1 : 0);
                this.binder.transact(2, localParcel1, localParcel2, 0);
                localParcel2.readException();
                int tmpInt = localParcel2.readInt();
                if (tmpInt != 0) {
                    limitEnabled = true;
                }
            } finally {
                localParcel2.recycle();
                localParcel1.recycle();
            }
            return limitEnabled;
        }

        public IBinder asBinder() {
            return this.binder;
        }
    }
}

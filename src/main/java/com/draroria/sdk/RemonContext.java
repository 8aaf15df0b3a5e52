/*
 * Holds the state of one session. It gathers device and network facts once, when it is built. It
 * tracks the current state and close type, the channel, and the signalling, peer connection, media
 * and stats helpers that other code attaches through setters. State changes go through
 * setRemonState, which tells the observer only when the state really changes. requestClose records
 * the close type before switching to CLOSE, and close() later tears down the attached helpers and
 * passes that recorded type to the observer. Every instance shares one EglBase, held in a static
 * field.
 */
package com.draroria.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.draroria.sdk.core.PeerConnectionManager;
import com.draroria.sdk.core.PeerConnectionMediaManager;
import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.data.IceServer;
import com.draroria.sdk.data.KafkaLog;
import com.draroria.sdk.network.SignalWebSocketClient;
import com.draroria.sdk.stat.FractionLost;
import com.draroria.sdk.stat.RemonStatObserver;
import com.draroria.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.webrtc.EglBase;
import org.webrtc.SessionDescription;

public class RemonContext {
    private static final String TAG ="RemonContext";

    /**
     * Shared by every instance and created by the first constructor or getRootEglBase call;
     * close() does not touch it, so it stays alive across sessions.
     */
    static EglBase sRootEglBase;
    private Context mContext;
    @NonNull
    private Config mRemonConfig;
    private ConnectivityManager mConnectivity;
    /**
     * Log record filled with device, network type, carrier and service id at construction, and
     * with channel id and type once setChannel runs.
     */
    private KafkaLog mKafkaLog;
    /**
     * Random per instance, so each context reports a different value through getIdentity.
     */
    private UUID mIdentity = UUID.randomUUID();
    /**
     * Stays null unless setNetworkType is called; the constructor reports the network type through
     * mKafkaLog instead.
     */
    private String mNetworkType = null;
    private final String os = "android";
    private final int osVersion = Build.VERSION.SDK_INT;
    private final String device = Build.MODEL;
    /**
     * Both carrier and location are set once in the constructor from TelephonyManager, and both
     * are null when that service is unavailable.
     */
    private final String carrier;
    private final String location;
    private List<FractionLost> mAudioFractionLost;
    private List<FractionLost> mVideoFractionLost;
    boolean isMaster=false;
    boolean isClosing=false;
    private SessionDescription mSessionDescription;
    private Channel mChannel= null;
    private SignalWebSocketClient mWebSocketClient;
    private PeerConnectionManager mPeerConnectionManager;
    private PeerConnectionMediaManager mMediaManager;
    /**
     * Starts at READY and changes only through setRemonState or requestClose.
     */
    private RemonState mRemonState = RemonState.READY;
    private RemonObserver mRemonObserver = null;
    private RemonStatObserver mStatObserver;
    /**
     * Null until setCloseType or requestClose runs; close() passes it to the observer as it
     * stands.
     */
    private CloseType mCloseType;
    private Bitmap localCapture=null;
    private List<IceServer> iceServers=null;

    public RemonContext(Context context, Config remonConfig) {

        // Only the first instance creates the shared EGL context; later instances reuse it.
        if(sRootEglBase == null) {
            sRootEglBase = EglBase.create();
        }
        mRemonConfig = remonConfig;
        mContext = context;
        // Cached for isMobileWifi, which runs below; if it is null that method returns false and
        // the log records LTE.
        mConnectivity = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        mKafkaLog = new KafkaLog();
        mKafkaLog.setOs(os);
        mKafkaLog.setOsVersion(osVersion+"");
        mKafkaLog.setDevice(device);
        // Any result other than Wi-Fi, including no network at all, is labelled LTE.
        mKafkaLog.setNetworkType(isMobileWifi()? "Wifi":"LTE");
        mKafkaLog.setSvcId(remonConfig.getServiceId());

        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null) {
            carrier = telephonyManager.getNetworkOperatorName();
            location = telephonyManager.getNetworkCountryIso();
            // Only the carrier goes into the log record; location is kept for getLocation.
            mKafkaLog.setCarrier(carrier);
        } else {
            carrier = null;
            location = null;
        }

        // Type 0 fills both the audio and the video default tables.
        setDefaultFractionLost(0);

        mStatObserver = new RemonStatObserver(this);
    }


    /**
     * Reports whether the active network is Wi-Fi. On API 23 and up, the network must also have
     * internet capability and be validated, or the result is false. On older releases, a missing
     * active network counts as mobile and gives false. Cellular and every other transport give
     * false.
     */
    private boolean isMobileWifi() {
        // Fetched again here because close() nulls the field.
        if (mConnectivity == null) mConnectivity = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity == null) return false;

        if (Build.VERSION.SDK_INT > 22) {
            Network network = mConnectivity.getActiveNetwork();
            NetworkCapabilities capabilities = mConnectivity.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                }else if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return false;
                }
            }
        } else {
            NetworkInfo activeInfo = mConnectivity.getActiveNetworkInfo();
            int netType = activeInfo != null ? activeInfo.getType() : ConnectivityManager.TYPE_MOBILE;
            if(netType == ConnectivityManager.TYPE_WIFI) {
                //wifi
                return true;
            } else if(netType == ConnectivityManager.TYPE_MOBILE) {
                //mobile
                return false;
            }
        }

        return false;
    }

    /**
     * Uses the same API split as isMobileWifi. On API 23 and up, the active network must have
     * internet capability and be validated; below that, it only has to be connected. Any transport
     * counts.
     */
    public boolean isNetworkAvailable() {
        if (mConnectivity == null) mConnectivity = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity == null) return false;

        if (Build.VERSION.SDK_INT > 22) {
            Network network = mConnectivity.getActiveNetwork();
            NetworkCapabilities capabilities = mConnectivity.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo activeInfo = mConnectivity.getActiveNetworkInfo();
            return activeInfo != null && activeInfo.isConnected();
        }

    }
    /**
     * Returns a short code: wf for Wi-Fi, 2g, 3g or 4g from the telephony network type, or no when
     * a lookup throws or the type is not listed below. For example, mobile data on
     * NETWORK_TYPE_HSPAP (15) gives 3g.
     */
    public String getNetworkTypeForInit() {
        boolean wifi;
        try {
            wifi = isMobileWifi();
        } catch (Exception ex) {
            Logger.e(TAG, ex.getMessage());
            return "no";
        }
        if (wifi) {
            return "wf";
        } else {
            int type;
            try {
                // A missing telephony service makes this call throw, and the catch turns that into
                // no, as it does for any exception from getNetworkType.
                type = ((TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
            } catch (Exception ex) {
                Logger.e(TAG, ex.getMessage());
                return "no";
            }
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_GPRS:        // 1
                case TelephonyManager.NETWORK_TYPE_EDGE:        // 2
                case TelephonyManager.NETWORK_TYPE_CDMA:        // 4
                case TelephonyManager.NETWORK_TYPE_1xRTT:       // 7
                case TelephonyManager.NETWORK_TYPE_IDEN:        // 11
                    return "2g"; //2g
                case TelephonyManager.NETWORK_TYPE_LTE:         // 13
                    return "4g"; //4g
                case TelephonyManager.NETWORK_TYPE_EVDO_0:      // 5
                case TelephonyManager.NETWORK_TYPE_EVDO_A:      // 6
                case TelephonyManager.NETWORK_TYPE_HSDPA:       // 8
                case TelephonyManager.NETWORK_TYPE_HSPA:        // 10
                case TelephonyManager.NETWORK_TYPE_HSUPA:       // 9
                case TelephonyManager.NETWORK_TYPE_UMTS:        // 3
                case TelephonyManager.NETWORK_TYPE_EHRPD:       // 14
                case TelephonyManager.NETWORK_TYPE_HSPAP:       // 15
                case TelephonyManager.NETWORK_TYPE_EVDO_B:      // 12
                    return "3g"; //3g
                // Any value not listed, such as NETWORK_TYPE_UNKNOWN or NETWORK_TYPE_NR, maps to
                // no.
                default:
                    return "no"; //disconnected
            }
        }
    }

    /**
     * Teardown order: stop stat reporting, then the media manager, then the peer connection, and
     * then tell the observer. The peer connection closes on its own executor, after the work queued
     * there, so the observer may hear of the close first. Each reference is nulled, so a second
     * call skips those steps. It also resets isClosing.
     */
    public void close() {
        if(mStatObserver !=null) {
            mStatObserver.stopReport();
            mStatObserver = null;
        }
        if(mMediaManager != null) {
            mMediaManager.unregisterReceiver();
            mMediaManager.close();
            mMediaManager = null;
        }
        if(mPeerConnectionManager != null) {
            mPeerConnectionManager.close();
            mPeerConnectionManager = null;
        }
        if(mRemonObserver != null) {
            // The observer gets whatever close type was recorded, which is null if neither
            // requestClose nor setCloseType ran.
            mRemonObserver.onClose(getCloseType());
            mRemonObserver = null;
        }
        // Cleared, so that later calls to isMobileWifi or isNetworkAvailable fetch the service
        // again from mContext.
        mConnectivity = null;
        isClosing = false;
        Logger.d(TAG,"remonContext close is done");
    }

    /**
     * Fills the default loss tables chosen by plType: values below 2 set audio, and values other
     * than 1 set video. So 0 (the constructor's call) sets both, 1 sets only audio and 2 only
     * video. Each table holds five entries numbered 1 to 5 over ascending ranges, and the last
     * range ends at Float.MAX_VALUE.
     */
    private void setDefaultFractionLost(int plType) {
        if (plType < 2) {
            List<FractionLost> list = new ArrayList<>(5);
            list.add(new FractionLost(1, 0, 50));
            list.add(new FractionLost(2, 51, 150));
            list.add(new FractionLost(3, 151, 200));
            list.add(new FractionLost(4, 201, 250));
            list.add(new FractionLost(5, 251, Float.MAX_VALUE));

            this.mAudioFractionLost = list;
        }

        if (plType != 1) {
            List<FractionLost> list = new ArrayList<>(5);
            list.add(new FractionLost(1, 0, 40));
            list.add(new FractionLost(2, 41, 55));
            list.add(new FractionLost(3, 56, 70));
            list.add(new FractionLost(4, 71, 90));
            list.add(new FractionLost(5, 91, Float.MAX_VALUE));

            this.mVideoFractionLost = list;
        }
    }

    /**
     * Combines the hashes of mContext and mRemonConfig, so the result changes when setContext or
     * setConfig replaces either; both must be non-null when this runs.
     */
    @Override
    public int hashCode() {
        return this.mContext.hashCode() * 31 + this.mRemonConfig.hashCode();
    }

    public String getIdentity() {
        return this.mIdentity.toString();
    }

    //getters and setters
    public Context getContext() {
        return mContext;
    }
    public void setContext(Context context) {
        this.mContext = context;
    }

    public Config getConfig() {
        return mRemonConfig;
    }
    public void setConfig(Config remonConfig) {
        this.mRemonConfig = remonConfig;
    }

    @Deprecated
    public String getNetworkType() {
        return mNetworkType;
    }
    @Deprecated
    public void setNetworkType(String mNetworkType) {
        this.mNetworkType = mNetworkType;
    }

    public String getOs() {
        return os;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getLocation() {
        return this.location;
    }

    public List<FractionLost> getAudioFractionLost() {
        return mAudioFractionLost;
    }

    public void setAudioFractionLost(List<FractionLost> audioFractionLost) {
        mAudioFractionLost = audioFractionLost;
    }

    public List<FractionLost> getVideoFractionLost() {
        return mVideoFractionLost;
    }

    public void setVideoFractionLost(List<FractionLost> videoFractionLost) {
        mVideoFractionLost = videoFractionLost;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }
    public boolean isClosing() {
        return isClosing;
    }

    public void setClosing(boolean closing) {
        isClosing = closing;
    }

    public SessionDescription getPresdp() {
        return mSessionDescription;
    }

    public void setPresdp(SessionDescription mSessionDescription) {
        this.mSessionDescription = mSessionDescription;
    }

    public Channel getChannel() {
        return mChannel;
    }

    /**
     * Also copies the channel's id and type into mKafkaLog, so the channel passed in must not be
     * null.
     */
    public void setChannel(Channel mChannel) {
        this.mChannel = mChannel;
        this.mKafkaLog.setChId(mChannel.getId());
        this.mKafkaLog.setChType(mChannel.getType().toString());
    }

    public SignalWebSocketClient getWebSocketClient() {
        return mWebSocketClient;
    }

    public void setWebSocketClient(SignalWebSocketClient mWebSocketClient) {
        this.mWebSocketClient = mWebSocketClient;
    }

    /**
     * Unlike getRootEglBase, this does not create the shared context; the constructor of this
     * instance already did.
     */
    public EglBase getEglBase() {
        return sRootEglBase;
    }

    /**
     * Static, so callers can get the shared context before any instance exists; the first call
     * creates it.
     */
    public static EglBase getRootEglBase() {
        if (sRootEglBase == null) {
            sRootEglBase = EglBase.create();
        }
        return sRootEglBase;
    }

    public PeerConnectionMediaManager getMediaManager() {
        return mMediaManager;
    }

    public void setMediaManager(PeerConnectionMediaManager mMediaManager) {
        this.mMediaManager = mMediaManager;
    }

    public PeerConnectionManager getPeerConnectionManager() {
        return mPeerConnectionManager;
    }

    public void setPeerConnectionManager(PeerConnectionManager mPeerConnectionManager) {
        this.mPeerConnectionManager = mPeerConnectionManager;
    }
    public RemonObserver getObserver() {
        return mRemonObserver;
    }

    public void setObserver(RemonObserver remonObserver) {
        this.mRemonObserver = remonObserver;
    }

    /**
     * Returns the same field as getRemonState.
     */
    public RemonState getState() {
        return mRemonState;
    }

    public RemonState getRemonState() {
        return mRemonState;
    }

    /**
     * The observer hears only real changes, so setting the same state twice fires onStateChange
     * once, and the callback runs on the calling thread.
     */
    public void setRemonState(RemonState state) {
        if(mRemonState != state) {
            mRemonState = state;
            if(getObserver() != null) {
                getObserver().onStateChange(state);
            }
        }
    }

    /**
     * Ignored once the state is CLOSE, so the first close type recorded wins. The type is stored
     * before the state change so that an observer reacting to CLOSE can already read it through
     * getCloseType.
     */
    public void requestClose(CloseType type) {
        if (mRemonState == RemonState.CLOSE) return;
        setCloseType(type);
        setRemonState(RemonState.CLOSE);
    }

    public RemonStatObserver getStatObserver() {
        return mStatObserver;
    }

    public void setStatObserver(RemonStatObserver mStatObserver) {
        this.mStatObserver = mStatObserver;
    }

    public Bitmap getLocalCapture() {
        return localCapture;
    }

    public void setLocalCapture(Bitmap localCapture) {
        this.localCapture = localCapture;
    }

    public KafkaLog getKafkaLog() {
        return mKafkaLog;
    }

    public CloseType getCloseType() {
        return mCloseType;
    }

    public void setCloseType(CloseType closeType) {
        this.mCloseType = closeType;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    /**
     * Lists most fields for logging; the identity, log record, close type and ICE servers are left
     * out.
     */
    @NotNull
    @Override
    public String toString() {
        return "RemonContext{" +
                "context=" + mContext +
                ", config=" + mRemonConfig +
                ", networkType='" + mNetworkType + '\'' +
                ", os='" + os + '\'' +
                ", osVersion=" + osVersion +
                ", device='" + device + '\'' +
                ", carrier='" + carrier + '\'' +
                ", location='" + location + '\'' +
                ", audioFractionLost=" + mAudioFractionLost +
                ", videoFractionLost=" + mVideoFractionLost +
                ", isMaster=" + isMaster +
                ", isClosing=" + isClosing +
                ", presdp=" + mSessionDescription +
                ", channel=" + mChannel +
                ", webSocketClient=" + mWebSocketClient +
                ", mediaManager=" + mMediaManager +
                ", peerConnectionManager=" + mPeerConnectionManager +
                ", observer=" + mRemonObserver +
                ", state=" + mRemonState +
                ", statObserver=" + mStatObserver +
                ", localCapture=" + localCapture +
                '}';
    }
}

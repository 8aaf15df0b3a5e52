/*
 * Provides the call form of the client. Event hooks inherited from RemonClient are forwarded to
 * user callbacks posted on mCallbackHandler, and connect passes a channel id to
 * Remon.connectChannel, either at once or, if initialisation has not finished, through a callback
 * registered with onRemonStateInitCallback. The Builder collects the three callbacks along with
 * the shared client settings, copies them onto a new instance and starts initialisation with
 * initRemon(null). The setters can replace the callbacks afterwards.
 */
package com.draroria.sdk;

import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.stat.RemonStatReport;
import com.draroria.sdk.util.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * RemonCall is a client class for calls using {@link Remon}\n
 * The {@link RemonCall.Builder} class is used to initiate the instance
 * extends {@link RemonClient}
 *
 * @see Remon
 */
public class RemonCall extends RemonClient {

    private static final String TAG = "RemonCall";

    private OnConnectCallback onConnect = null;
    private OnMessageCallback onMessage = null;
    private OnCloseCallback onClose = null;

    /**
     * Constructor of {@link RemonCall} return RemonCall
     *
     */
    public RemonCall() {
        super(RemonClientData.RemonType.RemonCall);
    }

    @Override
    public final void onCreateChannel(Channel channel) {
        super.onCreateChannel(channel);
        // The superclass handles the channel first. The callback field is read inside the posted
        // runnable, so whatever callback is set when it runs receives the channel id.
        mCallbackHandler.post(() -> {
            if (onConnect != null) {
                onConnect.onConnect(channel.getId());
            }
        });
    }

    @Override
    public final void onClose(CloseType closeType) {
        Logger.d(TAG, "onClose: closeType=" + closeType.toString());
        // Without a callback handler, the close event is only logged; the superclass is not called
        // here, unlike in onCreateChannel.
        if (mCallbackHandler != null) {
            mCallbackHandler.post(() -> {
                if (onClose != null) {
                    onClose.onClose(closeType);
                }
            });
        }
    }

    @Override
    public final void onMessage(String message) {
        Logger.d(TAG, "onMessage");
        if (mCallbackHandler != null) {
            // Delivered on the callback handler thread; a null callback at run time drops the
            // message.
            mCallbackHandler.post(() -> {
                if (onMessage != null) {
                    onMessage.onMessage(message);
                }
            });
        }
    }

    @Override
    public final void onStatReport(RemonStatReport remonStatReport) {
        super.onStatReport(remonStatReport);
    }

    public void fetchCalls() {
        // The list arrives through the observer, via Remon.fetchCalls.
        mRemon.fetchCalls();
    }

    /**
     * Connect RemonChannel as a call
     */
    public void connect(String channelId) {
        // Connects immediately once initialisation is complete and otherwise defers the same call
        // until it completes. Errors from connectChannel (closed, closing, or an id over 100
        // characters) are only logged, not rethrown.
        if (isInitComplete) {
            try {
                mRemon.connectChannel(channelId);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.connectChannel(channelId);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    /**
     * Connect RemonChannel as a call with the given {@link Config}
     */
    public void connect(String channelId, Config config) {
        // initRemon(config) runs first, so isInitComplete is checked after that call.
        initRemon(config);
        if (isInitComplete) {
            try {
                mRemon.connectChannel(channelId);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.connectChannel(channelId);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    /**
     * Create instance of RemonCall
     *
     * @return RemonCall.Builder which contains Config
     */
    public static RemonCall.Builder builder() {
        // Returns a fresh Builder, the same as remonBuilder().
        return new RemonCall.Builder();
    }

    /**
     * Create instance of RemonCall
     *
     * @return {@link RemonCall.Builder} which contains {@link Config}
     * @see Config
     */
    public static RemonCall.Builder remonBuilder() {
        return new RemonCall.Builder();
    }


    /**
     * connection callback {@link OnConnectCallback}
     */
    public interface OnConnectCallback {
        void onConnect(String channelId);
    }


    /**
     * connection callback {@link OnMessageCallback}
     */
    public interface OnMessageCallback {
        void onMessage(String message);
    }

    /**
     * connection callback {@link OnCloseCallback}
     */
    public interface OnCloseCallback {
        void onClose(CloseType closeType);
    }

    public OnConnectCallback getOnConnect() {
        return onConnect;
    }

    /**
     * These setters share names with the event methods and are told apart by parameter type. A
     * replacement applies to any event whose runnable has not yet run, because the runnables read
     * the field when they execute.
     */
    public void onConnect(OnConnectCallback onConnect) {
        this.onConnect = onConnect;
    }

    public OnMessageCallback getOnMessage() {
        return onMessage;
    }

    public void onMessage(OnMessageCallback onMessage) {
        this.onMessage = onMessage;
    }

    public OnCloseCallback getOnClose() {
        return onClose;
    }

    public void onClose(OnCloseCallback onClose) {
        this.onClose = onClose;
    }

    /**
     * Builder {@link Builder}\n
     * Builder is a class for {@link RemonCall}
     */
    public static class Builder extends RemonClientBuilder<Builder> {

        private OnConnectCallback onConnect = null;
        private OnMessageCallback onMessage = null;
        private OnCloseCallback onClose = null;

        public Builder() {
            super(RemonClientData.RemonType.RemonCall);
        }

        public Builder onConnect(OnConnectCallback callback) {
            onConnect = callback;
            return this;
        }

        public Builder onClose(OnCloseCallback callback) {
            onClose = callback;
            return this;
        }

        public Builder onMessage(OnMessageCallback callback) {
            onMessage = callback;
            return this;
        }

        /**
         * Create instance of RemonCall and Set callbacks
         *
         * @return RemonCall
         */
        @Override
        public RemonCall build() {
            // The callbacks are set on the instance before initRemon(null) starts initialisation.
            RemonCall remonCall = new RemonCall();
            setDefaultValuesTo(remonCall);
            remonCall.onConnect = onConnect;
            remonCall.onClose = onClose;
            remonCall.onMessage = onMessage;
            remonCall.initRemon(null);
            return remonCall;
        }

        @Override
        public @NotNull String toString() {
            // The label onCreate shows the onConnect callback.
            return "RemonCall.Builder:{" + config.toString() + "}, onInit=" + onInit + ", onCreate=" + onConnect + ", onComplete=" + onComplete + ", onClose=" + onClose + ", onStat=" + onStat + ", onMessage=" + onMessage + ", onFetch=" + onFetch + ", onError=" + onError + ", tvStatView=" + tvStatView + "}";
        }

    }

}

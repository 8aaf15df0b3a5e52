/*
 * Wraps the base client as a one-to-many broadcast session. create starts a cast as caster and
 * join enters one as viewer; each either calls the engine at once or queues the call until
 * initialization completes. Engine events come in through the overridden onCreateChannel, onClose
 * and onMessage, which post work to mCallbackHandler and then invoke whichever user callback is
 * set. The caster and viewer flags in config, set by create or join, decide whether
 * onCreateChannel reports onCreate or onJoin. The Builder collects callbacks and an initial
 * channel id, copies them into a new instance and then initializes it.
 */
package com.draroria.sdk;

import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.stat.RemonStatReport;
import com.draroria.sdk.util.Logger;
import com.draroria.sdk.util.RemonProgressDialog;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class RemonCast extends RemonClient {

    private static final String TAG = "RemonCast";
    /**
     * Holds the channel id cut at its first colon, and getId returns it. build may overwrite it
     * with the builder's value, which can be null.
     */
    private String chid = "";

    private HashMap<String, Object> meta;
    private OnCreateCallback onCreate;
    private OnJoinCallback onJoin;
    private OnCloseCallback onClose;
    private OnMessageCallback onMessage;
    private RemonProgressDialog progressbar;

    public interface OnJoinCallback {
        void onJoin();
    }
    public interface OnCreateCallback {
        void onCreate(String id);
    }
    public interface OnCloseCallback {
        void onClose();
    }
    public interface OnMessageCallback {
        void onMessage(String id, String data);
    }

    public RemonCast() {
        super(RemonClientData.RemonType.RemonCast);
    }

    /**
     * The visible flag is ignored, so this behaves exactly like the no-argument constructor.
     */
    @Deprecated
    public RemonCast(boolean visible) {
        super(RemonClientData.RemonType.RemonCast);
    }

    public void create(String id) {
        create(id, "");
    }

    /**
     * The role flags are set on the passed config before initRemon, so the engine starts as
     * caster. The delegate call then sets the same flags on the field config and sends empty data.
     */
    public void create(String id, Config config) {
        config.isCaster = true;
        config.isViewer = false;
        initRemon(config);
        create(id, "");
    }

    /**
     * If initialization has not finished, the createCast call is deferred through
     * onRemonStateInitCallback. A RemonException is only logged in either path, so the caller gets
     * no error back.
     */
    public void create(String id, String data) {
        config.isCaster = true;
        config.isViewer = false;

        if (isInitComplete) {
            try {
                mRemon.createCast(id, data);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.createCast(id, data);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    public void join(String id) {
        config.isCaster = false;
        config.isViewer = true;

        if (isInitComplete) {
            try {
                mRemon.joinCast(id);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.joinCast(id);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    /**
     * This follows the same order as the config overload of create: role flags first, then
     * initRemon, then the plain join, which may still wait for initialization.
     */
    public void join(String id, Config config) {
        config.isCaster = false;
        config.isViewer = true;

        initRemon(config);
        join(id);
    }

    @Override
    public final void onCreateChannel(Channel channel) {
        // Everything from the first colon on is dropped. For example, "abc:1" is stored as "abc"
        // for getId, while onCreate still receives the full "abc:1".
        if (channel.getId().contains(":")) {
            chid = channel.getId().substring(0, channel.getId().indexOf(":"));
        } else {
            chid = channel.getId();
        }

        // The role set by the last create or join picks the callback. A viewer's onCreate is
        // therefore never called from here, and a caster's onJoin is never called from here.
        mCallbackHandler.post(() -> {
            if (config.isCaster) {
                if (onCreate != null) {
                    onCreate.onCreate(channel.getId());
                }
            } else {
                if (onJoin != null) {
                    onJoin.onJoin();
                }
            }
        });
    }

    @Override
    public final void onClose(CloseType closeType) {
        if (mCallbackHandler != null) {
            mCallbackHandler.post(() -> {
                // The callback is cleared after it runs, so a later close event on the same
                // instance notifies no one. Set it again with onClose(callback) to hear further
                // closes.
                if ( onClose != null ) {
                    onClose.onClose();
                    onClose = null;
                }
            });
        }
    }

    @Override
    public final void onMessage(String id, String data) {
        if (mCallbackHandler != null) {
            mCallbackHandler.post(() -> {
                if (onMessage != null) {
                    onMessage.onMessage(id, data);
                }
            });
        }
    }

    @Override
    public final void onStatReport(RemonStatReport report) {
        super.onStatReport(report);
    }

    public void fetchCasts() {
        mRemon.fetchCasts();
    }

    @Override
    public String getId() {
        return chid;
    }



    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This returns a fresh Builder, the same as builder().
     */
    @NotNull
    public static Builder remonBuilder() {
        return new Builder();
    }


    public static class Builder extends RemonClientBuilder<Builder> {
        private HashMap<String, Object> meta = null;
        private OnCreateCallback onCreate;
        private OnJoinCallback onJoin;
        private OnCloseCallback onClose;
        private OnMessageCallback onMessage;
        private String chid;

        public Builder() {
            super(RemonClientData.RemonType.RemonCast);
        }

        public Builder meta(HashMap<String, Object> meta) {
            this.meta = meta;
            return this;
        }

        public Builder onCreate(OnCreateCallback onCreate) {
            this.onCreate = onCreate;
            return this;
        }

        public Builder onJoin(OnJoinCallback onJoin) {
            this.onJoin = onJoin;
            return this;
        }

        public Builder onClose(OnCloseCallback onClose) {
            this.onClose = onClose;
            return this;
        }

        public Builder onMessage(OnMessageCallback onMessage) {
            this.onMessage = onMessage;
            return this;
        }

        public Builder chid(String chid) {
            this.chid = chid;
            return this;
        }

        /**
         * Shared builder settings are copied first, then the cast-specific fields are assigned,
         * and initRemon(null) runs last, after every callback is in place. A chid given here is
         * replaced once onCreateChannel fires.
         */
        @Override
        public RemonCast build() {
            RemonCast remon = new RemonCast();

            setDefaultValuesTo(remon);

            remon.meta = meta;
            remon.onCreate = onCreate;
            remon.onJoin = onJoin;
            remon.onClose = onClose;
            remon.onMessage = onMessage;
            remon.chid = chid;
            remon.initRemon(null);

            return remon;
        }

        @NotNull
        @Override
        public String toString() {
            return "RemonCast.Builder:{"
                    + config.toString()
                    + "}, chid=" + chid
                    + ", meta=" + meta
                    + ", onInit=" + onInit
                    + ", onCreate=" + onCreate
                    + ", onJoin=" + onJoin
                    + ", onComplete=" + onComplete
                    + ", onClose=" + onClose
                    + ", onStat=" + onStat
                    + ", onMessage=" + onMessage
                    + ", onFetch=" + onFetch
                    + ", onError=" + onError
                    + ", tvStatView=" + tvStatView
                    + "}";
        }
    }

    public OnCreateCallback getOnCreate() {
        return onCreate;
    }
    public void onCreate(OnCreateCallback onCreate) {
        this.onCreate = onCreate;
    }

    public OnJoinCallback getOnJoin() {
        return onJoin;
    }
    public void onJoin(OnJoinCallback onJoin) {
        this.onJoin = onJoin;
    }

    public OnCloseCallback getOnClose() {
        return onClose;
    }
    /**
     * This overloads the event method onClose(CloseType) by parameter type. Setting the callback
     * here also re-arms it after a close event has cleared it.
     */
    public void onClose(OnCloseCallback onClose) {
        this.onClose = onClose;
    }

    public OnMessageCallback getOnMessage() {
        return onMessage;
    }
    /**
     * This overloads the event method onMessage(String, String). The setter only stores the
     * callback, which the posted task reads when a message arrives.
     */
    public void onMessage(OnMessageCallback onMessage) {
        this.onMessage = onMessage;
    }
}

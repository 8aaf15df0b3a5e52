/*
 * Callback contract between the session engine and its owner, covering close, channel, stream,
 * state, message, room, error, stats and camera-switch events.
 */
package com.draroria.sdk;

import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.data.Room;
import com.draroria.sdk.stat.RemonStatReport;

import java.util.List;

import org.webrtc.MediaStream;

/**
 * Engine events, implemented by RemonClient.
 */
public interface RemonObserver {
    void onClose(CloseType closeType);

    void onConnectChannel(Channel channel);

    void onCreateChannel(Channel channel);

    void onAddLocalStream(MediaStream stream);

    void onAddRemoteStream(MediaStream mediaStream);

    void onStateChange(RemonState state);

    void onMessage(String message);

    /**
     * Differs from the one-argument onMessage by also naming the channel the message belongs to.
     */
    void onMessage(String channelId, String message);

    void onRoomEvent(String event, String message);

    void onSearchRooms(List<Room> list);

    /**
     * Only the channel id is passed, not a Channel object.
     */
    void onDisconnectChannel(String channelId);

    void onError(RemonException e);

    void onStatReport(RemonStatReport statReport);

    void onCameraSwitchDone(boolean front);
}

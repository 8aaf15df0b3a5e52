/*
 * Lists the signaling commands a peer issues over the socket: creating, joining, viewing and
 * reconnecting channels, exchanging SDP and ICE candidates, messaging, reporting state changes and
 * answering pings.
 */
package com.draroria.sdk.network;

import com.draroria.sdk.RemonState;
import com.draroria.sdk.data.ChannelType;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalCommandObserver {
    /**
     * The boolean commands return a result to the caller; its meaning is left to each
     * implementation.
     */
    public boolean createBroadcastChannel(String channelName, String roomName, ChannelType channelType);
    public boolean createBroadcastRoom(String roomName);
    public boolean simulcastChannelView(String channelName, String roomName, ChannelType channelType);
    public void sendCandidate(IceCandidate candidate);
    public void sendSdp(SessionDescription sessionDescription, boolean isCaster);
    public void sendDummyCasterSdp();
    public void sendDummyViewerSdp();
    public void sendDummySdp(String type);
    public boolean reconnectChannel(String channelName, ChannelType channelType);
    public boolean joinBroadcastChannel(String channelName, ChannelType channelType);
    public void searchChannels(String roomName);
    public void connectChannel(String channelName);
    public void disconnectionChannel();
    public void sendMessage(String message);
    /**
     * This overload takes a target id and a payload that is already JSON text.
     */
    public void sendMessage(String id, String messageJson);
    public void sendStateChange(RemonState remonState);
    public boolean isEnabled();
    public void sendPong();
}

/*
 * Receives session events and errors decoded from incoming websocket frames, plus a hook for room
 * messages.
 */
package com.draroria.sdk.network;

import com.draroria.sdk.RemonException;
import com.draroria.sdk.data.room.SessionVO;

public interface MessageCommandObserver {

    void onSessionEvent(String type, SessionVO session);

    void onRoomMessage(String type);

    void onError(RemonException ex);
}

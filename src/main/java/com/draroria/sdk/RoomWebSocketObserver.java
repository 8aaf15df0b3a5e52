/*
 * Turns socket lifecycle events into `RemonRoom` state. On connect it marks the room CONNECTED and
 * runs the init callback on the main thread. On disconnect it reconnects while CONNECTED or JOIN,
 * and otherwise reports an error unless the room is CLOSE. `checkStatusToRetry` answers the socket
 * client from the same status.
 */
package com.draroria.sdk;

import com.draroria.sdk.network.WebSocketClientObserver;
import com.draroria.sdk.util.Logger;

class RoomWebSocketObserver implements WebSocketClientObserver {
    final RemonRoom room;

    RoomWebSocketObserver(RemonRoom room) {
        this.room = room;
    }


    @Override
    public void onConnectSocket() {
        // The status changes immediately, while the user's init callback is posted to the main
        // thread.
        room.mRemonRoomStatus = RemonRoom.RoomStatus.CONNECTED;
        room.mEventHandler.post(() -> {
            if (room.mInitWebSocketCallback != null)
                room.mInitWebSocketCallback.onInitSocket();
        });
    }

    @Override
    public void onDisconnectSocket() {
        Logger.i("RemonRoom", "WebSocketClient : disconnected channel");

        // Reconnect only while connected or in a room. INIT posts error 4341, and CLOSE stays
        // silent.
        if (room.mRemonRoomStatus == RemonRoom.RoomStatus.CONNECTED || room.mRemonRoomStatus == RemonRoom.RoomStatus.JOIN) {
            if (room.mWebSocketClient != null)
                room.mWebSocketClient.doConnect();
        } else {
            if (room.mRemonRoomStatus != RemonRoom.RoomStatus.CLOSE)
                room.mEventHandler.post(() -> {
                    RemonException exception = new RemonException(RemonError.wsError, 4341, "Websocket has disconnected");
                    if (room.mSocketCallbacks.socketErrorCallback != null)
                        room.mSocketCallbacks.socketErrorCallback.onSocketError(exception);
                });
        }
    }

    @Override
    public void onError(RemonException exception) {
        room.mEventHandler.post(() -> {
            // Checked inside the posted task, so a room closed between post and run suppresses the
            // error.
            if (room.mRemonRoomStatus == RemonRoom.RoomStatus.CLOSE)
                return;
            if (room.mSocketCallbacks.socketErrorCallback != null)
                room.mSocketCallbacks.socketErrorCallback.onSocketError(exception);
        });
    }


    @Override
    public int checkStatusToRetry() {
        // Maps CLOSE to 0, INIT to -1, and CONNECTED or JOIN to 1.
        if (room.mRemonRoomStatus == RemonRoom.RoomStatus.CLOSE) {
            return 0;
        } else if (room.mRemonRoomStatus == RemonRoom.RoomStatus.INIT) {
            return -1;
        } else {
            return 1;
        }
    }

}

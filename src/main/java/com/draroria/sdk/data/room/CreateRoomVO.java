/*
 * Request and response shapes for room creation, encoded and decoded with Gson by the websocket
 * client. The request sets its command name, a fresh transaction id, and a room whose session cap
 * depends on the room type.
 */
package com.draroria.sdk.data.room;

import java.util.HashMap;
import java.util.UUID;

public class CreateRoomVO {
    public static class Request {
        public String command = "createRoom";
        /**
         * Each request gets a random UUID with its dashes removed, giving 32 hex characters. The
         * client uses this value as the key that matches the server's reply to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public RoomVO room;
        public HashMap<String,String> session;

        public String authToken;

        public Request(String authToken, RoomVO.RoomType type, String roomName, String note) {
            room = new RoomVO();
            session = new HashMap<>();

            this.authToken = authToken;
            room.roomType = type.type;
            room.roomName = roomName;
            // Session caps are 2 for P2P, 100 for BROADCAST and 8 for CONFERENCE. Any other type
            // leaves maxSessionLimit unset here.
            switch (type) {
                case P2P:
                    room.maxSessionLimit = 2;
                    break;
                case BROADCAST:
                    room.maxSessionLimit = 100;
                    break;
                case CONFERENCE:
                    room.maxSessionLimit = 8;
                    break;
            }

            session.put("note", note);

        }
    }

    public static class Response {
        public String command;
        public RoomVO room;
        public String sessionId;
        public String sessionToken;
        public String tx;

    }

}

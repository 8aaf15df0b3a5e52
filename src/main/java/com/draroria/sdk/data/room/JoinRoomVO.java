/*
 * Request and response shapes for joining an existing room by id. The request carries the auth
 * token, a random transaction id, and a session map that holds only the caller's note.
 */
package com.draroria.sdk.data.room;

import java.util.HashMap;
import java.util.UUID;

public class JoinRoomVO {
    public static class Request {
        public String command = "joinRoom";
        /**
         * Uses the same dashless UUID scheme as room creation, so the reply can be paired with
         * this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public String roomId;
        public HashMap<String, String> session;

        public String authToken;

        public Request(String authToken, String roomId, String note) {
            session = new HashMap<>();
            this.authToken = authToken;
            this.roomId = roomId;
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

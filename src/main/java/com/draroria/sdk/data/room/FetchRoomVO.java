package com.draroria.sdk.data.room;

import java.util.UUID;

public class FetchRoomVO {
    public static class Request {
        public String command = "fetchRoom";
        /**
         * Random 32-character tx; the reply carrying the same tx is matched to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public String authToken;
        public String roomId;

        public Request(String authToken, String roomId) {
            this.authToken = authToken;
            this.roomId = roomId;
        }
    }

    public static class Response {
        public String command;
        public RoomVO room;
        public String tx;
    }
}

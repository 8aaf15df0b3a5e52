package com.draroria.sdk.data.room;

import java.util.UUID;

public class ModifyRoomVO {
    public static class Request {
        public String command = "modifyRoom";
        /**
         * Random 32-character tx; the reply carrying the same tx is matched to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public RoomVO room;

        public Request() {
        }
    }

    public static class Response {
        public String command;
        public RoomVO room;
        public String tx;
    }
}

package com.draroria.sdk.data.room;

import java.util.List;
import java.util.UUID;

public class FetchRoomsVO {
    public static class Request {
        public String command = "fetchRooms";
        /**
         * Random 32-character tx; the reply carrying the same tx is matched to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public String authToken;
        public String roomType;

        public Request(String authToken, RoomVO.RoomType type) {
            this.authToken = authToken;
            this.roomType = type.type;
        }
    }

    public static class Response {
        public String command;
        public List<RoomVO> rooms;
        public String tx;
    }
}

/*
 * Room as the room server reports it in fetch, modify and delete replies; roomType holds a
 * RoomType's type string such as "p2p", not the enum itself.
 */
package com.draroria.sdk.data.room;

import java.util.List;

public class RoomVO {
    public enum RoomType {
        P2P("p2p"),
        BROADCAST("broadcast"),
        CONFERENCE("conference");

        public String type;

        RoomType(String type) {
            this.type = type;
        }
    }

    public String roomId;
    public String roomName;
    public String roomType;
    public int maxSessionLimit;
    public List<SessionVO> sessionList;

    public RoomVO() {
    }
}

/*
 * Plain value for one entry of a channel listing, filled by SignalWebSocketClient.parseRooms from
 * each object of an onSearch reply; serviceId is kept only for toString, since no getter returns
 * it.
 */
package com.draroria.sdk.data;

/**
 * One channel from a channel listing: id, name, service id and status.
 */
public class Room {
    private String id;
    private String name;
    private String serviceId;
    private String status;

    public Room(String id, String name, String serviceId, String status) {
        this.id = id;
        this.name = name;
        this.serviceId = serviceId;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Room{id='" + id + "', name='" + name + "', serviceId='" + serviceId + "', status='" + status + "'}";
    }
}

package com.draroria.sdk.data.room;

/**
 * Event pushed by the room server: its type and a body whose payload depends on the type.
 */
public class EventVO<T> {
    public String type;
    public Body<T> body;

    public static class Body<T> {
        public T payload;
    }
}

package com.draroria.sdk.data.room;

/**
 * Error reply of the room server: {"command":"error","tx":..,"errorCode":..,"reason":..}.
 */
public class ErrorVO {
    public String command;
    public String tx;
    public String errorCode;
    public String reason;
}

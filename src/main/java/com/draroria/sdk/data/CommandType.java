/*
 * Deprecated enum naming six command kinds: init, channel creation, connection and search,
 * disconnect, and user commands.
 */
package com.draroria.sdk.data;

@Deprecated
public enum CommandType {
    INIT,
    CREATE_CHANNEL,
    CONNECT_CHANNEL,
    DISCONNECT,
    USER_COMMAND,
    SEARCH_CHANNEL
}

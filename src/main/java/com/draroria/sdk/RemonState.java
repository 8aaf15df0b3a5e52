package com.draroria.sdk;

/**
 * Session state. READY while the init request runs, INIT once the signalling socket is connected,
 * WAIT and CONNECT while a channel is set up, COMPLETE once media is connected, CLOSE at the end.
 */
public enum RemonState {
    READY("READY"),
    INIT("INIT"),
    WAIT("WAIT"),
    CONNECT("CONNECT"),
    COMPLETE("COMPLETE"),
    CLOSE("CLOSE");

    private final String state;

    RemonState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}

/*
 * STUN or TURN server entry holding urls and optional credentials, read through getters.
 */
package com.draroria.sdk.data;

import java.io.Serializable;
import java.util.List;

/**
 * STUN/TURN server as configured or as returned by the init request
 * ({"urls":[...],"username":..,"credential":..}).
 */
public class IceServer implements Serializable {
    private List<String> urls;
    private String username;
    private String credential;

    public List<String> getUrls() {
        return urls;
    }

    public String getUsername() {
        return username;
    }

    public String getCredential() {
        return credential;
    }

    @Override
    public String toString() {
        // Prints the urls and username only; the credential is not included.
        return "IceServer{urls=" + urls + ", username='" + username + "'}";
    }
}

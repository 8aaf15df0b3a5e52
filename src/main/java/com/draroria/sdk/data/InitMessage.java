/*
 * Holds the data for an init exchange: credentials, an ICE server list, device environment values,
 * an optional token and a sigurl string. One constructor takes credentials and ICE servers as
 * given. The other builds everything from a RemonContext: the key, service id and service token
 * come from its Config, and the device, OS, carrier, network, location, country and SDK version
 * come from the context itself. The class is Serializable, so instances can travel as
 * Java-serialized objects.
 */
package com.draroria.sdk.data;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.util.RemondroidUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitMessage implements Serializable {
    private Map<String, String> credential;
    private List<IceServer> iceServers;
    private Map<String, String> env;
    private String token;
    private String sigurl;

    /**
     * Leaves env, token and sigurl null.
     */
    public InitMessage(Map<String, String> credential, List<IceServer> iceServers) {
        this.credential = credential;
        this.iceServers = iceServers;
    }

    /**
     * Starts with an empty ICE server list. Env values are stored exactly as the context returns
     * them, and HashMap accepts null values, so a null getter result becomes a null entry rather
     * than an error.
     */
    public InitMessage(RemonContext rc) {
        Config config = rc.getConfig();
        credential = new HashMap<>();
        credential.put("key", config.getKey());
        credential.put("serviceId", config.getServiceId());
        credential.put("token", config.getServiceToken());
        iceServers = new ArrayList<>();
        env = new HashMap<>();
        env.put("device", rc.getDevice());
        env.put("os", rc.getOs());
        env.put("carrier", rc.getCarrier());
        // Concatenating with "" stores the OS version as text whatever its type, so 28 becomes
        // "28".
        env.put("osVersion", rc.getOsVersion() + "");
        env.put("networkType", rc.getNetworkTypeForInit());
        env.put("location", rc.getLocation());
        env.put("country", RemondroidUtils.getCountry(rc.getContext()));
        env.put("sdkVersion", rc.getKafkaLog().getSdkVersion());
        // The token is set only when the config holds one, so it stays null otherwise.
        if (rc.getConfig().getToken() != null)
            token = rc.getConfig().getToken();
    }

    public Map<String, String> getCredential() {
        return credential;
    }

    public void setCredential(Map<String, String> credential) {
        this.credential = credential;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    public Map<String, String> getEnv() {
        return env;
    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSigurl() {
        return sigurl;
    }

    public void setSigurl(String sigurl) {
        this.sigurl = sigurl;
    }

    /**
     * Prints every field except sigurl.
     */
    @Override
    public String toString() {
        return "InitMessage{" +
                "credential=" + credential +
                ", iceServers=" + iceServers +
                ", env=" + env +
                ", token='" + token + '\'' +
                '}';
    }

}

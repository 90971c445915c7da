// Stand-in for Facebook Audience Network (an ad service): an ad's data, its JavaScript payload
// and the client token it was served for.
package com.facebook.ads.internal;

public class y {
    private final String clientToken;
    private final String payload;

    public y(String clientToken, String payload) {
        this.clientToken = clientToken;
        this.payload = payload;
    }

    public String d() {
        return payload;
    }

    public String getClientToken() {
        return clientToken;
    }
}

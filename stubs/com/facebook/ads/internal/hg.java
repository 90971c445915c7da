// Stand-in for Facebook Audience Network (an ad service): keeps the maps handed to it by client
// token.
package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.Map;

public class hg {
    private final Map<String, Map<String, String>> maps = new HashMap<>();

    public void a(String clientToken, Map<String, String> map) {
        maps.put(clientToken, map);
    }
}

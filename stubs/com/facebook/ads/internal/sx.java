// Stand-in for Facebook Audience Network (an ad service): a native ad's component tags.
package com.facebook.ads.internal;

public class sx {
}

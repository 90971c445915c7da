// Stand-in for Facebook Audience Network (an ad service): an ad's reporting settings.
package com.facebook.ads.internal;

public class q {
}

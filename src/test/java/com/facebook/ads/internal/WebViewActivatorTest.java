/*
 * Robolectric tests of WebViewActivator. Its view is an lp subclass placed in a real Activity,
 * whose loadUrl calls are recorded; its registry is an hg whose a callback records each token and
 * map it receives. Each test idles the main looper after activate before checking what was loaded,
 * and a view destroyed before that idle loads nothing.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The ad activator: its one-time script run and its token registration. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivatorTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> loaded = new ArrayList<>();
    private final lp webView = new lp(activity) {
        @Override
        public void loadUrl(String url) {
            // Records each url, then still runs the real load.
            loaded.add(url);
            super.loadUrl(url);
        }
    };
    {
        activity.setContentView(webView);
    }
    private final List<Object> registered = new ArrayList<>();
    private final hg registry = new hg() {
        @Override
        public void a(String clientToken, Map<String, String> map) {
            registered.add(clientToken);
            registered.add(map);
        }
    };

    private WebViewActivator activator(lp view, y data) {
        // Each activator gets new sx and q instances. All activators share this test's registry,
        // and the recording view unless null is passed.
        WebViewActivator a = new WebViewActivator(activity, registry, view, new sx(), new q());
        a.setAdData(data);
        return a;
    }

    private void run() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activateRunsThePayloadInTheWebViewOnce() {
        WebViewActivator a = activator(webView, new y("token", "go()"));
        a.activate();
        // A second activate on the same activator must add nothing: two calls give one javascript:
        // url.
        a.activate();
        run();
        assertEquals(Collections.singletonList("javascript:go()"), loaded);
    }

    @Test
    public void activateRunsNothingWithoutDataOrPayloadOrOnADestroyedWebView() {
        // Three activators, each missing one thing: no y, a y with an empty second string, and a
        // null view. None of them may load anything.
        activator(webView, null).activate();
        activator(webView, new y("token", "")).activate();
        activator(null, new y("token", "go()")).activate();
        run();
        assertTrue(loaded.isEmpty());

        activator(webView, new y("token", "go()")).activate();
        // The view is destroyed after activate but before the looper runs, so the load must be
        // checked when the queued task runs, not when activate is called.
        webView.destroy();
        run();
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void aRegistersTheMapUnderTheClientToken() {
        Map<String, String> map = Collections.singletonMap("k", "v");
        activator(webView, new y("token", "go()")).a(map);
        assertEquals(List.of("token", map), registered);
    }

    @Test
    public void aDropsTheMapWithoutAToken() {
        Map<String, String> map = Collections.singletonMap("k", "v");
        // Neither a missing y nor one with an empty first string may reach the registry.
        activator(webView, null).a(map);
        activator(webView, new y("", "go()")).a(map);
        assertTrue(registered.isEmpty());
    }
}

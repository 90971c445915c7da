/*
 * Robolectric tests of ConnectionDetector.isConnectingToInternet against shadowed network states,
 * and of GridAdapter.filter over three district names.
 */
package com.jalbelia.vastuusefultipstamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.adapter.Message;
import com.jalbelia.vastuusefultipstamil.adapter.GridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The connection check and the district filter. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the given state as the active network on the shadow ConnectivityManager, with null
     * meaning no active network at all, and then asks a new detector.
     */
    private boolean onlineWith(DetailedState state, NetworkInfo.State s) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(state == null ? null
                : ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, s));
        return new ConnectionDetector(context).isConnectingToInternet();
    }

    @Test
    public void aConnectedActiveNetworkIsOnline() {
        assertTrue(onlineWith(DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void noActiveNetworkOrOneStillConnectingIsOffline() {
        assertFalse(onlineWith(null, null));
        // A network that exists but is only connecting counts as offline, so the detector needs
        // the connected state, not just a network being present.
        assertFalse(onlineWith(DetailedState.CONNECTING, NetworkInfo.State.CONNECTING));
    }

    /**
     * adapter() appends to this list. JUnit builds a new test instance for each test, and each
     * test calls adapter() once, so the list holds exactly three names.
     */
    private final ArrayList<Message> items = new ArrayList<>();
    private GridAdapter adapter() {
        for (String d : new String[] {"Chennai", "Madurai", "Kanchipuram"}) {
            Message m = new Message();
            m.setDistrict_name(d);
            items.add(m);
        }
        // The 0 layout is never inflated, because the tests only call getCount and getItem.
        return new GridAdapter(context, 0, items);
    }

    private List<String> shown(GridAdapter a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            // getItem is read after filtering, so it indexes the filtered items.
            names.add(((Message) a.getItem(i)).getDistrict_name());
        }
        return names;
    }

    @Test
    public void filterKeepsDistrictsContainingTheTextIgnoringCase() {
        GridAdapter a = adapter();
        a.filter("CHEN");
        assertEquals(Arrays.asList("Chennai"), shown(a));
    }

    @Test
    public void anEmptyFilterRestoresEveryItem() {
        GridAdapter a = adapter();
        a.filter("mad");
        // An empty filter after a narrowing one must bring back all three in their original order,
        // so the adapter still has the full list while showing the filtered one.
        a.filter("");
        assertEquals(Arrays.asList("Chennai", "Madurai", "Kanchipuram"), shown(a));
    }
}

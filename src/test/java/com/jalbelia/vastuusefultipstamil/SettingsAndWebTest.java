/*
 * Exercises the settings screen, CustomeWebView and sharing a long-pressed image. The settings
 * test reaches SettingsActivity through the home button and clicks three preferences. It then
 * checks the intent each one starts, the toast, and the stored boolean. The image tests serve a
 * PNG from a local HttpServer and register MediaStoreStandIn under the MediaStore authority. They
 * long-press an image hit through longPressImage, then check the share chooser and the bytes
 * written. When the insert returns null or the download cannot connect, they check the Share Image
 * Null toast instead.
 */
package com.jalbelia.vastuusefultipstamil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.jalbelia.vastuusefultipstamil.activity.HomeActivity;
import com.jalbelia.vastuusefultipstamil.activity.SettingsActivity;
import com.jalbelia.vastuusefultipstamil.ui.CustomeWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.imageio.ImageIO;

/** Settings, the web view and sharing an image from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebTest {

    @Test
    public void settingsFromHomeOpenPrivacyMailAndSwitchPush() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.home_settings).performClick();
        // Robolectric records but does not launch the started intent, so it is replayed here to
        // build SettingsActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling runs pending main-looper work so the preference fragment is attached before it is
        // looked up in android.R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);

        // A tapped row: PreferenceScreen.onItemClick calls performClick(screen) on its preference.
        fragment.findPreference("privacy_policy").performClick(fragment.getPreferenceScreen());
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(CustomeWebView.class.getName(), web.getComponent().getClassName());
        assertEquals(settings.getString(R.string.privacy), web.getStringExtra("title"));
        assertEquals(settings.getString(R.string.privacypolicy), web.getStringExtra("openURL"));

        // Feedback is a chooser wrapping an ACTION_SEND of type message/rfc822, addressed to the
        // single address in R.string.email.
        fragment.findPreference("mail_feedback").performClick(fragment.getPreferenceScreen());
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{settings.getString(R.string.email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        String push = "pref_enable_push_notifications";
        fragment.findPreference(push).performClick(fragment.getPreferenceScreen());
        assertEquals("User CANNOT receive notifications", ShadowToast.getTextOfLatestToast());
        // The default of true means the assertion passes only if the click actually stored false,
        // not if the key is missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(push, true));
    }

    @Test
    public void webViewShowsTitleAndLoadsUrl() {
        CustomeWebView page = Robolectric.buildActivity(CustomeWebView.class,
                webIntent("Vastu news", "http://127.0.0.1/news")).setup().get();
        // The title extra ends up as the action bar title, and the openURL extra is the URL the
        // WebView loads.
        assertEquals("Vastu news", page.getSupportActionBar().getTitle());
        assertEquals("http://127.0.0.1/news",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void longPressOnImageSharesItUnlessTheMediaStoreRefusesIt() throws Exception {
        // A 5 by 3 image whose size is checked again after the share path has written it out.
        BufferedImage made = new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(made, "png", png);
        // Port 0 lets the system choose a free port, read back through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Only /tip.png answers 200 with the PNG bytes. Every other path gets 404, and a
            // length of -1 means no body.
            boolean tip = ex.getRequestURI().getPath().equals("/tip.png");
            ex.sendResponseHeaders(tip ? 200 : 404, tip ? png.size() : -1);
            if (tip) ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        try {
            // Inserts made through MediaStore.AUTHORITY now reach MediaStoreStandIn, whose insert
            // returns IMAGE.
            Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            // Bytes the share code writes to the IMAGE URI are collected in stored.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    MediaStoreStandIn.IMAGE, stored);
            CustomeWebView page = longPressImage(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/tip.png");
            Intent chooser = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/*", share.getType());
            // The shared stream is exactly the URI the provider's insert returned.
            assertEquals(MediaStoreStandIn.IMAGE, share.getParcelableExtra(Intent.EXTRA_STREAM));
            // The written bytes decode to an image of the served 5 by 3 size.
            Bitmap shared = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
            assertEquals(5, shared.getWidth());
            assertEquals(3, shared.getHeight());

            // Storage refuses the image: the share says it failed and starts nothing.
            Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
            page = longPressImage("http://127.0.0.1:" + server.getAddress().getPort() + "/tip.png");
            assertEquals("Share Image Null", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(page).getNextStartedActivity());
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadShowsShareImageNull() throws Exception {
        // Binding a free port and then closing it leaves nothing listening there, so the download
        // fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        CustomeWebView page = longPressImage("http://127.0.0.1:" + closed.getLocalPort() + "/tip.png");
        assertEquals("Share Image Null", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Builds the title and openURL extras that CustomeWebView is launched with throughout these
     * tests.
     */
    private static Intent webIntent(String title, String url) {
        return new Intent().putExtra("title", title).putExtra("openURL", url);
    }

    /** Long-presses an image at imageUrl in a CustomeWebView and waits until its progress closes. */
    private static CustomeWebView longPressImage(String imageUrl) throws InterruptedException {
        CustomeWebView page = Robolectric.buildActivity(CustomeWebView.class,
                webIntent("Tip", "http://127.0.0.1/page")).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The hit test result makes the long-press handler see an image at imageUrl.
        shadowOf(webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, imageUrl));
        // WebView hands performLongClick() to its provider, which Robolectric's does not pass on.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        // The latest dialog is taken to be the progress shown by the long press.
        Dialog progress = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 10_000;
        // Real time is slept between idles so work done off the main thread can post its result.
        // The loop fails after 10 seconds if the dialog never closes.
        while (progress.isShowing()) {
            assertTrue("share timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** The host's MediaStore, which Robolectric lacks; the test registers the image's stream. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * A fixed child of the external images URI, returned by every insert so the test can
         * assert it as the shared stream.
         */
        static final Uri IMAGE = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return IMAGE; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Query returns null and update reports one row; only insert and the registered output
         * stream matter to the share.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /** A media store that refuses every insert, as one without storage or permission does. */
    public static class RefusingMediaStore extends MediaStoreStandIn {
        /**
         * A null insert is the refusal the share reports with the Share Image Null toast.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    }
}

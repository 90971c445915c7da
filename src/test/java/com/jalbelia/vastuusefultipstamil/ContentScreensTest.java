/*
 * Drives the real content screens from HomeActivity under Robolectric. Each test rewrites tables
 * in the app's copy of vasthu.sqlite before opening screens, so the expected text is known in
 * advance. Screens are reached as a user reaches them: a home button click or a grid tap records
 * an intent, and start builds that intent's activity. Cell and detail texts follow row(), the
 * column name plus the row index, so each assertion can work out its expected string. The tests
 * also cover home's back path, the share intent and the back button's ad request.
 */
package com.jalbelia.vastuusefultipstamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.DataBaseHelper;
import com.jalbelia.vastuusefultipstamil.activity.*;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The content screens as home opens them, over the app's copy of its bundled database. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /** Home button, grid, detail screen, table, columns: cell text, cell picture, ..., detail text. */
    private static final Object[][] GRIDS = {
            {R.id.home_vasthupalan, R.id.list_item, vasthu_img.class, "Vasthupalan", "item,item_img,vasthu_img,vasthu_palan"},
            {R.id.home_kuripukal, R.id.list_item, kuripu_img.class, "vasthu_kuripukal", "place,item_img,vasthu_img,vasthu_palan"},
            {R.id.home_rooms, R.id.list_item, MudhrasDetails1saved.class, "Vettu", "room,room_img,vettu_img,explain"},
            {R.id.home_rasi, R.id.list_item1, Kovil_img.class, "rasiplan", "rasi,rasi_img,rasi_vathu_img,sno,rasi_palan"},
    };
    /**
     * These are intro's ten step columns, matched by the numbered views step1 to step10 and
     * layout1 to layout10.
     */
    private static final String STEPS = "step1,step2,step3,step4,step5,step6,step7,step8,step9,step10";

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homeButtonsOpenTheirScreensAndBackShowsTheEndSplashFor2600ms() throws Exception {
        int[] buttons = {R.id.home_intro, R.id.home_vasthupalan, R.id.home_kuripukal, R.id.home_rooms,
                R.id.home_rasi, R.id.home_manai, R.id.home_nilla_alavu, R.id.home_settings};
        Class<?>[] screens = {introscreen.class, vasthupalan3.class, vasthu_kuripukal.class, District_name.class,
                Kovil_name2.class, manai_adi.class, manai_adi_1.class, SettingsActivity.class};
        // Each button is clicked on a freshly built home, and the screen it starts must be of the
        // listed class and still open after setup.
        for (int k = 0; k < buttons.length; k++) {
            Activity screen = fromHome(buttons[k]);
            assertEquals(screens[k], screen.getClass());
            assertFalse(screen.isFinishing());
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // setup moves the clock a little, so the timer starts between these two readings
        long created = SystemClock.uptimeMillis();
        Activity end = start(home);
        long shown = SystemClock.uptimeMillis();
        assertEquals(EndSplashActivity.class, end.getClass());
        // Moves the clock to created + 2599. Even if the timer began as early as created, only
        // 2599 ms have passed, so end must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2599 - shown));
        assertFalse(end.isFinishing());
        // Moves the clock on to shown + 2600, which is at least 2600 ms after any start in the
        // window. For example, with created 100 and shown 140, the first idle reaches 2699 and
        // this one adds 41 to reach 2740.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown - created + 1));
        assertTrue(end.isFinishing());
    }

    @Test
    public void introShowsItsRealStepsAndHidesTheTrailingDashRows() throws Exception {
        assertSteps(3);
    }

    @Test
    public void introStepBranches() throws Exception {
        // One step and all ten test the two ends of the hiding.
        assertSteps(1);
        assertSteps(10);
        String[] gap = steps(1);
        // This gives s1, a dash, s3, then dashes. The test expects all ten rows to be visible, so
        // rows are hidden only when everything from the first dash onward is a dash.
        gap[2] = "s3";
        rows("intro", STEPS, gap);
        Activity intro = fromHome(R.id.home_intro);
        for (int i = 1; i <= 10; i++) {
            assertEquals("row " + i, View.VISIBLE, view(intro, "layout", i).getVisibility());
        }
    }

    @Test
    public void eachGridShowsItsRowsAndATapPagesThroughThemWrappingAtBothEnds() throws Exception {
        for (Object[] g : GRIDS) {
            String cols = (String) g[4];
            String[] names = cols.split(",");
            // The fourth row repeats row 1's values. Only Vettu's table receives it; the others
            // get the first three rows.
            Object[][] r = {row(cols, 0), row(cols, 1), row(cols, 2), row(cols, 1)};
            // Vettu gives one cell a room: its repeated room stays one cell
            rows((String) g[3], cols, g[3].equals("Vettu") ? r : Arrays.copyOf(r, 3));
            Activity grid = fromHome((int) g[0]);
            AdapterView<?> cells = grid.findViewById((int) g[1]);
            assertEquals(g[3].toString(), 3, cells.getAdapter().getCount());
            for (int i = 0; i < 3; i++) {
                View cell = cells.getAdapter().getView(i, null, cells);
                assertEquals(names[0] + i, ((TextView) cell.findViewById(R.id.text1)).getText().toString());
                // The picture is read from the image loader's pending request for this cell. It
                // must begin with the stored picture value followed by an underscore, so the
                // screen builds the request from that value and appends more after it.
                String picture = ImageLoader.getInstance().getLoadingUriForView((ImageView) cell.findViewById(R.id.circleimg));
                assertTrue(picture, picture.startsWith(names[1] + i + "_"));
            }
            // Tapping the third cell opens the detail screen on row 2.
            Activity detail = tap(grid, (int) g[1], 2);
            assertEquals(g[2], detail.getClass());
            // Starting on row 2, pressing next, next, prev, prev must show rows 2, 0, 1, 0, 2.
            // Next from the last row wraps to 0, and prev from 0 wraps back to 2. The detail text
            // is the last column listed in GRIDS.
            int[] shown = {2, 0, 1, 0, 2};
            int[] press = {R.id.next, R.id.next, R.id.prev, R.id.prev};
            for (int k = 0; k < shown.length; k++) {
                assertEquals(names[names.length - 1] + shown[k], ((TextView) detail.findViewById(R.id.other1)).getText().toString());
                if (k < press.length) detail.findViewById(press[k]).performClick();
            }
        }
    }

    @Test
    public void anEmptyTableGivesAnEmptyGrid() throws Exception {
        for (Object[] g : GRIDS) {
            // No rows are passed, so the table is only emptied.
            rows((String) g[3], (String) g[4]);
            AdapterView<?> cells = fromHome((int) g[0]).findViewById((int) g[1]);
            assertEquals(0, cells.getAdapter().getCount());
            // The grid must also have no child views, so it draws nothing rather than merely
            // reporting zero.
            assertEquals(0, cells.getChildCount());
        }
    }

    @Test
    public void manaiListsEveryManaiPalanAndNillaAlavuListsEveryAdiAndExplain() throws Exception {
        // Manai fills one text view per item and nilla_alavu fills two; the first column goes to
        // text1 and the second to text2.
        Object[][] lists = {{R.id.home_manai, "Manai", "manai_palan"}, {R.id.home_nilla_alavu, "nilla_alavu", "adi,explain"}};
        int[] texts = {R.id.text1, R.id.text2};
        for (Object[] l : lists) {
            String cols = (String) l[2];
            rows((String) l[1], cols, row(cols, 0), row(cols, 1));
            AdapterView<?> list = fromHome((int) l[0]).findViewById(R.id.list_item);
            assertEquals(2, list.getAdapter().getCount());
            for (int i = 0; i < 2; i++) {
                View item = list.getAdapter().getView(i, null, list);
                Object[] want = row(cols, i);
                for (int c = 0; c < want.length; c++) {
                    assertEquals(want[c], ((TextView) item.findViewById(texts[c])).getText().toString());
                }
            }
        }
    }

    @Test
    public void shareSendsTheShareTextWithTheStoreLinkOfThisApp() throws Exception {
        // The expected text is share_content with this app's store link appended directly, with no
        // separator.
        String text = app.getString(R.string.share_content)
                + "https://play.google.com/store/apps/details?id=com.jalbelia.vastuusefultipstamil";
        List<Activity> screens = screens();
        // Intro at index 0 is skipped. Every other screen has its share view under the id mail, or
        // else share.
        for (Activity screen : screens.subList(1, screens.size())) {
            View share = screen.findViewById(R.id.mail);
            (share != null ? share : screen.findViewById(R.id.share)).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            String name = screen.getClass().getSimpleName();
            assertEquals(name, Intent.ACTION_SEND, sent.getAction());
            assertEquals(name, "text/plain", sent.getType());
            assertEquals(name, text, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backOnAContentScreenAsksForAnAdAndWithNoneTheScreenFinishes() throws Exception {
        for (Activity screen : screens()) {
            // Clearing the log first ties the match below to this screen's click alone.
            ShadowLog.clear();
            screen.findViewById(R.id.back).performClick();
            String name = screen.getClass().getSimpleName();
            // The back click must request an ad, seen as an AdListener log starting with
            // onAdFailed, and must finish the screen even though no ad arrives.
            assertTrue(name, ShadowLog.getLogsForTag("AdListener").stream().anyMatch(l -> l.msg.startsWith("onAdFailed")));
            assertTrue(name, screen.isFinishing());
        }
    }

    /** Every content screen, as home and a tap open it: intro, the grids, the lists, the details. */
    private List<Activity> screens() throws Exception {
        List<Activity> screens = new ArrayList<>();
        // Opens intro, the four grids and the two lists. That order makes index k + 1 the k-th
        // grid in GRIDS, which the detail taps below rely on.
        for (int button : new int[]{R.id.home_intro, R.id.home_vasthupalan, R.id.home_kuripukal, R.id.home_rooms,
                R.id.home_rasi, R.id.home_manai, R.id.home_nilla_alavu}) {
            screens.add(fromHome(button));
        }
        for (int k = 0; k < GRIDS.length; k++) {
            // Each grid's first cell opens its detail screen.
            screens.add(tap(screens.get(k + 1), (int) GRIDS[k][1], 0));
        }
        return screens;
    }

    /** Opens intro over one row whose first n steps are real, and checks rows shown and hidden. */
    private void assertSteps(int n) throws Exception {
        // The first n steps are s1 to sn, and the rest are the dash that intro may hide.
        String[] steps = steps(n);
        rows("intro", STEPS, steps);
        Activity intro = fromHome(R.id.home_intro);
        for (int i = 1; i <= 10; i++) {
            assertEquals(n + " steps, row " + i, i <= n ? View.VISIBLE : View.GONE, view(intro, "layout", i).getVisibility());
            if (i <= n) assertEquals(steps[i - 1], ((TextView) view(intro, "step", i)).getText().toString());
        }
    }

    private static String[] steps(int n) {
        String[] s = new String[10];
        for (int i = 0; i < 10; i++) s[i] = i < n ? "s" + (i + 1) : "-";
        return s;
    }

    private View view(Activity a, String name, int i) {
        // Ids such as layout3 or step7 are looked up by name, because the ten rows use numbered
        // ids.
        return a.findViewById(app.getResources().getIdentifier(name + i, "id", app.getPackageName()));
    }

    /** Row i of a table: each column holds its own name followed by i. */
    private static Object[] row(String cols, int i) {
        String[] names = cols.split(",");
        Object[] r = new Object[names.length];
        for (int c = 0; c < names.length; c++) r[c] = names[c] + i;
        return r;
    }

    /** Puts exactly these rows in a table of the app's copy of vasthu.sqlite. */
    private void rows(String table, String cols, Object[]... rows) {
        // Constructing and closing the helper makes sure the copy exists before it is opened
        // directly.
        new DataBaseHelper(app).close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("vasthu.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM " + table);
        // Builds one ? per column. For four columns, ? plus ",?" three times gives ?,?,?,?.
        String marks = "?" + ",?".repeat(cols.split(",").length - 1);
        // Values are bound, but table and column names are concatenated into the SQL, so they come
        // only from this test's constants.
        for (Object[] r : rows) db.execSQL("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")", r);
        db.close();
    }

    private static Activity fromHome(int button) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A new home is built for each call, so no click depends on an activity left over from an
        // earlier step.
        home.findViewById(button).performClick();
        return start(home);
    }

    private static Activity tap(Activity grid, int id, int position) throws Exception {
        AdapterView<?> cells = grid.findViewById(id);
        // With a null view, the click still reaches the grid's item listener, along with the
        // adapter's id for that position.
        cells.performItemClick(null, position, cells.getAdapter().getItemId(position));
        return start(grid);
    }

    /** Builds the activity that the given one started last. */
    private static Activity start(Activity from) throws Exception {
        // Takes the next started intent the shadow recorded, so each intent is used up once it is
        // built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        // The class comes from the intent's component, so only explicit intents can be followed.
        // Building with the intent lets the screen read its extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}

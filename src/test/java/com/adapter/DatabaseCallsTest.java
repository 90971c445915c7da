/*
 * Robolectric tests for the bundled-database code. They cover DataBaseHelper copying the
 * vasthu.sqlite asset into the app's database folder and recording its version under the default
 * preference key db_ver. They also cover the MessagesAdapter queries, run over rows the tests
 * write straight into that copy, and the Parcelable round trip of Message_Vasthu. The helper tests
 * depend on the copied file and db_ver persisting between constructions within one test.
 * Robolectric gives each test a fresh application, so every test starts with neither.
 */
package com.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The database calls: the asset copy, the queries over it, and the parcelled days. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File db = context.getDatabasePath("vasthu.sqlite");

    /**
     * These asset bytes are the reference that every copy is compared against.
     */
    private byte[] asset() throws Exception {
        try (InputStream in = context.getAssets().open("vasthu.sqlite")) {
            return in.readAllBytes();
        }
    }

    /**
     * Writes db_ver the way the helper records it, so a test can make an installed copy look
     * older.
     */
    private void recordVersion(int v) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("db_ver", v).commit();
    }

    @Test
    public void firstRunCopiesTheAssetAndRecordsTheVersion() throws Exception {
        // Constructing the helper is enough to make the copy. The 6 asserted below has to match
        // the version the helper records.
        new DataBaseHelper(context);
        assertArrayEquals(asset(), Files.readAllBytes(db.toPath()));
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(context).getInt("db_ver", 0));
    }

    @Test
    public void aCopyIsReplacedOnlyWhenItsRecordedVersionIsOlder() throws Exception {
        new DataBaseHelper(context);
        // Junk is written while db_ver is current, and a second construction leaves it alone. So
        // the helper decides by the recorded version, not by the file's contents.
        byte[] stale = "stale".getBytes();
        Files.write(db.toPath(), stale);
        new DataBaseHelper(context);
        assertArrayEquals(stale, Files.readAllBytes(db.toPath()));

        // Recording 5, one below the current 6, makes the next construction copy the asset over
        // the junk.
        recordVersion(5);
        new DataBaseHelper(context);
        assertArrayEquals(asset(), Files.readAllBytes(db.toPath()));
    }

    @Test
    public void aFailedCopyIsReportedAndRetriedOnTheNextStart() throws Exception {
        // Storage that can't be written: the app's data folder is gone when the copy starts.
        Context noStorage = new ContextWrapper(context) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                ApplicationInfo info = new ApplicationInfo(super.getApplicationInfo());
                // Only the wrapper reports the altered dataDir. The preference check afterwards
                // and the retry both use the unwrapped context.
                info.dataDir = new File(super.getApplicationInfo().dataDir, "gone").getPath();
                return info;
            }
        };
        // The failure must surface as an Error with exactly this message. db_ver must stay unset,
        // because a recorded version is what stops later constructions from copying again.
        Error failed = assertThrows(Error.class, () -> new DataBaseHelper(noStorage));
        assertEquals("Error copying database", failed.getMessage());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("db_ver"));

        new DataBaseHelper(context);
        assertArrayEquals(asset(), Files.readAllBytes(db.toPath()));
    }

    /**
     * Each array holds the SQL first and its bind arguments after it. The statements run on a
     * separate read-write connection, which is closed before the adapter is opened, so the adapter
     * sees what the test wrote.
     */
    private MessagesAdapter adapterWith(Object[]... statements) {
        MessagesAdapter adp = new MessagesAdapter(context);
        SQLiteDatabase w = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (Object[] s : statements) {
            w.execSQL((String) s[0], Arrays.copyOfRange(s, 1, s.length));
        }
        w.close();
        return adp.open();
    }

    /**
     * Collects one column from every row in cursor order and closes the cursor, so callers get
     * plain values and leave nothing open.
     */
    private static List<String> column(Cursor c, String name) {
        List<String> values = new ArrayList<>();
        while (c.moveToNext()) {
            values.add(c.getString(c.getColumnIndexOrThrow(name)));
        }
        c.close();
        return values;
    }

    private static final String DAY = "INSERT INTO vasthu_days (sno, month, tamil_date) VALUES (?, ?, ?)";

    @Test
    public void getContentReturnsTheMonthsDaysOrderedBySno() {
        // After the delete, only these rows exist: sno 3 and 1 for Chithirai, and sno 2 for
        // Vaikasi. Getting c1 then c3 shows that getContent filters by month and sorts by sno
        // rather than by insertion order.
        MessagesAdapter adp = adapterWith(new Object[] {"DELETE FROM vasthu_days"},
                new Object[] {DAY, 3, "Chithirai", "c3"},
                new Object[] {DAY, 2, "Vaikasi", "v2"},
                new Object[] {DAY, 1, "Chithirai", "c1"});
        assertEquals(Arrays.asList("c1", "c3"), column(adp.getContent("Chithirai"), "tamil_date"));
        adp.close();
    }

    private static final String IMAGE = "INSERT INTO Image (temple_name, temple_image) VALUES (?, ?)";
    private static final String MURUKAN = "INSERT INTO Murukan (district_name, temple_name) VALUES (?, ?)";

    @Test
    public void questionsTemplesAndDistrictsComeFromTheirTables() {
        // Each table is emptied and refilled. Palani appears twice in Image, so getImageCat must
        // return each temple once, in no promised order, which is why the list is sorted.
        // getImgbyimg must still return both Palani pictures. Murukan mixes districts, so
        // getContentType must keep only Madurai's two temples, in the order they were inserted.
        MessagesAdapter adp = adapterWith(new Object[] {"DELETE FROM vasthu_qustion"},
                new Object[] {"INSERT INTO vasthu_qustion (id, question, answer) VALUES (?, ?, ?)", 7, "q7", "a7"},
                new Object[] {"DELETE FROM Image"},
                new Object[] {IMAGE, "Palani", "p1.jpg"},
                new Object[] {IMAGE, "Tiruttani", "t1.jpg"},
                new Object[] {IMAGE, "Palani", "p2.jpg"},
                new Object[] {"DELETE FROM Murukan"},
                new Object[] {MURUKAN, "Madurai", "Tirupparankundram"},
                new Object[] {MURUKAN, "Chennai", "Vadapalani"},
                new Object[] {MURUKAN, "Madurai", "Pazhamudircholai"});
        Cursor qa = adp.getQA();
        qa.moveToFirst();
        assertEquals(Arrays.asList(1, "q7", "a7"), Arrays.asList(qa.getCount(),
                qa.getString(qa.getColumnIndexOrThrow("question")), qa.getString(qa.getColumnIndexOrThrow("answer"))));
        qa.close();
        List<String> temples = column(adp.getImageCat(), "temple_name");
        temples.sort(null);
        assertEquals(Arrays.asList("Palani", "Tiruttani"), temples);
        assertEquals(Arrays.asList("p1.jpg", "p2.jpg"), column(adp.getImgbyimg("Palani"), "temple_image"));
        assertEquals(Arrays.asList("Tirupparankundram", "Pazhamudircholai"),
                column(adp.getContentType("Madurai"), "temple_name"));
        adp.close();
    }

    @Test
    public void parcelledDaysReadBackFieldForField() {
        // Every field differs between the two days and between fields, so a field read into the
        // wrong slot, or a skipped one, changes the lists compared below.
        List<Message_Vasthu> days = new ArrayList<>();
        for (String n : new String[] {"1", "2"}) {
            Message_Vasthu d = new Message_Vasthu();
            d.setSno(n);
            d.setTamil_date("tamil" + n);
            d.setMonth("month" + n);
            d.setEnglish_date("english" + n);
            d.setDay("day" + n);
            d.setGrihapravesh("griha" + n);
            d.setNakshatra("naks" + n);
            days.add(d);
        }
        Parcel p = Parcel.obtain();
        p.writeTypedList(days);
        // Reading has to start from position 0. Otherwise createTypedArrayList would begin at the
        // end of what was written.
        p.setDataPosition(0);
        List<Message_Vasthu> back = p.createTypedArrayList(Message_Vasthu.CREATOR);
        p.recycle();
        assertEquals(2, back.size());
        for (int i = 0; i < 2; i++) {
            Message_Vasthu a = days.get(i), b = back.get(i);
            assertEquals(Arrays.asList(a.getSno(), a.getTamil_date(), a.getMonth(), a.getEnglish_date(),
                    a.getDay(), a.getGrihapravesh(), a.getNakshatra()),
                    Arrays.asList(b.getSno(), b.getTamil_date(), b.getMonth(), b.getEnglish_date(),
                    b.getDay(), b.getGrihapravesh(), b.getNakshatra()));
        }
    }
}

/*
 * Shows the steps of one item, up to ten, under a banner ad, and leaves the screen through an
 * interstitial ad. onCreate first loads every row of the content table through MessagesAdapter
 * into a list of Message objects. It then picks the row at the position passed in the launching
 * intent, fills the step text views and hides the layouts of trailing steps stored as "-".
 * Pressing back, or tapping the back view, only requests an interstitial. The shared adListener
 * shows that ad once it loads and finishes the activity when the ad closes or fails to load, so
 * the back path closes the screen only through those callbacks.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbelia.vastuusefultipstamil.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All of this activity's state is filled once in onCreate. The fields hold the adapter, the loaded
 * rows and the views looked up from R.layout.intropage, and the ad listener reads nothing but the
 * interstitial.
 */
public class introscreen extends AppCompatActivity {
    /**
     * Used only inside getAllContent1, which opens and closes it around a single query. It must be
     * assigned before that method runs.
     */
    MessagesAdapter adp;
    /**
     * stepsN shows the text of step N of the selected row. A view gets text only when its step
     * lies inside the run of leading steps that the matched branch covers.
     */
    TextView steps1,steps2,steps3,steps4,steps5,steps6,steps7,steps8,steps9,steps10;
    TextView type;
    /**
     * Index into messages, taken from the "position" extra. It is 0 when the intent carries no
     * such extra.
     */
    int position;
    /**
     * Rows in cursor order. getAllContent1 always returns a list, and that list is empty when the
     * table has no rows.
     */
    ArrayList<Message> messages;
    /**
     * layoutN wraps stepsN. Setting a layout to GONE removes the whole step, and the space it
     * took, from the page.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10;
    /**
     * Created in onCreate, loaded only on a back press, and shown only from adListener.onAdLoaded.
     */
    private InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        // Replaces the default back action. super is not called, so the activity stays open until
        // adListener calls finish after the ad closes or fails to load.
        loadInterstitialAd();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.intropage);

        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Asks the SDK to refresh the banner on a 60-second interval.
        bannerView.setBannerRefresh(60);
        // A default request with no options set. The interstitial builds its request the same way.
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        // The interstitial is only configured here. It is not loaded until the user goes back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        // adListener is a field initializer, so it already holds its listener when onCreate runs,
        // even though it is declared further down.
        interstitialAd.setAdListener(adListener);

        type = findViewById(R.id.categories_type);
        // Must come before getAllContent1, which calls open and getContent1 on adp.
        adp = new MessagesAdapter(this);

        // Each row of the content table becomes one Message, in cursor order. The list index is
        // therefore the position the caller sends. messages.get(position) throws
        // IndexOutOfBoundsException when the position is not below the row count, for example when
        // the table is empty.
        messages = getAllContent1();
        // position of the selected item, passed in the intent
        position = getIntent().getIntExtra("position",0);

        // linearlayout for each step to set or add or remove the step from the page
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        layout5 = findViewById(R.id.layout5);
        layout6 = findViewById(R.id.layout6);
        layout7 = findViewById(R.id.layout7);
        layout8 = findViewById(R.id.layout8);
        layout9 = findViewById(R.id.layout9);
        layout10 = findViewById(R.id.layout10);

        // textview of each step
        steps1 = findViewById(R.id.step1);
        steps2 = findViewById(R.id.step2);
        steps3 = findViewById(R.id.step3);
        steps4 = findViewById(R.id.step4);
        steps5 = findViewById(R.id.step5);
        steps6 = findViewById(R.id.step6);
        steps7 = findViewById(R.id.step7);
        steps8 = findViewById(R.id.step8);
        steps9 = findViewById(R.id.step9);
        steps10 = findViewById(R.id.step10);

        // a step stored as "-" is empty; the layouts of trailing empty steps are hidden

        if (messages != null) {
            // java.util.Objects exists from API 19. Below KitKat, none of the step views are
            // filled and the back view gets no click listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Each branch tests one shape: the first k steps differ from "-", and steps k+1 to
                // 10 equal it. Objects.equals treats a null column as unequal to "-", so a null
                // step counts as present, and setText(null) shows it blank. A row whose first step
                // is "-", or that has a "-" between two filled steps, matches no branch, so every
                // view keeps its state from the inflated layout. This first test is the case where
                // all ten steps are present.
                if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && !Objects.equals(messages.get(position).getStep_7(), "-") && !Objects.equals(messages.get(position).getStep_8(), "-") && !Objects.equals(messages.get(position).getStep_9(), "-") && !Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // This is the only branch that sets layouts VISIBLE. The other branches leave
                    // the leading layouts as inflated and only hide the trailing ones.
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.VISIBLE);
                    layout5.setVisibility(View.VISIBLE);
                    layout6.setVisibility(View.VISIBLE);
                    layout7.setVisibility(View.VISIBLE);
                    layout8.setVisibility(View.VISIBLE);
                    layout9.setVisibility(View.VISIBLE);
                    layout10.setVisibility(View.VISIBLE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                    steps7.setText(messages.get(position).getStep_7());
                    steps8.setText(messages.get(position).getStep_8());
                    steps9.setText(messages.get(position).getStep_9());
                    steps10.setText(messages.get(position).getStep_10());

                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && Objects.equals(messages.get(position).getStep_2(), "-") && Objects.equals(messages.get(position).getStep_3(), "-") && Objects.equals(messages.get(position).getStep_4(), "-") && Objects.equals(messages.get(position).getStep_5(), "-") && Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // One step. For example, step1 "A" with steps 2 to 10 all "-" fails the first
                    // test at step 2 and lands here: layouts 2 to 10 are hidden and only steps1
                    // gets text.
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);
                    layout6.setVisibility(View.GONE);
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && Objects.equals(messages.get(position).getStep_3(), "-") && Objects.equals(messages.get(position).getStep_4(), "-") && Objects.equals(messages.get(position).getStep_5(), "-") && Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Two steps. Steps 1 and 2 are filled and 3 to 10 are "-", so layouts 3 to 10
                    // are hidden and the first two views are filled.
                    layout3.setVisibility(View.GONE);
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);
                    layout6.setVisibility(View.GONE);
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && Objects.equals(messages.get(position).getStep_4(), "-") && Objects.equals(messages.get(position).getStep_5(), "-") && Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Three steps. With 1 to 3 filled and 4 to 10 "-", the first test fails at
                    // step 4 and the one- and two-step tests fail at steps 2 and 3. This test
                    // matches, and layouts 4 to 10 are hidden.
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);
                    layout6.setVisibility(View.GONE);
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && Objects.equals(messages.get(position).getStep_5(), "-") && Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Four steps. Layouts 5 to 10 are hidden and steps1 to steps4 are filled.
                    layout5.setVisibility(View.GONE);
                    layout6.setVisibility(View.GONE);
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Five steps. Layouts 6 to 10 are hidden and steps1 to steps5 are filled.
                    layout6.setVisibility(View.GONE);
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Six steps. Layouts 7 to 10 are hidden and steps1 to steps6 are filled.
                    layout7.setVisibility(View.GONE);
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && !Objects.equals(messages.get(position).getStep_7(), "-") && Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Seven steps. Layouts 8 to 10 are hidden and steps1 to steps7 are filled.
                    layout8.setVisibility(View.GONE);
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);

                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                    steps7.setText(messages.get(position).getStep_7());

                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && !Objects.equals(messages.get(position).getStep_7(), "-") && !Objects.equals(messages.get(position).getStep_8(), "-") && Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Eight steps. Layouts 9 and 10 are hidden and steps1 to steps8 are filled.
                    layout9.setVisibility(View.GONE);
                    layout10.setVisibility(View.GONE);
                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                    steps7.setText(messages.get(position).getStep_7());
                    steps8.setText(messages.get(position).getStep_8());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && !Objects.equals(messages.get(position).getStep_7(), "-") && !Objects.equals(messages.get(position).getStep_8(), "-") && !Objects.equals(messages.get(position).getStep_9(), "-") && Objects.equals(messages.get(position).getStep_10(), "-")) {

                    // Nine steps, with only step10 equal to "-". Only layout10 is hidden.
                    layout10.setVisibility(View.GONE);
                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                    steps7.setText(messages.get(position).getStep_7());
                    steps8.setText(messages.get(position).getStep_8());
                    steps9.setText(messages.get(position).getStep_9());
                } else if (!Objects.equals(messages.get(position).getStep_1(), "-") && !Objects.equals(messages.get(position).getStep_2(), "-") && !Objects.equals(messages.get(position).getStep_3(), "-") && !Objects.equals(messages.get(position).getStep_4(), "-") && !Objects.equals(messages.get(position).getStep_5(), "-") && !Objects.equals(messages.get(position).getStep_6(), "-") && !Objects.equals(messages.get(position).getStep_7(), "-") && !Objects.equals(messages.get(position).getStep_8(), "-") && !Objects.equals(messages.get(position).getStep_9(), "-") && !Objects.equals(messages.get(position).getStep_10(), "-")) {

                    layout10.setVisibility(View.GONE);
                    steps1.setText(messages.get(position).getStep_1());
                    steps2.setText(messages.get(position).getStep_2());
                    steps3.setText(messages.get(position).getStep_3());
                    steps4.setText(messages.get(position).getStep_4());
                    steps5.setText(messages.get(position).getStep_5());
                    steps6.setText(messages.get(position).getStep_6());
                    steps7.setText(messages.get(position).getStep_7());
                    steps8.setText(messages.get(position).getStep_8());
                    steps9.setText(messages.get(position).getStep_9());
                    steps10.setText(messages.get(position).getStep_10());
                }

                // Registered only inside the KitKat check. The click calls onBackPressed, so the
                // back view and the system back key share the same load-ad-then-finish path.
                findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }

        }
    }
    /**
     * Built when the activity object is constructed, and it drives the exit: a loaded ad is shown,
     * and either a load failure or the closing of the shown ad finishes the activity.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded successfully.
            showInterstitialAd();
            // Logged at error level under the "AdListener" tag, like every ad message in this
            // class.
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int errorCode) {
            // close the screen if the ad fails to load
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            // close the screen once the ad is closed
            Log.e("AdListener", "onAdClosed: ad is closed.");
            finish();
        }

    };

    /**
     * Builds a fresh request on every call, so each back press starts a new load. The ad is shown
     * later, from onAdLoaded, and never from here.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    /**
     * When the SDK reports no ready ad at this moment, the isLoaded check skips show. No
     * onAdClosed follows from this call, so nothing here finishes the activity.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Reads every row returned by adp.getContent1 into a new list, one Message per row with its
     * ten step columns copied as strings. The adapter is opened before the query and closed after
     * the cursor, so the cursor is read in full while the adapter is open.
     */
    private ArrayList<Message> getAllContent1() {
        ArrayList<Message> messageList = new ArrayList<Message>();
        adp.open();
        Cursor cursor = adp.getContent1();
        // On an empty cursor this returns false and getCount is 0, so the loop is skipped and an
        // empty list is returned.
        cursor.moveToFirst();
        // The loop is bounded by getCount, so the moveToNext at the end of the last pass is never
        // followed by a read. For example, with 3 rows the reads happen at rows 0, 1 and 2, and
        // the cursor then moves past the end.
        for (int i = 0; i < cursor.getCount(); i++) {
            Message msg = new Message();

            // Each column is looked up by name again on every row. Reordering the table's columns
            // does not change which value goes into which step.
            String step1 = cursor.getString(cursor.getColumnIndex("step1"));
            String step2 = cursor.getString(cursor.getColumnIndex("step2"));
            String step3 = cursor.getString(cursor.getColumnIndex("step3"));
            String step4 = cursor.getString(cursor.getColumnIndex("step4"));
            String step5 = cursor.getString(cursor.getColumnIndex("step5"));
            String step6 = cursor.getString(cursor.getColumnIndex("step6"));
            String step7 = cursor.getString(cursor.getColumnIndex("step7"));
            String step8 = cursor.getString(cursor.getColumnIndex("step8"));
            String step9 = cursor.getString(cursor.getColumnIndex("step9"));
            String step10 = cursor.getString(cursor.getColumnIndex("step10"));

            // Steps are stored exactly as read, so the "-" markers and any nulls reach onCreate's
            // branch tests unchanged.
            msg.setStep_1(step1);
            msg.setStep_2(step2);
            msg.setStep_3(step3);
            msg.setStep_4(step4);
            msg.setStep_5(step5);
            msg.setStep_6(step6);
            msg.setStep_7(step7);
            msg.setStep_8(step8);
            msg.setStep_9(step9);
            msg.setStep_10(step10);

            // Appended in cursor order, so list index i holds row i of the cursor. That is the
            // index onCreate reads with position.
            messageList.add(msg);
            cursor.moveToNext();
        }
        // The cursor is closed before the adapter, and both are closed only after the last row has
        // been copied into the list.
        cursor.close();
        adp.close();
        return messageList;
    }
}

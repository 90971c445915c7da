/*
 * Loads the adi and explain columns of every row that MessagesAdapter.getNillaAlavu returns into
 * Message objects. It lists them through Manaiadapter_1 using the manai_layout_1 row layout. Rows
 * are read once during onCreate, after adp is created. Sharing and leaving work as in the sibling
 * list screens: the mail view sends a text, and back loads an interstitial whose listener finishes
 * the activity.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbelia.vastuusefultipstamil.ImageLoaderDefintion;
import com.jalbelia.vastuusefultipstamil.R;
import com.jalbelia.vastuusefultipstamil.adapter.Manaiadapter_1;

import java.util.ArrayList;

public class manai_adi_1 extends AppCompatActivity {

    MessagesAdapter adp;
ArrayList<Message> messages;
Manaiadapter_1 adapter;
    private InterstitialAd interstitialAd;
    ListView listView;

    // Back loads an interstitial first; the ad listener finishes the activity.
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }
    /**
     * Finishes the activity after the interstitial: a loaded ad is shown right away, and finish
     * runs on close or on a failed load.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }
        @Override
        public void onAdFailed(int i) {
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }
        @Override
        public void onAdClosed() {
            Log.e("AdListener", "onAdClosed: ad is closed.");
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manai_adi_list_1);

        BannerView bottomBannerView = findViewById(R.id.hw_banner_view);
        // Banner refresh is set to a 60-second cycle; no explicit size is applied.
        bottomBannerView.setBannerRefresh(60);

        AdParam adParam = new AdParam.Builder().build();
        bottomBannerView.loadAd(adParam);

        // Configured but not loaded here; loading starts only from onBackPressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        interstitialAd.setAdListener(adListener);

        // The mail view acts as a share button for share_content plus a store listing address
        // built from the package name.
        View shareBtn = findViewById(R.id.mail);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.share_content) +
                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });



        // Must be created before getAllContenttype, which opens and closes this adapter itself.
        adp = new MessagesAdapter(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sets up the shared image loader before the list adapter is built.
        ImageLoaderDefintion.initImageLoader(manai_adi_1.this);
        messages = getAllContenttype();
        listView = findViewById(R.id.list_item);
        adapter = new Manaiadapter_1(this, R.layout.manai_layout_1, messages);
        listView.setAdapter(adapter);




    }

    /**
     * Asynchronous load; the outcome arrives in adListener, which shows the ad or ends the screen.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }
    /**
     * Builds one Message per cursor row holding both adi and explain. An empty cursor gives an
     * empty list. The cursor and the database adapter are closed before the list is returned.
     */
    private ArrayList<Message> getAllContenttype() {

        ArrayList<Message> data = new ArrayList<>();
        adp.open();
        Cursor c = adp.getNillaAlavu();
        // Row count, not moveToNext's return value, bounds the loop. With 4 rows it reads indexes
        // 0 to 3 and then stops.
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            Message dto = new Message();
           // Both the adi and explain columns must exist in the query result; getColumnIndex
           // returns -1 for an absent name, and getString then fails.
           String adi=c.getString(c.getColumnIndex("adi"));
            String explain=c.getString(c.getColumnIndex("explain"));
            dto.setAdi(adi);
            dto.setExplain(explain);
            data.add(dto);
            c.moveToNext();
        }
        c.close();
        adp.close();
     return data;

    }



    }

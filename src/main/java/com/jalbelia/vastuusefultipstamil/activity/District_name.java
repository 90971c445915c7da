/*
 * Shows a grid of entries read from the database through MessagesAdapter, along with a banner ad,
 * a share button and a back button. Tapping an entry opens MudhrasDetails1saved with the whole
 * list and the tapped position. Back does not close the screen directly. It requests an
 * interstitial ad, and the listener shows the ad once loaded and finishes the activity when the ad
 * fails or is closed. adp must be created before getAllContenttype runs, because that method opens
 * and reads through it.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbelia.vastuusefultipstamil.ImageLoaderDefintion;
import com.jalbelia.vastuusefultipstamil.R;
import com.jalbelia.vastuusefultipstamil.adapter.GridAdapter;

import java.util.ArrayList;

public class District_name extends AppCompatActivity {
    GridView listView;
    MessagesAdapter adp;
    ArrayList<Message> messages;
    GridAdapter adapter;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through the finish calls
        // in adListener.
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mudraslist);

        // Obtain BannerView.
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Set the refresh interval to 60 seconds.
        bannerView.setBannerRefresh(60);
        // Create an ad request to load an ad.
        AdParam adParam = new AdParam.Builder().build();

        bannerView.loadAd(adParam);

        // set ad id
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the string resource interstitialAd; the listener must be
        // attached before any back press starts a load.
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        // set ad listener
        interstitialAd.setAdListener(adListener);

        ((ImageView) findViewById(R.id.shortcut_image)).setImageResource(R.drawable.bg_veedu);

        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.uses));
        findViewById(R.id.title).setBackgroundResource(R.drawable.home_border_1);
        findViewById(R.id.mail).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The shared text is the share_content string followed by a store details link
                // built from this app's package name.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content) +
                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
            }
        });

        adp = new MessagesAdapter(this);

        // The back arrow goes through onBackPressed, so it follows the same load-ad-then-finish
        // path as the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        ImageLoaderDefintion.initImageLoader(this);


        // The list is read synchronously during onCreate, and this same list is later passed on to
        // the details screen.
        messages = getAllContenttype();
        listView = findViewById(R.id.list_item);
        adapter = new GridAdapter(this, R.layout.list_item, messages);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {

                Intent intent = new Intent(District_name.this, MudhrasDetails1saved.class);
                // The ArrayList goes in as a Serializable extra, so every Message must be
                // serializable. The receiver uses position to pick the tapped entry; for example,
                // tapping the third cell sends position 2.
                intent.putExtra("data", messages);
                intent.putExtra("position", position);
                startActivity(intent);

            }
        });

    }

    /**
     * Loading starts only on back press, so onAdLoaded shows the ad right away. Both onAdFailed
     * and onAdClosed call finish, so the screen closes whether or not an ad appears.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int errorCode) {
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            Log.e("AdListener", "onAdClosed: ad is closed.");
            finish();
        }
    };

    private void loadInterstitialAd() {
        // request ad
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    private void showInterstitialAd() {
        // Guards against showing before the load completes; if it is not loaded, nothing is shown
        // and finish waits for another callback.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Opens the adapter and walks the cursor row by row, building one Message from the room,
     * room_img, vettu_img and explain columns. The cursor and adapter are then closed. Three rows
     * give three Messages in cursor order. An empty result gives an empty list.
     */
    private ArrayList<Message> getAllContenttype() {
        ArrayList<Message> ary_list = new ArrayList<>();
        adp.open();


        Cursor cursor = adp.getCategories();
        // The moveToFirst return value is ignored; the loop is bounded by getCount, so zero rows
        // means zero iterations.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message descriptiondata = new Message();
            // getColumnIndex returns -1 for a missing column, which makes getString throw, so the
            // query must return all four named columns.
            String room = cursor.getString(cursor.getColumnIndex("room"));
            String room_img = cursor.getString(cursor.getColumnIndex("room_img"));
            String vettu_img = cursor.getString(cursor.getColumnIndex("vettu_img"));
            String explain = cursor.getString(cursor.getColumnIndex("explain"));
            descriptiondata.setRoom(room);
            descriptiondata.setRoom_img(room_img);
            descriptiondata.setVettu_img(vettu_img);
            descriptiondata.setExplain(explain);
            ary_list.add(descriptiondata);
            cursor.moveToNext();
        }

        // The cursor is closed before the adapter that produced it.
        cursor.close();
        adp.close();
        return ary_list;
    }
}

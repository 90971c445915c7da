/*
 * Shows one entry at a time from a list of Message objects that the launching Intent passes under
 * "data", starting at the index given by the int extra "position". loadData puts the entry's text
 * into other1 and passes its image address to the shared ImageLoader. The prev and next arrows
 * move the shared position field with wraparound, so the list behaves like a ring. Leaving the
 * screen goes through an interstitial ad, and the ad listener calls finish once the ad closes or
 * fails to load.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalbelia.vastuusefultipstamil.ImageLoaderDefintion;
import com.jalbelia.vastuusefultipstamil.R;
import com.jalbelia.vastuusefultipstamil.database.DatabaseHandler;

import java.util.ArrayList;

public class kuripu_img extends AppCompatActivity {
TextView title,subtitle,step1,explain1,step2,explain2,step3,step4,step5;
TextView benefit1,other1,other2,other3,title10;
TextView other4,other5,benefit2,time1,time2,time3,benefit3,benefit4;
TextView benefit5,benefit6,benefit7,benefit8,benefit9,benefit10,share;
ImageView image,favorite,back,next,prev;
DatabaseHandler db;
    MessagesAdapter adp;
ArrayList<Message> messages;
RelativeLayout layout_10,layout_1,layout,layout_5,layout_6,layout_7,layout_8,layout_9;
ArrayList<Message> result_item_array;
    private ListView listView;
    private InterstitialAd interstitialAd;
    /**
     * Index into result_item_array of the entry on screen; the arrow handlers keep it within
     * 0..size-1.
     */
    int position;
    // Back loads an interstitial first; the ad listener finishes the activity.
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    /**
     * Drives the exit sequence: a loaded ad is shown at once, and the activity ends when that ad
     * is closed or when loading fails, so back leaves the screen only through one of these
     * callbacks.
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
        setContentView(R.layout.kuripu_img);
        db = new DatabaseHandler(this);

        BannerView bottomBannerView = findViewById(R.id.hw_banner_view);
        // Asks the banner to refresh itself on a 60-second cycle.
        bottomBannerView.setBannerRefresh(60);
        bottomBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_144);
        AdParam adParam = new AdParam.Builder().build();
        bottomBannerView.loadAd(adParam);

        // The interstitial is only configured here; loading waits until the user tries to leave.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        interstitialAd.setAdListener(adListener);
        layout = findViewById(R.id.layout);
        layout = findViewById(R.id.layout_1);
        image = findViewById(R.id.shortcut_image);
        other1 = findViewById(R.id.other1);
        // The loader must be set up before the first loadData call below, which uses
        // ImageLoader.getInstance.
        ImageLoaderDefintion.initImageLoader(kuripu_img.this);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        // The caller must send the list as a Serializable ArrayList under "data". The first
        // loadData reads it directly, while the arrow handlers check it for null.
        result_item_array = (ArrayList<Message>) getIntent().getSerializableExtra("data");
        // Without a "position" extra the first entry is shown; any value sent must be a valid
        // index into the list.
        position = getIntent().getIntExtra("position", 0);
        loadData(position);



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Sends plain text made of the share_content string followed by a store listing address
        // ending in this app's package name, to whichever app handles ACTION_SEND.
        View shareBtn = findViewById(R.id.share);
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



        // Steps back with wraparound. With 5 entries, position 0 goes to 4 and position 3 goes to
        // 2. The same index is passed to loadData and then stored in position.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(result_item_array != null) {
                    if (position > 0) {
                        loadData(position - 1);
                        position = position -1;
                    } else {
                        loadData(result_item_array.size() -1);
                        position = result_item_array.size()-1;
                    }
                }


            }
        });


        // Steps forward with wraparound. With 5 entries, position 4 goes back to 0 and position 2
        // goes to 3.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(result_item_array != null) {
                    if (position < result_item_array.size() - 1) {
                        loadData(position + 1);
                        position = position + 1 ;
                    } else {
                        loadData(0);
                        position = 0;
                    }
                }


            }
        });



    }

    /**
     * Starts an asynchronous load; onAdLoaded or onAdFailed in the listener decides what happens
     * next.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    /**
     * Shows the ad only when it reports itself loaded; otherwise nothing is shown and no finish
     * call is made here.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }
    /**
     * The parameter hides the field of the same name, so callers update position themselves. The
     * list lookup for the text sits outside the try, so an out-of-range index throws. Image errors
     * are caught and printed, which leaves the text shown.
     */
    private void loadData(int position) {
        other1.setText(result_item_array.get(position).getVasthu_palan());
        try {
            ImageLoader.getInstance().displayImage(result_item_array.get(position).getItem_img(), image);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

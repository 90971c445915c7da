/*
 * Shows one entry of a Message list received in the intent under "data", starting at the
 * "position" index. Each entry's text and image are loaded, and next and previous buttons wrap
 * around the list. The position field always holds the index on screen, and loadData must receive
 * an index inside the list. Back and the back button follow the same banner and interstitial
 * pattern as the grid screen, closing only after the ad is closed or fails to load.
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

public class Kovil_img extends AppCompatActivity {

    RelativeLayout layout, layout_1, layout_5, layout_6, layout_7, layout_8, layout_9, layout_10;
    ArrayList<Message> result_item_array;
    ImageView image, back, next, prev, favorite;
    DatabaseHandler db;
    TextView title, benefit1, benefit2, benefit3, benefit4, benefit5, benefit6, benefit7, benefit8, benefit9, benefit10,
            step1, step2, step3, step4, step5, title10, other1, other2, other3, other4, other5,
            time1, time2, time3, subtitle, explain1, explain2, share;
    private ListView listView;
    ArrayList<Message> messages;
    MessagesAdapter adp;
    int position;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kovil_img);
        db = new DatabaseHandler(this);
        // Obtain BannerView.
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Call setBannerRefresh to set the refresh interval to 60 seconds.
        bannerView.setBannerRefresh(60);
        // Set the banner ad size.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_144);
        // Create an ad request to load an ad.
        AdParam adParam = new AdParam.Builder().build();

        bannerView.loadAd(adParam);
        // set ad id
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        // set ad listener
        interstitialAd.setAdListener(adListener);

        layout = findViewById(R.id.layout);
        layout = findViewById(R.id.layout_1);
        image = findViewById(R.id.shortcut_image);

        other1 = findViewById(R.id.other1);
        // The image loader must be initialised before loadData calls
        // ImageLoader.getInstance().displayImage below.
        ImageLoaderDefintion.initImageLoader(Kovil_img.this);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        result_item_array = (ArrayList<Message>) getIntent().getSerializableExtra("data");
        // Defaults to the first entry when no position extra was sent.
        position = getIntent().getIntExtra("position", 0);
        // The starting entry is shown before the navigation listeners are attached.
        loadData(position);


        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content) +
                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a list there is nothing to move through, so the click is ignored.
                if (result_item_array == null)
                    return;

                // Wrap around to the last item when at the start
                if (position > 0) {
                    loadData(position - 1);
                    // The field is updated only after loadData returns, so it always matches the
                    // entry on screen.
                    position--;
                } else {
                    loadData(result_item_array.size() - 1);
                    position = result_item_array.size() - 1;
                }

            }
        });

        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (result_item_array == null)
                    return;
                // Wrap around to the first item when at the end
                if (position < result_item_array.size() - 1) {
                    loadData(position + 1);
                    position++;
                } else {
                    loadData(0);
                    position = 0;
                }

            }
        });

    }

    /**
     * Same flow as the grid screen: show the ad as soon as it loads, and finish on failure or
     * close so back always ends in leaving.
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
        // The ad is shown only after a completed load; otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * The parameter shadows the field and this method never changes the field, so callers must
     * update position themselves after calling it.
     */
    private void loadData(int position) {

        // The entry's getRasi_palan text goes into other1 before the image load is tried, so the
        // text updates even if the image fails.
        other1.setText(result_item_array.get(position).getRasi_palan());
        try {

            // Any exception from image display is printed and swallowed, leaving the previous
            // image in place.
            ImageLoader.getInstance().displayImage(result_item_array.get(position).getRasi_img(), image);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

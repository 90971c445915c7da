/*
 * Shows one record at a time from a list passed in by the caller: its explanation text and an
 * image loaded through Universal Image Loader. The list comes from the "data" extra and the
 * starting index from "position", defaulting to 0. The prev and next buttons move that index and
 * wrap around at both ends, and loadData redraws the two views. Back works as on the other ad
 * screens: it requests an interstitial, and the listener finishes the activity once the ad fails
 * or is closed.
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

public class MudhrasDetails1saved extends AppCompatActivity {

    ImageView back, next, prev, favorite;

    TextView title, title10, subtitle, explain1, explain2, time1, time2, time3, step1, step2, step3, step4, step5, other1, other2, other3, other4, other5, benefit1, benefit2, benefit3, benefit4, benefit5, benefit6,
            benefit7, benefit8, benefit9, benefit10, share;

    RelativeLayout layout_1, layout_5, layout_6, layout_8, layout_7, layout_9, layout_10, layout;

    private ListView listView;
    ImageView image;


    ArrayList<Message> messages;

    MessagesAdapter adp;

    DatabaseHandler db;

    /**
     * The index of the record on screen; the prev and next handlers keep it in step with the last
     * loadData call.
     */
    int position;
    ArrayList<Message> result_item_array;

    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vetukata_1);



        /************ Ad ***********/


        // Find out the BannerView in the layout.
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Set the refresh interval to 60 seconds.
        bannerView.setBannerRefresh(60);
        // Set the ad size.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_144);
        // Create an ad request to load an ad.
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);


        // Display an Interstitial Ad.
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this);
        // Set an ad unit ID for the InterstitialAd object.
        interstitialAd.setAdId(getString(R.string.interstitialAd));
        // Set an AdListener for the InterstitialAd.
        interstitialAd.setAdListener(adListener);


        db = new DatabaseHandler(this);

        layout = findViewById(R.id.layout);
        layout = findViewById(R.id.layout_1);
        // The image and other1 views are the only views loadData writes to, so both must be found
        // before the first loadData call.
        image  =findViewById(R.id.shortcut_image);
        other1 = findViewById(R.id.other1);
        // The image loader must be set up before loadData, because loadData uses the ImageLoader
        // singleton.
        ImageLoaderDefintion.initImageLoader(this);

        back=findViewById(R.id.back);
        next=findViewById(R.id.next);
        prev=findViewById(R.id.prev);

        // Expects an ArrayList<Message> under "data"; the cast is unchecked, so the element type
        // is taken on trust from the sender.
        result_item_array = (ArrayList<Message>)getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position",0);

       // The first record is drawn from the incoming index, which must be within the list.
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
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_SEND);

                mIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content)+"https://play.google.com/store/apps/details?id="+getPackageName());
                mIntent.setType("text/plain");
                startActivity(mIntent);

            }
        });


        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The null check makes the buttons do nothing when no list was passed.
                if (result_item_array != null) {

                    if (position > 0) {
                        loadData(position - 1);
                        position--;
                    }
                    else{

                        // Wrap to the end: with 5 items and position 0, this loads index 4 and
                        // stores 4.
                        loadData(result_item_array.size()-1);
                        position = result_item_array.size()-1;

                    }
                }
            }

        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result_item_array != null) {

                    if (position < result_item_array.size()-1) {
                        // loadData takes the index as an argument, so raising the field after the
                        // call only records which item is now shown.
                        loadData(position + 1);
                        position++;
                    }
                    else{
                       // Wrap to the start: with 5 items and position 4, the test 4 < 4 fails, so
                       // index 0 is loaded and stored.
                       loadData(0);
                       position = 0;

                    }
                }
            }
        });

    }


    /**
     * Same back flow as on the other screens: a loaded ad is shown immediately, and a failure or
     * close finishes the activity.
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
     * The parameter shadows the position field, so this draws whatever index it is given without
     * changing the field.
     */
    private void loadData(int position){
        // The text is set before the image request, so if image display throws, the explanation
        // stays on screen and the exception is only printed.
        other1.setText(result_item_array.get(position).getExplain());
        try {
            ImageLoader.getInstance().displayImage(result_item_array.get(position).getRoom_img(), image);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}

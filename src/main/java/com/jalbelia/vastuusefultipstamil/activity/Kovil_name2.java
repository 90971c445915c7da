/*
 * Shows a grid of records read from the local database for the key passed in the "data" extra, and
 * opens Kovil_img for the tapped record. Rows are loaded once in onCreate through
 * getAllContenttype, which opens and closes the MessagesAdapter around a single cursor pass. A
 * banner ad loads with the layout. Back is routed into the interstitial flow: onBackPressed only
 * requests an ad, and adListener finishes the activity when that ad fails to load or is closed, so
 * the screen stays open until the ad request settles.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbelia.vastuusefultipstamil.ImageLoaderDefintion;
import com.jalbelia.vastuusefultipstamil.R;
import com.jalbelia.vastuusefultipstamil.adapter.GridAdapter2;

import java.util.ArrayList;

public class Kovil_name2 extends AppCompatActivity{

    GridAdapter2 adapter;
    GridView listView;

    MessagesAdapter adp;

    ArrayList<Message> messages;

    private InterstitialAd interstitialAd;

    /**
     * The super call is left out on purpose, so back does not close the screen directly; each
     * press sends a new load request, and the listener below decides when finish() runs.
     */
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mudraslist2);

        /************ Ad ***********/


        // Find out the BannerView in the layout.
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // Set the refresh interval to 60 seconds.
        bannerView.setBannerRefresh(60);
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

        findViewById(R.id.mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the share_content string with the store page address for this
                // app's package name appended to it.
                mIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content)+"https://play.google.com/store/apps/details?id="+getPackageName());
                mIntent.setType("text/plain");
                startActivity(mIntent);
            }
        });
        // require database

        adp = new MessagesAdapter(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending the header back button through onBackPressed gives it the same
                // interstitial-then-finish path as the system back key.
                onBackPressed();
            }
        });
        // init ImageLoader

        ImageLoaderDefintion.initImageLoader(this);

        Intent intent = getIntent();

        // The key is read as a String and passed unchanged to getContent3; the inner click
        // listener's long id parameter later shadows this name.
        String id=intent.getStringExtra("data");

        // This must run after adp is constructed, because getAllContenttype opens and closes that
        // adapter.
        messages = getAllContenttype(id);


        listView=findViewById(R.id.list_item1);

        adapter =new GridAdapter2(this, R.layout.list_item_1,messages);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent(Kovil_name2.this, Kovil_img.class);
                // The list goes through the Serializable overload of putExtra, so every Message in
                // it must be serializable for the intent to be delivered.
                intent.putExtra("data", messages);
                // The tapped index is passed with the full list, so the next screen can select the
                // same record from its own copy.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

    }

    /**
     * Field initializers run before onCreate, so this listener already exists when setAdListener
     * is called there.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // The ad is shown as soon as it loads, and loading only starts from onBackPressed, so
            // the interstitial only ever appears as a response to back.
            showInterstitialAd();
            Log.e("AdListener", "onAdLoaded: loaded successfully.");
        }

        @Override
        public void onAdFailed(int errorCode) {
            // If the ad fails to load, the screen closes at once, so back still works without an
            // ad.
            finish();
            Log.e("AdListener", "onAdFailed: ad fails to be loaded.");
        }

        @Override
        public void onAdClosed() {
            Log.e("AdListener", "onAdClosed: ad is closed.");
            // Closing the ad completes the back action that was held back in onBackPressed.
            finish();
        }
    };

    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    private void showInterstitialAd() {
        // The isLoaded check keeps show from being called on an ad that is not ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }

    /**
     * Builds one Message per cursor row, copying five columns looked up by name, so the column
     * order of the query does not matter.
     */
    private ArrayList<Message> getAllContenttype(String id){
        ArrayList<Message> messages = new ArrayList<Message>();
        adp.open();
        Cursor c3 = adp.getContent3(id);
        // Move to the first row and then step count times; an empty cursor has count 0, so the
        // loop never runs and an empty list is returned.
        c3.moveToFirst();
        for(int i = 0 ;i < c3.getCount(); i++){
            Message msg = new Message();
            String sno=c3.getString(c3.getColumnIndex("sno"));
            String rasi=c3.getString(c3.getColumnIndex("rasi"));
            String rasi_img=c3.getString(c3.getColumnIndex("rasi_img"));
            String rasi_vathu_img=c3.getString(c3.getColumnIndex("rasi_vathu_img"));
            String rasi_palan=c3.getString(c3.getColumnIndex("rasi_palan"));

            msg.setRasi(rasi);
            msg.setRasi_img(rasi_img);
            msg.setRasi_vathu_img(rasi_vathu_img);
            msg.setRasi_palan(rasi_palan);
            msg.setSno(sno);

            messages.add(msg);
            // With 3 rows, i takes 0, 1 and 2, reading rows 0 to 2, and the last moveToNext leaves
            // the cursor past the end without a further read.
            c3.moveToNext();
        }
        // The cursor is closed before the adapter that produced it.
        c3.close();

        adp.close();
        return messages;
    }

}

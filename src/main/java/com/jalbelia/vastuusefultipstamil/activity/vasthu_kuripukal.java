/*
 * Shows a grid of rows read from the local database and opens kuripu_img with the whole list and
 * the tapped index when a cell is tapped. Kuripukaladpter draws each cell with the row's item
 * image and place name. onCreate sets up the banner, interstitial, share and back buttons, then
 * loads the rows, so adp must exist before getAllContenttype runs. Leaving the screen goes through
 * an interstitial: back requests it, and the listener either shows it or finishes the activity.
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
import com.jalbelia.vastuusefultipstamil.adapter.Kuripukaladpter;

import java.util.ArrayList;

public class vasthu_kuripukal extends AppCompatActivity {
    GridView listView;
    Kuripukaladpter adapter;
    ArrayList<Message> messages;
    MessagesAdapter adp;
    private InterstitialAd interstitialAd;
    /**
     * Ends the back-press ad cycle: a loaded ad is shown at once, and finish runs either after a
     * failed load or after the shown ad is closed.
     */
    private final AdListener adListener =
            new AdListener() {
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

    // Back shows an interstitial first; the ad listener finishes the activity.
    @Override
    public void onBackPressed() {
        loadInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mudraslist);
        BannerView bannerView = findViewById(R.id.hw_banner_view);
        // The banner reloads itself every 60 seconds, and the AdParam below carries no extra
        // options.
        bannerView.setBannerRefresh(60);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);


        // The interstitial is only created and given its listener here, and nothing is requested
        // until back is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getString(R.string.interstitialAd));

        interstitialAd.setAdListener(adListener);


        ImageView kuripukal = findViewById(R.id.shortcut_image);
        kuripukal.setImageResource(R.drawable.bg_vasthupalan);
        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.explanation));
        findViewById(R.id.title).setBackgroundResource(R.drawable.home_border_2);
        findViewById(R.id.mail).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                // The shared text is the share_content string followed directly by the store URL
                // for this package, so any spacing between them must be in the string resource.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_content) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
            }
        });
        // adp is created before getAllContenttype below, which opens and closes it. Moving this
        // line after that call would leave adp null there.
        adp = new MessagesAdapter(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The on-screen back button takes the same ad-then-finish path as the system back
                // key.
                onBackPressed();
            }
        });

        // Set up before the grid draws any cell, because each cell calls
        // ImageLoader.getInstance().displayImage.
        ImageLoaderDefintion.initImageLoader(vasthu_kuripukal.this);
        messages = getAllContenttype();
        listView = findViewById(R.id.list_item);
        adapter = new Kuripukaladpter(this, R.layout.list_item, messages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent introIntent = new Intent(vasthu_kuripukal.this,
                        kuripu_img.class);
                // Sends every row plus the tapped grid index. Position 0 is the first row returned
                // by getContent5.
                introIntent.putExtra("data", messages);
                introIntent.putExtra("position", position);

                startActivity(introIntent);

            }
        });

    }

    /**
     * Each call starts a new request, and its result arrives on adListener.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        Log.e("AdListener", "loadInterstitialAd(): function called");
    }

    private void showInterstitialAd() {
        // Shows only when the ad reports it is loaded; otherwise nothing happens and the activity
        // stays open.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
            Log.e("AdListener", "showInterstitialAd(): function called");
        }
    }
    /**
     * Copies the place, item_img, vasthu_img and vasthu_palan columns of each getContent5 row into
     * a new Message, keeping cursor order.
     */
    private ArrayList<Message> getAllContenttype() {

        ArrayList<Message> messageList = new ArrayList<>();

        adp.open();
        Cursor cursor = adp.getContent5();

        // The loop is bounded by getCount. For an empty cursor the count is 0, the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        int count = cursor.getCount();

        for (int i = 0; i < count; i++) {
            Message msg = new Message();

            String place = cursor.getString(cursor.getColumnIndex("place"));
            String item_img = cursor.getString(cursor.getColumnIndex("item_img"));
            String vasthu_img = cursor.getString(cursor.getColumnIndex("vasthu_img"));
            String vasthu_palan = cursor.getString(cursor.getColumnIndex("vasthu_palan"));

            msg.setPlace(place);
            msg.setItem_img(item_img);
            msg.setVasthu_img(vasthu_img);
            msg.setVasthu_palan(vasthu_palan);

            messageList.add(msg);
            cursor.moveToNext();
        }
        // Both are closed here, since every value needed has already been copied into the list.
        cursor.close();
        adp.close();
        return messageList;
    }
}

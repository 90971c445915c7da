/*
 * Downloads the image at the URL given to the constructor off the main thread with Picasso, then
 * saves it to the media store and opens a share chooser for it. Otherwise it shows a toast. The
 * arguments passed to execute are not read. onPreExecute creates the progress dialog that
 * onPostExecute dismisses on both paths.
 */
package com.jalbelia.vastuusefultipstamil.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalbelia.vastuusefultipstamil.R;

import java.io.IOException;
import java.net.URL;

public class RetrieveBitmap extends AsyncTask<String, Void, Bitmap> {
    private Exception exception;
    ProgressDialog progressDialog;
    private CustomeWebView customeWebView;
    String url;
    public RetrieveBitmap(CustomeWebView customeWebView, String url) {

        this.customeWebView = customeWebView;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        // customeWebView serves as the Context here and again for Picasso, the content resolver
        // and startActivity.
        super.onPreExecute(); progressDialog = new ProgressDialog(customeWebView);
        progressDialog.setMessage("Images Sharing....");
        progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {

            Bitmap bitmap = null;
            // A malformed URL throws here, and the outer catch returns null, which ends in the
            // toast.
            URL shareUrl = new URL(url);

            try {

                // get() loads synchronously, which is allowed only because this runs in the
                // background; an IOException leaves bitmap null.
                bitmap = Picasso.with(customeWebView).load(String.valueOf(shareUrl)).placeholder(R.drawable.placeholder).error(R.mipmap.ic_launcher).get();



            } catch (IOException e) {
                e.printStackTrace();

            }

            return bitmap;
        } catch (Exception e) {
            this.exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // The image is written to the shared media store so other apps can read it through the
        // returned content Uri; a refused insert gives null and ends like a failed download.
        String stored = result == null ? null : MediaStore.Images.Media.insertImage(customeWebView.getContentResolver(),result, "Share Image", null);
        if (stored != null)
        {
            progressDialog.dismiss();
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM,Uri.parse(stored));
            share.setType("image/*");
            customeWebView.startActivity(Intent.createChooser(share,"Share Image"));
        } else {
            progressDialog.dismiss();
            Toast.makeText(customeWebView, "Share Image Null",Toast.LENGTH_SHORT).show();

        }
    }
}

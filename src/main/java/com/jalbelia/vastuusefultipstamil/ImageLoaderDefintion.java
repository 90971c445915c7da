package com.jalbelia.vastuusefultipstamil;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the shared Universal Image Loader that the screens reach through
 * ImageLoader.getInstance().
 */
public class ImageLoaderDefintion {

    /**
     * Initialises the loader on the first call; later calls keep the configuration already made.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            // Built from the application context, so the process-wide loader never holds on to
            // whichever screen called first.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}

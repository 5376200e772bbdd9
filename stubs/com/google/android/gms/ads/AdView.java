// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner that loads a
// blank ad without the network and tells its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only onAdLoaded is ever called here; the real AdView can also report a failed
                // load.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's banner view. There is no ad service here: it loads no
 * ad, so it stays empty and its listener is never told of one. It never touches the paid flag.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("AdView", "stand-in: no ad service, no ad loaded");
    }

    public void destroy() {
        adListener = null;
    }
}

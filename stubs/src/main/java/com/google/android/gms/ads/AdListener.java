/*
 * Stand-in for the Google Mobile Ads SDK's listener. The stand-in AdView loads no ad, so none of
 * these is called by it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }
}

/*
 * Stand-in for the Facebook ad service (not rebuilt here): no interstitial ever loads, so the
 * listener is never called and show has nothing to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public void show() {
    }
}

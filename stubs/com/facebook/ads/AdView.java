/*
 * Stand-in for the Facebook ad service (not rebuilt here): a banner that never loads an ad, so it
 * stays empty and takes no room.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}

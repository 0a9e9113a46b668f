/* Stand-in for the Facebook ad service (not rebuilt here): the banner size the screens ask for. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}

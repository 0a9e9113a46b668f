/* Stand-in for the Facebook ad service (not rebuilt here): an ad, as its callbacks name it. */
package com.facebook.ads;

public interface Ad {
}

/* Stand-in for the Facebook ad service (not rebuilt here): the error an ad callback reports. */
package com.facebook.ads;

public class AdError {
}

// Stand-in for Google's ads SDK: the callbacks of an ad.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}

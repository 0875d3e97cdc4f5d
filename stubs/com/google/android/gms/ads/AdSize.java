// Stand-in for AdMob's banner size (an ad service, not rebuilt); g is the size the code asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
}

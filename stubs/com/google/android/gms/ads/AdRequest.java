// Stand-in for AdMob's ad request (an ad service, not rebuilt): it holds nothing and asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The id that names the emulator as a test device. */
    public static final String a = "TEST_EMULATOR";

    public static final class Builder {
        /** Adds a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}

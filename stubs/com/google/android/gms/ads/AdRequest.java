// Stand-in for AdMob's ad request (an ad service, not rebuilt): it holds nothing and asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The id that names the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "TEST_EMULATOR";

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

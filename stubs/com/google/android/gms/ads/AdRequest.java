// Stand-in for the AdMob SDK's AdRequest, under the SDK's short names; no ad service is reached.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();

        /** Adds a test device. */
        public Builder b(String device) {
            testDevices.add(device);
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest(new LinkedHashSet<>(testDevices));
        }
    }
}

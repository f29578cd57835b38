// Stand-in for the AdMob SDK's AdListener, under the SDK's short names; no ad service is reached.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has opened. */
    public void b() {
    }

    /** The ad has closed. */
    public void c() {
    }

    /** The ad has left the application. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for the ad SDK, which no registry here serves: only the members the app calls, doing nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}

// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves: no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

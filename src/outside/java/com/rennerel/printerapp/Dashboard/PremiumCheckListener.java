/*
 * Receives the result of the purchase check started in MainActivity.verifyPurchases. Method a
 * builds "subs" params and hands them, with a SubsQueryListener, to the stored billing object.
 * Method b writes "isPremium" as "false" and commits it.
 */
package com.rennerel.printerapp.Dashboard;

import android.support.v4.media.c_2;

import androidx.annotation.NonNull;

import helpers.PrefsManager;

import u2.d_2;
import u2.f_2;
import u2.l_2;

public class PremiumCheckListener implements d_2 {
  public final MainActivity activity;
  public final c_2 billingClient;

  public PremiumCheckListener(MainActivity activity,c_2 billingClient) {
    this.activity = activity;
    this.billingClient = billingClient;
  }

  @Override
  public void a(@NonNull f_2 billingResult) {
    l_2.a_2 params = new l_2.a_2();
    params.a = "subs";
    billingClient.a0(params.a(), new SubsQueryListener(PremiumCheckListener.this));
  }

  @Override
  public void b() {
    PrefsManager prefsManager = activity.prefsManager;
    prefsManager.editor.putString("isPremium", "false");
    prefsManager.editor.commit();
  }
}

/*
 * Turns the subscription query result into the "isPremium" preference. A list with at least one
 * purchased item writes "true" and returns early. A null list, an empty list or a list with no
 * purchased item writes "false" and then falls through to MainActivity.queryInAppProducts, which
 * reuses the billing object held by the PremiumCheckListener.
 */
package com.rennerel.printerapp.Dashboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import helpers.PrefsManager;

import java.util.List;

import u2.f_2;
import u2.i_2;

public class SubsQueryListener implements i_2 {
  public final PremiumCheckListener premiumCheckListener;

  public SubsQueryListener(PremiumCheckListener premiumCheckListener) {
    this.premiumCheckListener = premiumCheckListener;
  }

  @Override
  public void a(@NonNull f_2 billingResult, @Nullable List<Purchase> purchases) {
    PrefsManager prefsManager;
    if(purchases != null){
      if(!purchases.isEmpty()){
        if(hasPurchasedItem(purchases)){
          prefsManager = premiumCheckListener.activity.prefsManager;
          prefsManager.editor.putString("isPremium", "true");
          prefsManager.editor.commit();
          return;
        }else{
          prefsManager = premiumCheckListener.activity.prefsManager;
          prefsManager.editor.putString("isPremium", "false");
          prefsManager.editor.commit();
        }
      }else{
        prefsManager = premiumCheckListener.activity.prefsManager;
        prefsManager.editor.putString("isPremium", "false");
        prefsManager.editor.commit();
      }
    }else{
      prefsManager = premiumCheckListener.activity.prefsManager;
      prefsManager.editor.putString("isPremium", "false");
      prefsManager.editor.commit();
    }
    // No active subscription: check in-app purchases
    MainActivity.queryInAppProducts(premiumCheckListener.activity, premiumCheckListener.billingClient);

  }

  /**
   * Returns true at the first non-null purchase in the PURCHASED state; null entries and pending
   * purchases are skipped, so a list holding only a pending purchase yields false.
   */
  private static boolean hasPurchasedItem(List<Purchase> purchases) {
    for (Purchase purchase : purchases) {
      if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
        return true;
      }
    }
    return false;
  }
}

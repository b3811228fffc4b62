/*
 * Single-method interface taking a MainActivity; ActivityC in App_HiltComponents implements it.
 */
package com.rennerel.printerapp.Compose.Activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

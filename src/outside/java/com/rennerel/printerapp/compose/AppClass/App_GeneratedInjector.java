/*
 * Single-method interface taking an App; SingletonC below implements it.
 */
package com.rennerel.printerapp.Compose.AppClass;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

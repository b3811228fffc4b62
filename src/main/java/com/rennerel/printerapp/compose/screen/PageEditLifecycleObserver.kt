/*
 * Listens to lifecycle events and writes a debug log line only on ON_RESUME; every other event is
 * ignored.
 */
package com.rennerel.printerapp.compose.screen

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object PageEditLifecycleObserver:LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME){
            Log.d("ajhsdjasxnaksjn", "getSignsFromStorage: ")
        }
    }
}

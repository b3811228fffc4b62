/*
 * Lifecycle observer that writes a debug log line each time its owner reaches ON_RESUME and
 * ignores every other event.
 */
package com.rennerel.printerapp.compose.screen

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object ResumeLogObserver : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event == Lifecycle.Event.ON_RESUME) {
			Log.d("ajhsdjasxnaksjn", "getSignsFromStorage: ")
		}
	}
}

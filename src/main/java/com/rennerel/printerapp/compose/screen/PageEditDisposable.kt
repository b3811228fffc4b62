/*
 * Removes the given observer from the lifecycle when the disposable effect that returns it is
 * disposed, ending its callbacks.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PageEditDisposable(private val lifecycle: Lifecycle,
                         private val observer: LifecycleEventObserver):DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

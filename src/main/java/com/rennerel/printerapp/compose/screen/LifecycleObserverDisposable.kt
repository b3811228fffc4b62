/*
 * Cleanup result for a Compose disposable effect. When the effect is disposed, the observer it
 * holds is detached from the lifecycle it was added to.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal, the observer would keep getting lifecycle events after the
        // composable leaves composition.
        lifecycle.removeObserver(observer)
    }
}

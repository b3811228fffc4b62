/*
 * Ties a lifecycle observer's registration to a Compose disposable effect, so disposal detaches
 * it.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Lifecycle effect helper
class LifecycleObserverRemover(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Removes the exact observer instance passed in, so it stops receiving events.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

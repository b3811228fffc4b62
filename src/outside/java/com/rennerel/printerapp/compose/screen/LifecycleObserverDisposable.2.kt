package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * [DisposableEffectResult] for removing a [androidx.lifecycle.LifecycleEventObserver] from [androidx.lifecycle.Lifecycle]
 */
internal class LifecycleObserverDisposable(
	private val lifecycle: Lifecycle,
	private val observer : LifecycleEventObserver,
) : DisposableEffectResult {
	/**
	 * Runs when the effect leaves composition or its keys change. Without it, the observer
	 * outlives the composable.
	 */
	override fun dispose() {
		lifecycle.removeObserver(observer)
	}
}

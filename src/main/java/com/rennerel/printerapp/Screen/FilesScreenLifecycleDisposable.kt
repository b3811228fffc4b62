/*
 * Returned from a disposable effect so that leaving the composition unregisters the lifecycle
 * observer and stops reloads on resume.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class FilesScreenLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
):DisposableEffectResult{
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }

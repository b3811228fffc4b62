package com.rennerel.printerapp.compose.viewModel

import androidx.lifecycle.ViewModel

// Remembers, for as long as the app runs, that the notification permission was already asked for.
class DashboardViewModel : ViewModel() {
    private var showPermissionState = false

    fun isShowPermissionState(): Boolean = showPermissionState

    fun setShowPermissionState(state: Boolean) {
        showPermissionState = state
    }
}

/*
 * Holds premium purchase state as StateFlow pairs. Other code writes each public
 * underscore-prefixed MutableStateFlow, and readers collect the paired read-only asStateFlow view.
 */
package com.rennerel.printerapp.compose.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumViewModel : ViewModel() {

    val _isQonversionLoded = MutableStateFlow(false)
    val isQonversionLoded = _isQonversionLoded.asStateFlow()

    val _isFreeTrial = MutableStateFlow(false)
    val isFreeTrial = _isFreeTrial.asStateFlow()

    val _is6Month = MutableStateFlow(false)
    val is6Month = _is6Month.asStateFlow()

    /**
     * The three product ids start empty. Readers see that value until some caller assigns one.
     */
    val _lifetimeProductId = MutableStateFlow("")
    val lifetimeProductId = _lifetimeProductId.asStateFlow()
    val _yearlyProductId = MutableStateFlow("")
    val yearlyProductId = _yearlyProductId.asStateFlow()
    val _monthProductId = MutableStateFlow("")
    val monthProductId = _monthProductId.asStateFlow()
}

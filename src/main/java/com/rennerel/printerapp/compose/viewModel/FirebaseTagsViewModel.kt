/*
 * Loads one Firestore document through the injected FirebaseTagsInterface as soon as the view
 * model is built, and exposes the result as a read-only StateFlow. The value starts as null,
 * becomes Resource.Loading, and then holds whatever getFirebaseTags returns.
 */
package com.rennerel.printerapp.compose.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentSnapshot
import com.rennerel.printerapp.compose.interfaceClass.FirebaseTagsInterface
import com.rennerel.printerapp.compose.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FirebaseTagsViewModel @Inject constructor(
    private val firebaseTagsInterface: FirebaseTagsInterface
) : ViewModel() {

    private val _firebaseAppTagData = MutableStateFlow<Resource<DocumentSnapshot>?>(null)
    val firebaseAppTagData: StateFlow<Resource<DocumentSnapshot>?> = _firebaseAppTagData.asStateFlow()

    init {
        // viewModelScope ties this single load to the view model's lifetime, so it is cancelled
        // when the view model is cleared, and nothing here runs it again.
        viewModelScope.launch {
            _firebaseAppTagData.value = Resource.Loading
            _firebaseAppTagData.value = firebaseTagsInterface.getFirebaseTags()
        }
    }
}

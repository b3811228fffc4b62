/*
 * Mirrors stored preference values from DataStoreRepository into Compose MutableState fields, and
 * sends changes back to the repository. When the ViewModel is built, init starts one collector
 * coroutine per mirrored value in viewModelScope. Each collector keeps running and copies every
 * value its repository flow emits into the matching field. The save methods start a separate
 * coroutine on Dispatchers.IO that calls the matching repository setter and return its Job. They
 * never assign a state field themselves, so a saved value shows up in state only if the repository
 * flow emits it. getPrefInt and getPrefBoolean pass raw flows through for keys that have no
 * mirrored field, and every launched coroutine ends when viewModelScope is cancelled.
 */
package com.rennerel.printerapp.compose.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel and injects the repository through the constructor. The only state it
 * keeps is the mirrored fields below.
 */
@HiltViewModel
class DataStoreViewModel @Inject constructor(private val dataStoreRepository: DataStoreRepository): ViewModel() {

    /**
     * Every mirrored field starts at a default (false, or 0 for the counter) and keeps it until
     * its collector receives a first value. Code that reads a field right after construction may
     * therefore see the default instead of the stored value.
     */
    val isPremium: MutableState<Boolean> = mutableStateOf(false)
    val isNewUser: MutableState<Boolean> = mutableStateOf(false)
    val isOB4ScreenRating: MutableState<Boolean> = mutableStateOf(false)
    val isImportFromGallery1stRatingDone: MutableState<Boolean> = mutableStateOf(false)
    val isFormEdit1stRatingDone: MutableState<Boolean> = mutableStateOf(false)
    val isCropDone1stRatingDone: MutableState<Boolean> = mutableStateOf(false)
    val isCustomRating: MutableState<Boolean> = mutableStateOf(false)
    val isCustomRatingDone: MutableState<Boolean> = mutableStateOf(false)
    val isSharing: MutableState<Boolean> = mutableStateOf(false)
    val isSharingDone: MutableState<Boolean> = mutableStateOf(false)
    val isLaunchPro: MutableState<Boolean> = mutableStateOf(false)
    val isLaunchProSwitch: MutableState<Boolean> = mutableStateOf(false)
    val isObSubscription: MutableState<Boolean> = mutableStateOf(false)
    val isObSubscriptionDone: MutableState<Boolean> = mutableStateOf(false)
    val isReviewVersion: MutableState<Boolean> = mutableStateOf(false)
    /**
     * This is the only Int mirror. It is filled by getDataChangeCounter and written through
     * saveDataChangeCounter.
     */
    val dataChangeCount: MutableState<Int> = mutableStateOf(0)
    val isNewData: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each call only launches a coroutine and returns at once, so init never waits for storage.
     * The order of these calls does not decide which field gets its stored value first.
     */
    init {
        getOnBoardingCompleted()
        getIsNewUser()
        getOB4ScreenRating()
        getImportFromGallery1stRatingDone()
        getFormEdit1stRatingDone()
        getCropDone1stRatingDone()
        getCustomRating()
        getCustomRatingDone()
        getSharing()
        getSharingDone()
        getLaunchPro()
        getLaunchProSwitch()
        getObSubscription()
        getObSubscriptionDone()
        getDataChangeCounter()
        getIsNewData()
        getIsReviewVersion()
    }

    /**
     * Each save method returns its Job, so a caller can join() it to wait until the repository
     * setter has finished. Without that wait, a read made straight after the call can still see
     * the old value.
     */
    fun saveIsPremium(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPremium(saveCompleted) }
    fun saveIsNewUser(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setUser(saveCompleted) }
    fun saveOB4ScreenRating(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefOB4ScreenRating(saveCompleted) }
    /**
     * No state field mirrors the value written here or by the next two methods. Those values can
     * only be seen by reading through the repository.
     */
    fun save1stPrintRating(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPref1stPrintRating(saveCompleted) }
    fun saveFormEdit1stRating(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefFormEdit1stRating(saveCompleted) }
    fun saveCropDone1stRating(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefCropDone1stRating(saveCompleted) }
    fun saveImportFromGallery1stRatingDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefImportFromGallery1stRatingDone(saveCompleted) }
    fun saveFormEdit1stRatingDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefFormEdit1stRatingDone(saveCompleted) }
    fun saveCropDone1stRatingDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefCropDone1stRatingDone(saveCompleted) }
    fun saveCustomRating(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefCustomRating(saveCompleted) }
    fun saveCustomRatingDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefCustomRatingDone(saveCompleted) }
    fun saveSharing(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefSharing(saveCompleted) }
    fun saveSharingDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefSharingDone(saveCompleted) }
    fun saveLaunchPro(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefLaunchPro(saveCompleted) }
    fun saveLaunchProSwitch(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefLaunchProSwitch(saveCompleted) }
    fun saveObSubscription(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefObSubscription(saveCompleted) }
    fun saveObSubscriptionDone(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefObSubscriptionDone(saveCompleted) }
    fun saveIsReviewVersion(saveCompleted: Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefIsReviewVersion(saveCompleted) }
    /**
     * The count is handed to the repository exactly as given. Nothing here adds to it, and nothing
     * checks whether it is negative.
     */
    fun saveDataChangeCounter(saveCompleted : Int): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setDataChangeCounter(saveCompleted) }
    fun saveIsNewData(saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setIsNewData(saveCompleted) }
    /**
     * These key-based writes pass the key string unchanged to the repository. No mirrored field
     * listens to them, so only a flow from getPrefInt or getPrefBoolean will show the new value.
     */
    fun savePrefInt(prefKey : String, saveCompleted : Int): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefInt(prefKey,saveCompleted) }
    fun savePrefBoolean(prefKey : String, saveCompleted : Boolean): Job = viewModelScope.launch(Dispatchers.IO) { dataStoreRepository.setPrefBoolean(prefKey,saveCompleted) }

    /**
     * This collector fills isPremium from repository.isPremium(). It runs on viewModelScope's main
     * dispatcher, so the state writes happen on the main thread while the reads behind the flow
     * are left to the repository. collect suspends for as long as the flow keeps emitting, so the
     * coroutine stays alive until the scope is cancelled. An exception from the flow is not caught
     * here.
     */
    private fun getOnBoardingCompleted() = viewModelScope.launch {
        val completed = dataStoreRepository.isPremium()
        completed.collect{ saveCompleted ->   isPremium.value = saveCompleted }
    }
    /**
     * This collector has the same shape as the one above. Each emission overwrites isNewUser, and
     * the latest value wins.
     */
    private fun getIsNewUser() = viewModelScope.launch {
        val completed = dataStoreRepository.isNewUser()
        completed.collect{ saveCompleted ->   isNewUser.value = saveCompleted }
    }
    private fun getOB4ScreenRating() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefOB4ScreenRating()
        completed.collect{ saveCompleted ->   isOB4ScreenRating.value = saveCompleted }
    }

    /**
     * The matching setter is saveImportFromGallery1stRatingDone. The same pattern of one collector
     * per field repeats through getIsNewData.
     */
    private fun getImportFromGallery1stRatingDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefImportFromGallery1stRatingDone()
        completed.collect{ saveCompleted ->   isImportFromGallery1stRatingDone.value = saveCompleted }
    }

    private fun getFormEdit1stRatingDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefFormEdit1stRatingDone()
        completed.collect{ saveCompleted ->   isFormEdit1stRatingDone.value = saveCompleted }
    }

    private fun getCropDone1stRatingDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefCropDone1stRatingDone()
        completed.collect{ saveCompleted ->   isCropDone1stRatingDone.value = saveCompleted }
    }

    private fun getCustomRating() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefCustomRating()
        completed.collect{ saveCompleted ->   isCustomRating.value = saveCompleted }
    }

    private fun getCustomRatingDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefCustomRatingDone()
        completed.collect{ saveCompleted ->   isCustomRatingDone.value = saveCompleted }
    }

    private fun getSharing() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefSharing()
        completed.collect{ saveCompleted ->   isSharing.value = saveCompleted }
    }

    private fun getSharingDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefSharingDone()
        completed.collect{ saveCompleted ->   isSharingDone.value = saveCompleted }
    }

    private fun getLaunchPro() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefLaunchPro()
        completed.collect{ saveCompleted ->   isLaunchPro.value = saveCompleted }
    }

    private fun getLaunchProSwitch() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefLaunchProSwitch()
        completed.collect{ saveCompleted ->   isLaunchProSwitch.value = saveCompleted }
    }

    private fun getObSubscription() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefObSubscription()
        completed.collect{ saveCompleted ->   isObSubscription.value = saveCompleted }
    }

    private fun getObSubscriptionDone() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefObSubscriptionDone()
        completed.collect{ saveCompleted ->   isObSubscriptionDone.value = saveCompleted }
    }

    /**
     * saveIsReviewVersion writes this value, and its effect reaches isReviewVersion only through
     * this collector.
     */
    private fun getIsReviewVersion() = viewModelScope.launch {
        val completed = dataStoreRepository.getPrefIsReviewVersion()
        completed.collect{ saveCompleted ->   isReviewVersion.value = saveCompleted }
    }

    /**
     * Emissions are applied in order. For example, if the flow emits 0 and then 3 after a
     * saveDataChangeCounter(3), dataChangeCount goes from 0 to 3.
     */
    private fun getDataChangeCounter() = viewModelScope.launch {
        val counter = dataStoreRepository.getDataChangeCounter()
        counter.collect{ count->  dataChangeCount.value = count }
    }

    /**
     * isNewData follows whatever the repository flow emits. A saveIsNewData call does not change
     * it until that flow emits the new value.
     */
    private fun getIsNewData() = viewModelScope.launch {
        val completed = dataStoreRepository.getIsNewData()
        completed.collect{ saveCompleted ->   isNewData.value = saveCompleted }
    }

    /**
     * This returns the repository flow unchanged and collects nothing, so there is no cached value
     * here. The caller must collect the flow, for example with collectAsState, and that collection
     * lasts as long as the caller keeps it.
     */
    fun getPrefInt(prefKey : String): Flow<Int> {
       return dataStoreRepository.getPrefInt(prefKey)
    }

    /**
     * This is the Boolean version of getPrefInt. The key goes to the repository unchanged, and
     * collecting the flow is left to the caller.
     */
    fun getPrefBoolean(prefKey : String): Flow<Boolean> {
        return dataStoreRepository.getPrefBoolean(prefKey)
    }

}

/*
 * Holds a Pixster API service alongside an observable UI state so that screens can watch API
 * results wrapped in ApiResponse.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import network.ApiResponse;

import api.PixsterApiService;

import model.ResponseData;

public final class ApiViewModel extends ViewModel {

    public final PixsterApiService apiService;
    public final MutableLiveData<ApiResponse<ResponseData>> uiState;

    public ApiViewModel(PixsterApiService pixsterApiService, Application application) {
        super();
        apiService = pixsterApiService;
        // Observers receive nothing until a value is set or posted, because the no-argument
        // constructor starts with no value.
        uiState = new MutableLiveData<>();
    }
}

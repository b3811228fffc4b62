/*
 * Wraps an operation's state as loading, success with a result, or failure with an exception.
 */
package com.rennerel.printerapp.compose.utils

sealed class Resource<out R>{
    data class Success<out R> (val result: R) : Resource<R>()
    data class Failure(val exception: Exception) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}

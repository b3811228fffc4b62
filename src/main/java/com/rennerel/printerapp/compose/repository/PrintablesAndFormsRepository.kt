/*
 * Reads the single Firestore document at collection appData, document data, and returns it as
 * Resource.Success, or returns Resource.Failure holding any Exception thrown, so callers check the
 * result instead of catching.
 */
package com.rennerel.printerapp.compose.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.compose.interfaceClass.PrintablesAndFormsInterface
import com.rennerel.printerapp.compose.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class PrintablesAndFormsRepository @Inject constructor(private val firebaseFirestore: FirebaseFirestore) :
    PrintablesAndFormsInterface {
    override suspend fun getPrintablesAndForms(): Resource<DocumentSnapshot> {
        try {
            // await() suspends until the Firestore read task finishes and throws if that task
            // failed, which sends control to the catch below.
            val receivedData = firebaseFirestore.collection("appData").document("data").get().await()
            return Resource.Success(receivedData)
        }
        catch (e:Exception){
            return Resource.Failure(e)
        }
    }
}

/*
 * Fetches the single Firestore document appData/tags and returns it wrapped in a Resource, with
 * Firestore injected through the constructor.
 */
package com.rennerel.printerapp.compose.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.compose.interfaceClass.FirebaseTagsInterface
import com.rennerel.printerapp.compose.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FirebaseTagsRepository @Inject constructor(private val firebaseFirestore: FirebaseFirestore) :
    FirebaseTagsInterface {
    override suspend fun getFirebaseTags(): Resource<DocumentSnapshot> {
        try {
            // await suspends until the Firestore task completes; if the task fails, it throws
            // instead of returning.
            val receivedData = firebaseFirestore.collection("appData").document("tags").get().await()
            return Resource.Success(receivedData)
        }
        catch (e:Exception){
            // Any exception from the fetch comes back as Resource.Failure and is not rethrown to
            // the caller.
            return Resource.Failure(e)
        }
    }
}

/*
 * Suspend contract returning one Firestore document in a Resource; FirebaseTagsRepository
 * implements it.
 */
package com.rennerel.printerapp.compose.interfaceClass

import com.google.firebase.firestore.DocumentSnapshot
import com.rennerel.printerapp.compose.utils.Resource

interface FirebaseTagsInterface {
    suspend fun getFirebaseTags(): Resource<DocumentSnapshot>
}

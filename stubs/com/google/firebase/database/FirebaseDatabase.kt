// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// the app only switches on its offline persistence, which here is a no-op.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    fun setPersistenceEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

/*
 * Supplies Firestore and binds the two repositories to the interfaces that callers inject. Hilt
 * must be able to create each repository by itself; these methods only hand it back under its
 * interface type, so callers depend on the interface and not the concrete class.
 */
package com.rennerel.printerapp.compose.di

import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.compose.interfaceClass.FirebaseTagsInterface
import com.rennerel.printerapp.compose.interfaceClass.PrintablesAndFormsInterface
import com.rennerel.printerapp.compose.repository.FirebaseTagsRepository
import com.rennerel.printerapp.compose.repository.PrintablesAndFormsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    @Provides
    @Singleton
    fun providesFirestoreInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseData(printablesAndFormsRepository: PrintablesAndFormsRepository): PrintablesAndFormsInterface {
        return printablesAndFormsRepository
    }

    @Provides
    @Singleton
    fun provideFirebaseTags(firebaseTagsRepository: FirebaseTagsRepository): FirebaseTagsInterface {
        return firebaseTagsRepository
    }

}

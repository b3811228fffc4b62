/*
 * Builds a feedback entry from the form and the two text fields and merges it into the form's
 * document in the form_feedback collection. Each call rewrites the form fields and adds one entry
 * under its own key in the feedbacks map. The result is shown with the thank-you dialog or a
 * failure toast.
 */
package com.rennerel.printerapp.compose.dialog

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.compose.dataclass.FormsDataClass

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun saveFeedback(formData: FormsDataClass, db: FirebaseFirestore, titleText: MutableState<TextFieldValue>, feedbackText: MutableState<TextFieldValue>, context: Context){
    // With an empty DocID there is no document to write to, so nothing is saved and nothing is
    // shown.
    if (formData.DocID.isNotEmpty()){
        val date = Util.getPrinterDate()
        val region = Locale.getDefault().isO3Country
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
        val time = simpleDateFormat.format(Date())
        val feedbackData = hashMapOf<String, Any>(
            "seen" to false,
            "response" to "none",
            "time" to time,
            "id" to date,
            "title" to titleText.value.text,
            "discription" to feedbackText.value.text,
            "region" to region
        )
        // The printer date is both the entry's id and its map key. With merge, entries under other
        // keys stay, but an entry with the same key is replaced.
        val data = hashMapOf<String, Any>(
            date to feedbackData
        )
        val dataMain = hashMapOf<String, Any>(
            "form_Doc_ID" to formData.DocID,
            "form_ID" to formData.ID,
            "form_Country" to formData.country.toString(),
            "form_Category_Code" to formData.categoryCode.toString(),
            "feedbacks" to data,
        )
        db.collection("form_feedback").document(formData.DocID).set(dataMain, SetOptions.merge()).addOnCompleteListener {
            if (it.isSuccessful){
                Util.show_thankyou_dialog(context)
            }else if (it.isCanceled){
                LToast(context, context.getString(R.string.failed ))
            }
        }.addOnFailureListener {
            LToast(context, context.getString(R.string.failed ))
        }
    }
}

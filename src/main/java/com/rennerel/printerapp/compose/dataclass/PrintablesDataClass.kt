/*
 * Holds one printable's IDs, category links, text, file URL, page and selection counts and flags,
 * all mutable.
 */
package com.rennerel.printerapp.compose.dataclass

/**
 * Every property has a default, so a no-argument constructor exists; quickLookURLs starts with one
 * element, not empty.
 */
data class PrintablesDataClass(

    var DocID : String = "",
    var ID : String ="",
    var category : String = "",
    var categoryCode : String = "",
    var categoryId : String = "",
    var deepLink : String = "",
    var discription : String = "",
    var fileExtention : String = "",
    var keywords : String = "",
    var name : String = "",
    var fileUrl : String = "",
    var pagesCount : Int = 0,
    var selectedCount : Int = 0,
    var isEditPro : Boolean = false,
    var isEnable : Boolean = false,
    var isPrintPro : Boolean = false,
    var quickLookURLs: MutableList<String> = mutableListOf(""),
)

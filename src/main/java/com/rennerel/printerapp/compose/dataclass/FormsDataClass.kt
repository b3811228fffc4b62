/*
 * Holds one form record as a mutable data class; every field has a default, so an empty instance
 * can be filled in field by field.
 */
package com.rennerel.printerapp.compose.dataclass

import java.net.URL

/**
 * List fields default to one empty-string element, not an empty list, so their size starts at 1;
 * only fileUrl defaults to null.
 */
data class FormsDataClass(
    var ID: String = "",
    var DocID: String = "",
    var regionCode: String = "",
    var categoryCode: String = "",
    var keywords: String = "",
    var name: String = "",
    var fileExtention: String = "",
    var category: String = "",
    var country: String = "",
    var discription: String = "",
    var deepLink: String = "",
    var lastUpdate: String = "",
    var fileUrl: URL? = null,
    var thumbnailURL: String = "",
    var quickLookURLs: MutableList<String> = mutableListOf(""),
    var selectedCount: Int = 0,
    var pagesCount: Int = 0,
    var isEnable: Boolean = false,
    var isPrintPro: Boolean = false,
    var isEditPro: Boolean = false,
    var Required_document: MutableList<String> = mutableListOf<String>(""),
    var eligibility: MutableList<String> = mutableListOf<String>(""),
)

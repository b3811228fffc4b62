/*
 * Plain enum constants for list actions, navigation targets and premium screen sources.
 */
package com.rennerel.printerapp.Utils

enum class ListAction { CREATE, ADD }

enum class NavName { Form_Edit, GalleryPrint }

enum class PremiumScreenSource { AppOpen, AfterOnBoarding, HomeScreenPremiumButtonTap, PrintTap, SignatureTap }

/*
 * Declares an empty final type with no fields or methods.
 */
package com.rennerel.printerapp.Compose.AppClass;

public final class App_ComponentTreeDeps {
}

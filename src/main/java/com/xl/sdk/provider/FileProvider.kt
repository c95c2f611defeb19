/*
 * Subclasses the support-library FileProvider without changes, giving the SDK its own provider
 * class.
 */
package com.xl.sdk.provider

class FileProvider : android.support.v4.content.FileProvider() {
}

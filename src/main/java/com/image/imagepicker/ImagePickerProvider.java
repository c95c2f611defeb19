/*
 * Subclasses FileProvider without adding anything, giving the image picker a provider type of its
 * own.
 */
package com.image.imagepicker;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider
{
}

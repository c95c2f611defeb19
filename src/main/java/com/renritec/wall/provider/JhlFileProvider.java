/*
 * Extends FileProvider with no added members, so all behavior is inherited.
 */
package com.renritec.wall.provider;

import android.support.v4.content.FileProvider;

public class JhlFileProvider extends FileProvider {
}

package com.norteren.noobmoney.util;

import android.support.v4.content.FileProvider;

/**
 * 文件共享
 */

public class XBProvider extends FileProvider {
}

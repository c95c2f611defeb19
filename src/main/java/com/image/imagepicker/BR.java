/*
 * Holds one integer constant, _all, fixed at zero, and nothing else.
 */
package com.image.imagepicker;

public class BR
{
    public static final int _all = 0;
}

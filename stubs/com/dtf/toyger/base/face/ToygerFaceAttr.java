// Stand-in for the DTF Toyger face engine (not served): attributes of a scanned face (none without a camera).
package com.dtf.toyger.base.face;

public class ToygerFaceAttr {
}

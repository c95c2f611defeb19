// Stand-in for the Sigmob WindAd SDK (not served): an ad error (the stand-in never reports one).
package com.sigmob.windad;

public class WindAdError {
}

package com.callarex.ad.api;

/**
 * Empty marker type that declares no methods.
 */
public interface AdMarker {

}

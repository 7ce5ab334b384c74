package com.facebook.ads;

/** Stand-in for the Audience Network SDK (no ad server here): an ad. */
public interface Ad {
}

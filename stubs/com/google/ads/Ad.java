package com.google.ads;

/**
 * Stand-in for the Google AdMob SDK's ad type, which no registry here serves.
 */
public interface Ad {
}

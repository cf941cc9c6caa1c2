package com.google.ads;

/**
 * Stand-in for the Google AdMob SDK's ad request, which no registry here serves. It carries
 * nothing.
 */
public class AdRequest {
	/**
	 * Only NO_FILL, where the SDK's enum has more codes.
	 */
	public enum ErrorCode { NO_FILL }
}

/*
 * Stand-in for the ad SDK's banner listener, which no package registry serves.
 */
package com.tapfortap;

public interface l {
	/** An ad was received. */
	void a();

	/** No ad could be had, with the reason. */
	void a(String reason);

	/** The ad was tapped. */
	void b();
}

/*
 * Stand-in for Google Play services' ConnectionResult (Google's device service, not served as a
 * jar): only the constant the app reads.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}

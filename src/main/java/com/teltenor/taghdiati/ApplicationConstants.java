package com.teltenor.taghdiati;

/**
 * Interface that defines the constants that we need to register with GCM server
 */
public interface ApplicationConstants {

	// Google project id
	public static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";
	
	// Message key of the push notification arriving from GCM server
	public static final String MSG_KEY = "m";				 
	
	// URL of the application server that will register with GCM server
	public static final String APP_SERVER_URL = "http://appserver.example/taghdiati/serverPHP/gcm.php?shareRegId=true";
}

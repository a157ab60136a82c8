/*
 * Holds one versionNo value as text, read from or written to DBSetting.
 */
package com.teltenor.taghdiati;

public class DbVersionBean {
	private String dbVersion;
	     
	    public void setdbVersion(String version)
	    {
	        dbVersion = version;
	    }
	     
	    public String getdbVersion()
	    {
	        return dbVersion;
	    }
}

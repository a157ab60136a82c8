package com.teltenor.taghdiati;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object from the app server.
 */
public class JSONParser {

	/**
	 * GETs the url and parses the body. A server that can't be reached ends in a JSONException
	 * too, so callers handle every failure in one place.
	 */
	public JSONObject getJSONFromUrl(String url) throws JSONException {
		try (InputStream in = new URL(url).openStream();
				Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return new JSONObject(body.hasNext() ? body.next() : "");
		} catch (IOException e) {
			throw new JSONException(url + ": " + e);
		}
	}
}

package com.teltenor.taghdiati;

import appserver.AppServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/** Starts the stub app server on port 80 when a test asks for it, and stops it after the test. */
final class ServerRule extends ExternalResource {
	private AppServer server;

	AppServer start() throws IOException {
		return start(Paths.get("stubs/server/data"));
	}

	AppServer start(Path data) throws IOException {
		server = new AppServer(80, data);
		return server;
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop();
		}
	}
}

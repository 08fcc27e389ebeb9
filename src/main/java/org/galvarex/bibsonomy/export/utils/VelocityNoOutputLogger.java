/*
 * Implements Velocity's LogChute with empty init and log methods, and reports every level as
 * disabled.
 */
package org.galvarex.bibsonomy.export.utils;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogChute;

/**
 * A Velocity log that drops every message.
 */
public class VelocityNoOutputLogger implements LogChute {

	/**
	 * Keeps no reference to the runtime services.
	 */
	public void init(final RuntimeServices runtimeServices) {
	}

	public void log(final int level, final String message) {
	}

	public void log(final int level, final String message, final Throwable throwable) {
	}

	public boolean isLevelEnabled(final int level) {
		return false;
	}
}

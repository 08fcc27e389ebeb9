package org.galvarex.bibsonomy.export;

import java.util.Set;

/**
 * Turns a post's groups into del.icio.us's shared flag, and its tags into a list joined with
 * commas (import file) or spaces (API).
 */
public class BibSonomyHelper {

	public static boolean getShared(final Set<String> groups) {
		// Only a group named exactly "public" shares; no groups gives false.
		return groups.contains("public");
	}

	public static String getTagsCommaSeparated(final Set<String> tags) {
		// Joined in the set's iteration order.
		return String.join(",", tags);
	}

	public static String getTags(final Set<String> tags) {
		return String.join(" ", tags);
	}
}

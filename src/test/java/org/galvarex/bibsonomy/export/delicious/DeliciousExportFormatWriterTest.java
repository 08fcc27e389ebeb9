/*
 * Points bibsonomy.api at the file URL stubs/api, runs DeliciousExportFormatWriter for user alice
 * with System.out redirected into a buffer, and checks that the export has three bookmark entries
 * with their tags and descriptions and no occurrence of "private".
 */
package org.galvarex.bibsonomy.export.delicious;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DeliciousExportFormatWriterTest {

	@Test
	public void exportsPublicBookmarksOfAllPages() {
		System.setProperty("bibsonomy.api", "file:stubs/api");
		final PrintStream out = System.out;
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output));
		try {
			new DeliciousExportFormatWriter("alice", "key").doExport();
		} finally {
			// Restored in finally so a failing export does not leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		final String export = output.toString();
		assertTrue(export, export.contains("<DT><A HREF=\"http://example.org/java\" ADD_DATE=\"1210665758\""
				+ " TAGS=\"java,xml\">Java XML</A>\n<DD>A parser\n"));
		assertTrue(export, export.contains("TAGS=\"web,search\">Search</A>\n<DT>"));
		assertTrue(export, export.contains("TAGS=\"music\">Music</A>\n<DD>Songs\n"));
		assertFalse(export, export.contains("private"));
	}
}

/*
 * Runs DeliciousImporter for BibSonomy user alice against stubs/api. It then reads the properties
 * file that Delicious keeps in java.io.tmpdir for account test, and checks that it holds four
 * URLs, one shared and one not.
 */
package org.galvarex.bibsonomy.export.delicious;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import org.junit.Test;

public class DeliciousImporterTest {

	@Test
	public void postsEveryBookmarkOfAllPages() throws Exception {
		System.setProperty("bibsonomy.api", "file:stubs/api");
		final File account = new File(System.getProperty("java.io.tmpdir"), "delicious-test.properties");
		new DeliciousImporter("alice", "key", "test", "password").doImport();
		final Properties posts = new Properties();
		try (Reader reader = new FileReader(account)) {
			posts.load(reader);
		}
		// Deleted before the asserts, so a failing check leaves no posts behind for the next run.
		account.delete();
		assertEquals(4, posts.size());
		assertEquals("Java XML\tA parser\tjava xml\t2008-05-13T08:02:38Z\ttrue",
				posts.getProperty("http://example.org/java"));
		assertEquals("Diary\tMine\tdiary\t2010-06-07T08:09:10Z\tfalse",
				posts.getProperty("http://example.org/private"));
	}
}

// Stand-in for the del.icio.us client: an account's posts are kept in a file in java.io.tmpdir.
package del.icio.us;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Date;
import java.util.Properties;

public class Delicious {

	private final File file;

	/**
	 * The password is ignored here, while the del.icio.us client sends it to authenticate its
	 * requests.
	 */
	public Delicious(final String username, final String password) {
		file = new File(System.getProperty("java.io.tmpdir"), "delicious-" + username + ".properties");
	}

	public boolean addPost(final String url, final String description, final String extended,
			final String tags, final Date date, final boolean replace, final boolean shared) {
		final Properties posts = new Properties();
		try {
			if (file.exists()) {
				try (Reader reader = new FileReader(file)) {
					posts.load(reader);
				}
			}
			if (!replace && posts.containsKey(url)) {
				return false;
			}
			posts.setProperty(url, String.join("\t", description, extended, tags,
					date.toInstant().toString(), String.valueOf(shared)));
			try (Writer writer = new FileWriter(file)) {
				posts.store(writer, null);
			}
			return true;
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

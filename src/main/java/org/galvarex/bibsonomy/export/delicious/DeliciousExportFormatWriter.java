package org.galvarex.bibsonomy.export.delicious;

import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.bibsonomy.model.Bookmark;
import org.bibsonomy.model.Post;
import org.bibsonomy.model.Resource;
import org.galvarex.bibsonomy.export.BibSonomyClient;
import org.galvarex.bibsonomy.export.BibSonomyHelper;
import org.galvarex.bibsonomy.export.model.SimplePost;
import org.galvarex.bibsonomy.export.utils.VelocityNoOutputLogger;

/**
 * A class to write bookmarks in BibSonomy in the del.icio.us import format.
 */
public class DeliciousExportFormatWriter {

	/** BibSonomy credentials (username & API key). */
	private final String bibSonomyUsername, bibSonomyApiKey;

	/**
	 * Instantiate a writer.
	 * 
	 * @param bibSonomyUsername The BibSonomy username.
	 * @param bibSonomyApiKey The BibSonomy API key.
	 */
	public DeliciousExportFormatWriter(String bibSonomyUsername, String bibSonomyApiKey) {
		this.bibSonomyUsername = bibSonomyUsername;
		this.bibSonomyApiKey = bibSonomyApiKey;

		// configure Velocity
		try {
			// Velocity is configured through static state, so the logger must be set before init;
			// a failed init is swallowed and only shows up later at evaluate.
			Velocity.setProperty("runtime.log.logsystem", new VelocityNoOutputLogger());
			Velocity.init();
		} catch (final Exception ignore) {
			// initialization errors are ignored
		}
	}

	/**
	 * Do the export.
	 */
	@SuppressWarnings("unchecked")
	public void doExport() {
		final BibSonomyClient bibsonomyClient = new BibSonomyClient(bibSonomyUsername,
				bibSonomyApiKey);
		final List<Post<? extends Resource>> posts;

		// before we can do the export of ONLY bookmarks, ask the client to pull
		// the bookmarks
		posts = bibsonomyClient.getAllBookmarksFromBibSonomy();

		/*
		 * Create the objects
		 */
		final List<SimplePost> simplePosts = new ArrayList<SimplePost>();
		for (final Post<? extends Resource> post : posts) {
			// Only posts that getShared accepts are written; private ones never reach the export
			// output.
			if (!BibSonomyHelper.getShared(post.getGroups())) {
				// skip posts that are set private
				continue;
			}

			final SimplePost simplePost = new SimplePost();
			// The cast assumes every post from getAllBookmarksFromBibSonomy holds a Bookmark; any
			// other resource type throws ClassCastException.
			final Bookmark bookmark = (Bookmark) post.getResource();

			simplePost.setTitle(bookmark.getTitle());
			simplePost.setUrl(bookmark.getUrl());
			simplePost.setTags(BibSonomyHelper.getTagsCommaSeparated(post.getTags()));

			String desc = post.getDescription();
			// A description that is empty or whitespace-only becomes null, so the template sees it
			// as absent rather than blank.
			if (desc != null && "".equals(desc.trim())) {
				desc = null;
			}

			simplePost.setDescription(desc);
			// The date is passed as epoch milliseconds; a post without a date fails here with
			// NullPointerException.
			simplePost.setDate(post.getDate().getTime());

			simplePosts.add(simplePost);
		}

		// The template is loaded from the system class loader; if it is absent the stream is
		// null and the failure lands in the catch blocks below.
		try (final InputStreamReader reader = new InputStreamReader(
				ClassLoader.getSystemResourceAsStream("delicious-export.vm"))) {
			// create output with Velocity
			final VelocityContext context = new VelocityContext();
			context.put("posts", simplePosts);
			final Writer output = new StringWriter();

			Velocity.evaluate(context, output, "delicious-export", reader);

			// The rendered export goes to standard output only; on any error nothing is printed
			// except a stack trace.
			System.out.println(output);
		} catch (final ResourceNotFoundException rnfe) {
			rnfe.printStackTrace();
		} catch (final ParseErrorException pee) {
			pee.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/** Args: BibSonomy user, API key. */
	public static void main(final String[] args) {
		new DeliciousExportFormatWriter(args[0], args[1]).doExport();
	}

}

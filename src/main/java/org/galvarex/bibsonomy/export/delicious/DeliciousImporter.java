/*
 * Copies every bookmark post of a BibSonomy account into a del.icio.us account. doImport pulls all
 * bookmark posts through BibSonomyClient, then sends each one's URL, title, description, tags,
 * date and sharing flag to addPost, printing progress per URL. The constructor only stores the
 * four credentials, and nothing is contacted until doImport runs.
 */
package org.galvarex.bibsonomy.export.delicious;

import del.icio.us.Delicious;

import java.util.Date;
import java.util.List;

import org.bibsonomy.model.Bookmark;
import org.bibsonomy.model.Post;
import org.bibsonomy.model.Resource;
import org.galvarex.bibsonomy.export.BibSonomyClient;
import org.galvarex.bibsonomy.export.BibSonomyHelper;

public class DeliciousImporter {

	private final String bibSonomyUsername, bibSonomyApiKey, deliciousUsername, deliciousPassword;

	public DeliciousImporter(final String bibSonomyUsername, final String bibSonomyApiKey,
			final String deliciousUsername, final String deliciousPassword) {
		this.bibSonomyUsername = bibSonomyUsername;
		this.bibSonomyApiKey = bibSonomyApiKey;
		this.deliciousUsername = deliciousUsername;
		this.deliciousPassword = deliciousPassword;
	}

	/**
	 * Do the import.
	 */
	@SuppressWarnings("unchecked")
	public void doImport() {
		final BibSonomyClient bibsonomyClient = new BibSonomyClient(bibSonomyUsername,
				bibSonomyApiKey);
		final List<Post<? extends Resource>> posts;

		// ask the client to pull the bookmarks
		posts = bibsonomyClient.getAllBookmarksFromBibSonomy();

		final Delicious delicious = new Delicious(deliciousUsername, deliciousPassword);

		for (final Post<? extends Resource> post : posts) {

			// The cast relies on the client returning only bookmark posts; any other resource type
			// throws ClassCastException here.
			final Bookmark bookmark = (Bookmark) post.getResource();

			final String url = bookmark.getUrl();
			final String title = bookmark.getTitle();
			final String desc = post.getDescription();
			final String tags = BibSonomyHelper.getTags(post.getTags());
			final Date date = post.getDate();
			final boolean replace = true;
			// Private posts are still sent, only flagged as not shared, rather than skipped.
			final boolean shared = BibSonomyHelper.getShared(post.getGroups());

			System.out.print("Posting: " + url);
			delicious.addPost(url, title, desc, tags, date, replace, shared);
			System.out.println(" done");
		}
	}

	/** Args: BibSonomy user, API key, del.icio.us user, password. */
	public static void main(final String[] args) {
		// Fewer than four arguments throws ArrayIndexOutOfBoundsException before any import
		// starts.
		new DeliciousImporter(args[0], args[1], args[2], args[3]).doImport();
	}
}

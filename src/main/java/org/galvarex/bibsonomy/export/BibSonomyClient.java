/*
 * Fetches every bookmark post of one user from BibSonomy's REST API and turns each into a Post of
 * a Bookmark. getAllBookmarksFromBibSonomy requests a page, reads its post elements, then follows
 * the page's next attribute until it is empty. getNames collects a post's tag or group names. Each
 * request carries HTTP Basic credentials built from the username and API key given to the
 * constructor.
 */
package org.galvarex.bibsonomy.export;

import java.net.URL;
import java.net.URLConnection;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bibsonomy.model.Bookmark;
import org.bibsonomy.model.Post;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A client for BibSonomy's REST API at the system property bibsonomy.api.
 */
public class BibSonomyClient {

	private final String username, apiKey;

	public BibSonomyClient(final String username, final String apiKey) {
		this.username = username;
		this.apiKey = apiKey;
	}

	/**
	 * @return All bookmark posts of the user, from every page.
	 */
	@SuppressWarnings("rawtypes")
	public List getAllBookmarksFromBibSonomy() {
		final List<Post<Bookmark>> posts = new ArrayList<>();
		// Read on every call, so a test can set a file: URL before calling.
		String next = System.getProperty("bibsonomy.api", "https://www.bibsonomy.org/api") + "/users/"
				+ username + "/posts?resourcetype=bookmark";
		try {
			// DOM gives an empty string for a missing attribute, so the loop stops after the page
			// that has no next.
			while (!next.isEmpty()) {
				final URLConnection connection = new URL(next).openConnection();
				connection.setRequestProperty("Authorization",
						"Basic " + Base64.getEncoder().encodeToString((username + ":" + apiKey).getBytes()));
				final Element page = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(connection.getInputStream()).getElementsByTagName("posts").item(0);
				final NodeList postElements = page.getElementsByTagName("post");
				for (int i = 0; i < postElements.getLength(); i++) {
					final Element post = (Element) postElements.item(i);
					final Element bookmark = (Element) post.getElementsByTagName("bookmark").item(0);
					// postingdate must carry an offset: 2008-05-13T10:02:38+02:00 becomes the
					// instant 2008-05-13T08:02:38Z.
					posts.add(new Post<>(
							new Bookmark(bookmark.getAttribute("title"), bookmark.getAttribute("url")),
							post.getAttribute("description"),
							Date.from(OffsetDateTime.parse(post.getAttribute("postingdate")).toInstant()),
							getNames(post, "tag"), getNames(post, "group")));
				}
				next = page.getAttribute("next");
			}
		} catch (final Exception e) {
			// Any failure, such as a page without a posts element or an unparsable date, discards
			// the posts read so far.
			throw new IllegalStateException("Could not get the bookmarks of " + username, e);
		}
		return posts;
	}

	/**
	 * Elements match at any depth below the post; LinkedHashSet keeps document order and drops
	 * repeated names.
	 */
	private static Set<String> getNames(final Element post, final String tagName) {
		final Set<String> names = new LinkedHashSet<>();
		final NodeList elements = post.getElementsByTagName(tagName);
		for (int i = 0; i < elements.getLength(); i++) {
			names.add(((Element) elements.item(i)).getAttribute("name"));
		}
		return names;
	}
}

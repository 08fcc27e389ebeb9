// Stand-in for BibSonomy's model library.
package org.bibsonomy.model;

public class Bookmark extends Resource {

	private final String title, url;

	public Bookmark(final String title, final String url) {
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}

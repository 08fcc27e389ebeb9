/*
 * Mutable bean holding one post's title, URL, tags and description, each written and read through
 * its own setter and getter without checks; unset strings stay null.
 */
package org.galvarex.bibsonomy.export.model;

/**
 * A post as the export template reads it; date in epoch milliseconds.
 */
public class SimplePost {

	private String title, url, tags, description;
	/**
	 * Stays 0 until setDate is called.
	 */
	private long date;

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public long getDate() {
		return date;
	}

	public void setDate(final long date) {
		this.date = date;
	}
}

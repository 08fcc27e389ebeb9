// Stand-in for BibSonomy's model library.
package org.bibsonomy.model;

import java.util.Date;
import java.util.Set;

public class Post<R extends Resource> {

	private final R resource;
	private final String description;
	private final Date date;
	/**
	 * Plain strings here; BibSonomy's Post holds Tag and Group objects instead.
	 */
	private final Set<String> tags, groups;

	public Post(final R resource, final String description, final Date date, final Set<String> tags,
			final Set<String> groups) {
		this.resource = resource;
		this.description = description;
		this.date = date;
		this.tags = tags;
		this.groups = groups;
	}

	public R getResource() {
		return resource;
	}

	public String getDescription() {
		return description;
	}

	public Date getDate() {
		return date;
	}

	public Set<String> getTags() {
		return tags;
	}

	public Set<String> getGroups() {
		return groups;
	}
}

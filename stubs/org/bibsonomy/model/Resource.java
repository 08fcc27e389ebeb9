// Stand-in for BibSonomy's model library.
package org.bibsonomy.model;

public abstract class Resource {
}

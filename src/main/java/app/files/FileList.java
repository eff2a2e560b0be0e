/*
 * Holds a File array and an int index in two final public fields, both set only by the
 * constructor.
 */
package app.files;

import java.io.File;

public final class FileList {

	public FileList(File[] files, int index) {
		this.files = files;
		this.index = index;
	}

	public final File[] files;
	public final int index;
}

// Stand-in for the recorder's file output options, holding the output file.
package recorder;

import java.io.File;

public class FileOutputOptions {
	public final Internal internal;

	public FileOutputOptions(File file) {
		this.internal = new Internal(file);
	}

	/** The internal options: the output file. */
	public static final class Internal {
		public final File file;

		Internal(File file) {
			this.file = file;
		}
	}
}

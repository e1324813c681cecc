// Stand-in for the recorder's file output options, holding the output file.
package a1;

import java.io.File;

public class p_2 {
	public final Internal b;

	public p_2(File file) {
		this.b = new Internal(file);
	}

	/** The internal options: the output file (c). */
	public static final class Internal {
		public final File c;

		Internal(File file) {
			this.c = file;
		}
	}
}

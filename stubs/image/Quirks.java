// Stand-in for CameraX's quirk set of a device.
package image;

import java.util.List;

public class Quirks {
	private final List<Object> quirks;

	public Quirks(List<Object> quirks) {
		this.quirks = quirks;
	}

	public <T> T get(Class<T> type) {
		for (Object quirk : quirks) {
			if (type.isInstance(quirk)) {
				return type.cast(quirk);
			}
		}
		return null;
	}
}

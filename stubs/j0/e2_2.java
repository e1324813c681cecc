// Stand-in for CameraX's quirk set of a device.
package j0;

import java.util.List;

public class e2_2 {
	private final List<Object> a;

	public e2_2(List<Object> quirks) {
		this.a = quirks;
	}

	public <T> T a(Class<T> type) {
		for (Object quirk : a) {
			if (type.isInstance(quirk)) {
				return type.cast(quirk);
			}
		}
		return null;
	}
}

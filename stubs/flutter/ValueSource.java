// Stand-in for a camera object whose getValue() yields the value sent back to Dart (or throws).
package flutter;

import java.util.function.Supplier;

public class ValueSource {
	private final Supplier<Object> value;

	public ValueSource(Supplier<Object> value) {
		this.value = value;
	}

	public Object getValue() {
		return value.get();
	}
}

// Stand-in for a camera object whose b() yields the value sent back to Dart (or throws).
package d0;

import java.util.function.Supplier;

public class m_2 {
	private final Supplier<Object> a;

	public m_2(Supplier<Object> value) {
		this.a = value;
	}

	public Object b() {
		return a.get();
	}
}

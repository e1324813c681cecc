// Stand-in for a component qualifier, equal by class.
package h9;

public final class u_2 {
	private final Class b;

	private u_2(Class type) {
		this.b = type;
	}

	public static u_2 a(Class type) {
		return new u_2(type);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof u_2 && ((u_2) o).b == b;
	}

	@Override
	public int hashCode() {
		return b.hashCode();
	}
}

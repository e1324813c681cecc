// Stand-in for a component qualifier, equal by class.
package components;

public final class Qualifier {
	private final Class b;

	private Qualifier(Class type) {
		this.b = type;
	}

	public static Qualifier a(Class type) {
		return new Qualifier(type);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Qualifier && ((Qualifier) o).b == b;
	}

	@Override
	public int hashCode() {
		return b.hashCode();
	}
}

// Stand-in for a component qualifier, equal by class.
package components;

public final class Qualifier {
	private final Class type;

	private Qualifier(Class type) {
		this.type = type;
	}

	public static Qualifier of(Class type) {
		return new Qualifier(type);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Qualifier && ((Qualifier) o).type == type;
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}
}

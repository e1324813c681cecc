// Stand-in for the camera filter by lens facing; equal by lens facing.
package devices;

public class LensFilter {
	public final int lensFacing;

	public LensFilter(int lensFacing) {
		this.lensFacing = lensFacing;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LensFilter && ((LensFilter) o).lensFacing == lensFacing;
	}

	@Override
	public int hashCode() {
		return lensFacing;
	}
}

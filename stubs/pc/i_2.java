// Stand-in for kotlin's Result.Failure: keeps the exception.
package pc;

public class i_2 {
	public final Throwable a;

	public i_2(Throwable exception) {
		this.a = exception;
	}
}

// Stand-in for the pigeon registrar (Flutter host side): messenger, ignore-calls flag, instances.
package flutter;

import java.util.function.UnaryOperator;

public class Registrar {
	public Object messenger;
	public boolean ignoring;
	public final InstanceManager instances = new InstanceManager();

	/** The codec: messages stay in-process, so it leaves them as they are. */
	public Object getCodec() {
		return UnaryOperator.identity();
	}
}

// Stand-in for the pigeon reply lambdas; kind 25 answers a new-instance request's callback.
package o;

import java.util.List;

public class z_2 implements w4.b_2.Reply {
	private final cc.d0_2 a;

	public z_2(int kind, Object request) {
		this.a = (cc.d0_2) request;
	}

	@Override
	public void a(Object reply) {
		List<?> list = reply instanceof List ? (List<?>) reply : null;
		Object result = list == null ? kotlin.ResultKt.createFailure(new cc.u_2("channel-error", "Unable to establish connection on channel.", ""))
				: list.size() > 1 ? kotlin.ResultKt.createFailure(new cc.u_2((String) list.get(0), (String) list.get(1), list.get(2))) : kotlin.Unit.INSTANCE;
		cc.f0_2.l("CaptureRequestKey", a.t, coroutines.BoxedResult.of(result));
	}
}

// Stand-in for the pigeon reply lambdas; kind 25 answers a new-instance request's callback.
package flutter;

import java.util.List;

public class ReplyCallback implements Channel.Reply {
	private final InstanceRequest request;

	public ReplyCallback(int kind, Object request) {
		this.request = (InstanceRequest) request;
	}

	@Override
	public void reply(Object reply) {
		List<?> list = reply instanceof List ? (List<?>) reply : null;
		Object result = list == null ? new pc.i_2(new FlutterError("channel-error", "Unable to establish connection on channel.", ""))
				: list.size() > 1 ? new pc.i_2(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2))) : pc.p_2.a;
		Results.deliver("CaptureRequestKey", request.callback, pc.j_2.a(result));
	}
}

/*
 * When run, a() calls c(sequence) on the stream, sends ji2.CANCEL for requestId through the
 * connection's x, then removes requestId from the connection's z while holding the connection's
 * lock. An IOException from c or y ends the run silently, and in that case requestId stays in z.
 */
package unnamed;

import java.io.IOException;

public class CancelRequestTask extends kh2 {
	public final boolean isCancelable;
	public final int requestId;
	public final int sequence;
	public final oi2 connection;
	public final xj2 stream;

	public CancelRequestTask(oi2 connection, String name, Object[] args, int requestId, xj2 stream, int sequence, boolean isCancelable) {
		super(name, args);
		this.connection = connection;
		this.requestId = requestId;
		this.stream = stream;
		this.sequence = sequence;
		this.isCancelable = isCancelable;
	}

	@Override
	public void a() {
		try {
			aj2 observer = this.connection.p;
			xj2 stream = this.stream;
			int sequence = this.sequence;
			((aj2$a) observer).getClass();
			stream.c(sequence);
			this.connection.x.y(this.requestId, ji2.CANCEL);
			synchronized (this.connection) {
				this.connection.z.remove(this.requestId);
			}
		} catch (IOException e) {
			// write failures while cancelling are ignored
		}

	}
}

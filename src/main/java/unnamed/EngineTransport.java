/*
 * Keeps one transport's connection settings and its readyState, and leaves the real open, close
 * and write work to subclasses through doOpen, doClose and write. The constructor takes the
 * settings once from TransportOptions. close and send each wrap their work in a Runnable passed to
 * h62.a, and that Runnable checks readyState when it runs. Listeners learn the outcome through the
 * Emitter events close, packet and error.
 */
package unnamed;

import io.socket.engineio.client.EngineIOException;
import io.socket.utf8.UTF8Exception;

import java.util.Map;

public abstract class EngineTransport extends Emitter {
    /**
     * Состояния работы транспорта ReadyState
     */
    public enum ReadyState {
        OPENING, OPEN, CLOSED, PAUSED;

        @Override
        public String toString() {
            // Lowercases the constant name, so OPEN prints as open.
            return super.toString().toLowerCase();
        }
    }

    public String path;

    public String hostname;

    public int port;

    public boolean secure;

    public Map<String, String> query;

    public boolean writable;

    public ReadyState readyState;

    public boolean upgrade;

    public String sid;

    public String queryString;

    public hh2.a parserFactory;

    public cg2.a sslFactory;


    public EngineTransport(TransportOptions options) {
        this.path = options.path;
        this.hostname = options.hostname;
        this.port = options.port;
        this.secure = options.secure;
        this.query = options.query;
        this.queryString = options.queryString;
        this.upgrade = options.upgrade;
        this.parserFactory = options.parserFactory;
        this.sslFactory = options.sslFactory;
    }

    public abstract void doClose();

    public abstract void doOpen();

    public abstract void write(Packet[] packets) throws UTF8Exception;

    public EngineTransport close() {
        h62.a(new Runnable() {
            @Override
            public void run() {
                ReadyState state = readyState;
                // From CLOSED or PAUSED nothing happens, so a second close after the first has run
                // emits no second close event.
                if (state == ReadyState.OPENING || state == ReadyState.OPEN) {
                    doClose();
                    onClose();
                }
            }
        });
        return this;
    }

    /**
     * The state is set before the event, so close listeners already see CLOSED.
     */
    public void onClose() {
        this.readyState = ReadyState.CLOSED;
        this.emit("close");
    }

    public void onPacket(Packet packet) {
        this.emit("packet", packet);
    }

    public EngineTransport onError(String message, Exception cause) {
        this.emit("error", new EngineIOException(message, cause));
        return this;
    }

    public void send(final Packet[] packets) {
        h62.a(new Runnable() {
            @Override
            public void run() {
                // A send before OPEN throws inside the Runnable instead of queuing the packets.
                if (readyState != ReadyState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                try {
                    write(packets);
                } catch (UTF8Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Опции транспортного объекта
     */
    public static class TransportOptions {
        public Map<String, String> query;
        public z42 socket;
        public cg2.a sslFactory;
        public String path;
        public String hostname;
        public int port;
        public int secondaryPort;
        public hh2.a parserFactory;
        public boolean secure;
        public String queryString;
        public boolean upgrade;

        public TransportOptions() {
            // -1 marks both ports as unset, and the other fields keep Java defaults of null and
            // false.
            this.port = -1;
            this.secondaryPort = -1;
        }
    }
}

/*
 * Declares a connection lifecycle contract: a caller calls start and stop and watches getState for
 * ConnectionStatus updates. The nested states are connected, disconnected, connecting and error.
 * The first three each expose one shared INSTANCE. ErrorState carries the exception together with
 * the ip and port it failed on. Every state derives from ConnectionStateBase, which implements
 * IError, so any state can be passed where an IError is expected.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

public interface ConnectionState {
    /**
     * Set through initialValue(), which returns 0, so the constant is always 0.
     */
    public static final int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    abstract class ConnectionStateBase implements IError {
        /**
         * The marker argument is ignored, and every subclass shown passes null.
         */
        public ConnectionStateBase(DefaultConstructorMarker defaultConstructorMarker) {
        }


        public final static class ConnectedState extends ConnectionState.ConnectionStateBase {
            /**
             * ConnectedState does not override equals, so comparison is by identity: a second
             * instance built with the public constructor is not equal to INSTANCE.
             */
            public final static ConnectedState INSTANCE = new ConnectedState();

            public ConnectedState() {
                super((DefaultConstructorMarker) null);
            }


        }

        public final static class DisconnectedState extends ConnectionState.ConnectionStateBase {
            public final static DisconnectedState INSTANCE = new DisconnectedState();

            public DisconnectedState() {
                super((DefaultConstructorMarker) null);
            }


        }

        public final static class ConnectingState extends ConnectionState.ConnectionStateBase {
            public final static ConnectingState INSTANCE = new ConnectingState();

            public ConnectingState() {
                super((DefaultConstructorMarker) null);
            }


        }

        public final static class ErrorState extends ConnectionState.ConnectionStateBase {
            public final Exception error;
            /**
             * Holds the ip and port of the failed attempt, so the error can be reported or retried
             * against the same endpoint.
             */
            public final ErrorState.ConnectionParams params;

            public ErrorState(Exception error, ErrorState.ConnectionParams params) {
                super((DefaultConstructorMarker) null);
                this.error = error;
                this.params = params;
            }

            public static final class ConnectionParams {
                public final String ip;
                public final String port;

                public ConnectionParams(String ip, String port) {
                    this.ip = ip;
                    this.port = port;
                }

                @Override
                public boolean equals(Object other) {
                    // Compares by value: two params objects are equal when both ip and port match,
                    // and a null field only matches another null.
                    if (this != other) {
                        if (other instanceof ErrorState.ConnectionParams) {
                            ErrorState.ConnectionParams params = (ErrorState.ConnectionParams) other;
                            if (Intrinsics.areEqual((Object) this.ip, (Object) params.ip) && Intrinsics.areEqual((Object) this.port, (Object) params.port)) {
                                return true;
                            }
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public int hashCode() {
                    // Treats a null field as hash 0, so null-safe equality and hashing agree.
                    String value = this.ip;
                    int portHash = 0;
                    int ipHash;
                    if (value != null) {
                        ipHash = value.hashCode();
                    } else {
                        ipHash = 0;
                    }

                    value = this.port;
                    if (value != null) {
                        portHash = value.hashCode();
                    }

                    // Combines the two hashes in the usual 31-multiplier way, so ip hash 2 and
                    // port hash 5 give 2*31+5 = 67.
                    return ipHash * 31 + portHash;
                }

                @Override
                public String toString() {
                    return "ConnectionParams(ip=" + this.ip + ", port=" + this.port + ")";
                }
            }
        }

    }

    /**
     * Begins the connection process; the progress shows up through getState.
     */
    void start();

    void stop();

    /**
     * Observers read the current connection status from this LiveData instead of polling.
     */
    LiveData<ConnectionStatus> getState();
}

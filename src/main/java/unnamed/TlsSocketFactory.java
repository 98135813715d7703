/*
 * SSL socket factory that delegates to the platform's default HTTPS factory and wraps each created
 * socket in TlsSocket. Cipher-suite queries pass straight through to the delegate. Every
 * createSocket overload casts the delegate's result to SSLSocket before wrapping it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {

	public final SSLSocketFactory delegate;

	public TlsSocketFactory() {
		super();

		// The default factory is captured once, at construction, so a later change to the default
		// does not affect this instance.
		delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket; autoClose decides whether closing the TLS
		// socket also closes the underlying one.
		return new TlsSocket((SSLSocket)delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return new TlsSocket((SSLSocket)delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return new TlsSocket((SSLSocket)delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return new TlsSocket((SSLSocket)delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return new TlsSocket((SSLSocket)delegate.createSocket(address, port, localAddress, localPort));
	}

	@Override
	public Socket createSocket() throws IOException {
		// The unconnected socket is wrapped too, so sockets that connect later still go through
		// TlsSocket.
		return new TlsSocket((SSLSocket)delegate.createSocket());
	}
}

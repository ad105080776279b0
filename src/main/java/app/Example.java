/*
 * Runs a mutual-TLS handshake inside one process. A keystore file and its password build a server
 * context that demands client certificates, and a client context that holds the first alias's
 * certificate and key. A background client then connects, and the server prints the peer's name.
 */
package app;

import java.io.File;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import app.tls.SingleKeyManager;
import app.tls.TrustAllManager;
import crypto.CertKeyPair;

public final class Example {
	
	public static final void main(String[ ] args) throws Exception {
		
		// Expects the keystore path in args[0] and its password in args[1]; the same password
		// opens the store and its keys.
		char[ ] password = args[1].toCharArray();
		KeyStore store = KeyStore.getInstance(new File(args[0]), password);
		String alias = store.aliases().nextElement();
		TrustManager[ ] trust = {new TrustAllManager()};
		KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
		factory.init(store, password);
		SSLContext server = SSLContext.getInstance("TLS");
		server.init(factory.getKeyManagers(), trust, null);
		// Port 0 lets the system pick a free port, which the client thread reads back from the
		// listener.
		SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0);
		listener.setNeedClientAuth(true);
		SSLContext client = SSLContext.getInstance("TLS");
		client.init(new KeyManager[ ] {new SingleKeyManager(new CertKeyPair(store.getCertificate(alias), store.getKey(alias, password)))}, trust, null);
		new Thread(() -> {
			
			try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket("localhost", listener.getLocalPort())) {
				
				socket.startHandshake();
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}).start();
		try (SSLSocket socket = (SSLSocket) listener.accept()) {
			
			System.out.println("server saw client " + socket.getSession().getPeerPrincipal().getName());
		}
	}
}

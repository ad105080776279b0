/*
 * Hands one certificate and private key to a TLS client under the fixed alias "key". The engine
 * calls chooseClientAlias with its accepted key types, then fetches getCertificateChain and
 * getPrivateKey for the returned alias; both answer only for "key", and server-side lookups return
 * null.
 */
package app.tls;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509ExtendedKeyManager;

import crypto.CertKeyPair;

public final class SingleKeyManager extends X509ExtendedKeyManager {
	
	public final CertKeyPair credentials;
	
	public SingleKeyManager(CertKeyPair credentials) {
		
		this.credentials = credentials;
	}
	
	@Override
	public final String chooseClientAlias(String[ ] keyTypes, 
			Principal[ ] issuers, Socket socket) {
		
		// the single credential is offered under the alias "key", and only for RSA
		for (String keyType: keyTypes) {
			
			// Issuers are ignored and the match is case-sensitive; for {"EC", "RSA"} the loop
			// returns "key".
			if (keyType.equals("RSA")) return "key";
		}
		
		return null;
	}
	
	@Override
	public final String chooseServerAlias(String keyType, 
			Principal[ ] issuers, Socket socket) {
		
		return null;
	}
	
	@Override
	public final X509Certificate[ ] getCertificateChain(String alias) {
		
		// The chain holds only the one certificate, with no intermediates.
		return "key".equals(alias) ? new X509Certificate[ ] {(X509Certificate) this.credentials.certificate} : null;
	}
	
	@Override
	public final String[ ] getClientAliases(String keyType, Principal[ ] issuers) {
		
		return null;
	}
	
	@Override
	public final PrivateKey getPrivateKey(String alias) {
		
		return "key".equals(alias) ? (PrivateKey) this.credentials.privateKey : null;
	}
	
	@Override
	public final String[ ] getServerAliases(String keyType, Principal[ ] issuers) {
		
		return null;
	}
}

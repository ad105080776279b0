/*
 * Holds one certificate and its key together in final fields, passing them as a single value.
 */
package crypto;

import java.security.Key;
import java.security.cert.Certificate;

public final class CertKeyPair {
	
	public final Certificate certificate;
	
	public final Key privateKey;
	
	public CertKeyPair(Certificate certificate, Key privateKey) {
		
		this.certificate = certificate;
		this.privateKey = privateKey;
	}
}

/*
 * Runs the demo against a test keystore with standard output captured, and checks that the single
 * key manager offers no alias for non-RSA key types.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import app.tls.SingleKeyManager;

public final class ExampleTest {
	
	@Test
	public final void serverSeesTheClientCertificate() throws Exception {
		
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Restored in finally so a failed run never leaves output redirected.
		System.setOut(new PrintStream(out));
		try {
			
			Example.main(new String[ ] {"src/test/resources/client.p12", "password"});
		} finally {
			
			System.setOut(console);
		}
		assertEquals("server saw client CN=Test Client,O=Program", out.toString().trim());
	}
	
	@Test
	public final void offersNoKeyWithoutRsa() {
		
		assertNull(new SingleKeyManager(null).chooseClientAlias(new String[ ] {"EC", "RSASSA-PSS"}, null, null));
	}
}

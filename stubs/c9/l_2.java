// Stand-in for the crypto library's cipher engine factory, handed on to the JCE.
package c9;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class l_2 {
	public Object f(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
	}
}

/*
 * Loads leaf, intermediate and root certificates from PEM files in the working directory,
 * validates the chain and prints the result. Any load or validation failure leaves main as an
 * exception.
 */
package net.cyriria.mobileid.util;

import java.io.File;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class ValidatePem {
    public static void main(final String[] args) throws Exception {

        final X509Certificate leaf   = PemX509.fromPemFile(new File("leaf.pem"));
        final X509Certificate inter  = PemX509.fromPemFile(new File("intermediate.pem"));
        final X509Certificate root   = PemX509.fromPemFile(new File("root.pem"));

        final PKIXCertPathValidatorResult r = PkixChainValidator.validate(leaf, Arrays.asList(inter), root);
        PkixChainValidator.printResult(r);
    }
}

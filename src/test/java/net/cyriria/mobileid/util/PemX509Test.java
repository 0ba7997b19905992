/*
 * Checks that PemX509.fromPemString turns PEM text into a certificate with a readable subject, and
 * that text with no certificate raises CertificateException.
 */
package net.cyriria.mobileid.util;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import org.junit.Test;

public class PemX509Test {

    @Test
    public void readsCertificateOfPemText() throws Exception {
        // Path.of with a bare name resolves against the working directory, so leaf.pem must be
        // there.
        final X509Certificate cert = PemX509.fromPemString(Files.readString(Path.of("leaf.pem")));
        assertEquals("CN=Test Leaf", cert.getSubjectX500Principal().getName());
    }

    @Test(expected = CertificateException.class)
    public void rejectsTextWithoutCertificate() throws Exception {
        PemX509.fromPemString("no certificate here");
    }
}

/*
 * Parses one X.509 certificate from PEM text or a PEM file with the standard X.509
 * CertificateFactory. Both methods return only the first certificate in the input and close their
 * stream afterwards.
 */
package net.cyriria.mobileid.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class PemX509 {

    private PemX509() {}

    public static X509Certificate fromPemString(final String pem) throws Exception {
        final CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // PEM armour lines and the Base64 body are ASCII, so US-ASCII encoding keeps the bytes
        // intact. A null pem throws before any parsing.
        try (InputStream is = new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII))) {
            return (X509Certificate) cf.generateCertificate(is);
        }
    }

    public static X509Certificate fromPemFile(final File pemFile) throws Exception {
        final CertificateFactory cf = CertificateFactory.getInstance("X.509");
        try (InputStream is = new FileInputStream(pemFile)) {
            return (X509Certificate) cf.generateCertificate(is);
        }
    }
}

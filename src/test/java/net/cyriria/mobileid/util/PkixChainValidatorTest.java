/*
 * Runs PkixChainValidator.validate on a leaf, intermediate and root loaded from PEM files. The
 * full chain validates with the given root as trust anchor, and leaving out the intermediate makes
 * validation fail.
 */
package net.cyriria.mobileid.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.security.cert.CertPathValidatorException;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class PkixChainValidatorTest {

    private final X509Certificate leaf = load("leaf.pem");
    private final X509Certificate inter = load("intermediate.pem");
    private final X509Certificate root = load("root.pem");

    /**
     * Checked exceptions are wrapped so this can be called from the field initializers; a missing
     * file then fails at construction.
     */
    private static X509Certificate load(final String name) {
        try {
            return PemX509.fromPemFile(new File(name));
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void goodChainIsAnchoredAtRoot() throws Exception {
        final PKIXCertPathValidatorResult r = PkixChainValidator.validate(leaf, List.of(inter), root);
        assertEquals(root, r.getTrustAnchor().getTrustedCert());
    }

    @Test(expected = CertPathValidatorException.class)
    public void missingIntermediateFails() throws Exception {
        // With no intermediate, the leaf cannot be linked to the root.
        PkixChainValidator.validate(leaf, Collections.emptyList(), root);
    }
}

/*
 * Builds a certificate path from a leaf and its intermediates and checks it with the PKIX
 * CertPathValidator against a single root trust anchor. validate returns the result or throws on
 * failure. printResult then writes that result's anchor details to standard output, so it needs a
 * result that validate produced.
 */
package net.cyriria.mobileid.util;

import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * PKIX validator.
 * Revocation disabled (no OCSP/CRL).
 */
public final class PkixChainValidator {
    private PkixChainValidator() {}

    public static PKIXCertPathValidatorResult validate(
            final X509Certificate leaf,
            final List<X509Certificate> intermediates,   // non-null 권장
            final X509Certificate root
    ) throws Exception {

        // 1) CertPath
        final List<X509Certificate> certs = new ArrayList<>();
        // The leaf must come first because generateCertPath keeps list order and PKIX reads the
        // path from the target toward the anchor. Intermediates should likewise run from child to
        // parent.
        certs.add(leaf);
        // A null list throws here. An empty list gives a one-certificate path, which the root must
        // sign directly.
        certs.addAll(intermediates);

        final CertificateFactory cf = CertificateFactory.getInstance("X.509");
        final CertPath certPath = cf.generateCertPath(certs);

        // 2) TrustAnchor
        final TrustAnchor anchor = new TrustAnchor(root, null);
        // The root is the only anchor, so a path issued under any other certificate fails.
        final Set<TrustAnchor> anchors = Collections.singleton(anchor);

        // 3) Intermediate store
        final CollectionCertStoreParameters storeParams =
                new CollectionCertStoreParameters(intermediates);
        final CertStore certStore = CertStore.getInstance("Collection", storeParams);

        // 4) Parameters
        final PKIXParameters params = new PKIXParameters(anchors);
        params.addCertStore(certStore);
        params.setRevocationEnabled(false);

        // 5) Target constraints
        params.setTargetCertConstraints(new X509CertSelector() {
            { setCertificate(leaf); }
        });

        // 6) Validate
        final CertPathValidator validator = CertPathValidator.getInstance("PKIX");

        // Throws a CertPathValidatorException when a signature, the current-time validity or a
        // constraint check fails. The cast holds because the PKIX validator returns PKIX results.
        return (PKIXCertPathValidatorResult) validator.validate(certPath, params);
    }

    /** Result helper */
    public static void printResult(final PKIXCertPathValidatorResult result) {

        final PublicKey trustedKey =
                result.getTrustAnchor().getTrustedCert().getPublicKey();

        System.out.println("PKIX validation OK");
        System.out.println("TrustAnchor Subject: " +
                result.getTrustAnchor().getTrustedCert().getSubjectX500Principal());
        System.out.println("Trusted PublicKey Algorithm: " +
                trustedKey.getAlgorithm());
        System.out.println("PolicyTree: " + result.getPolicyTree());
    }
}

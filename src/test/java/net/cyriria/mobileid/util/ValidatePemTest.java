/*
 * Runs ValidatePem.main with no arguments and checks its printed report for a passing PKIX
 * validation anchored at the test root.
 */
package net.cyriria.mobileid.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class ValidatePemTest {

    // Surefire runs in src/test/resources/chain, where the three PEM files lie.
    @Test
    public void validatesChainOfWorkingDirectory() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output is buffered for inspection; the finally restores the real stream even if main
        // throws.
        System.setOut(new PrintStream(buf, true));
        try {
            ValidatePem.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        final String printed = buf.toString();
        // Passing the output as the message shows the whole report on failure.
        assertTrue(printed, printed.contains("PKIX validation OK"));
        assertTrue(printed, printed.contains("TrustAnchor Subject: CN=Test Root"));
    }
}

/*
 * Turns one byte into text by delegating to SecurityChecks.hexByte, for ByteFormat.toHex to join.
 */
package unnamed;

import com.galnetro.app.SecurityChecks;

/**
 * Writes one byte. Kind 1, the only one in use, writes it with SecurityChecks.hexByte.
 */
public final class ByteFormatter {
    public ByteFormatter(int kind) {
    }

    public CharSequence format(byte b) {
        return SecurityChecks.hexByte(b);
    }
}

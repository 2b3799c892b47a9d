/*
 * Enumerates four request results: turned off, timeout, SSL handshake failure and success;
 * getEntries returns them as a cached list.
 */
package consent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestOutcome {
    TURN_OFF,
    TIMEOUT,
    SSL_HANDSHAKE,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RequestOutcome> getEntries() {
        return $ENTRIES;
    }
}

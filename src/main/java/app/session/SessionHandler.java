/*
 * Contract for session listeners: each handler reports its subscriber type and whether it is
 * enabled, and receives the session details in onSession.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public interface SessionHandler {

    /**
     * Value object that wraps a single session id, with equality and hash based on that id alone.
     */
    public static final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            // A null id fails here, so hashCode can call the id without a null check.
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SessionDetails)) {
                return false;
            }
            SessionDetails sessionDetails = (SessionDetails) other;
            if (Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public String toString() {
            return "SessionDetails(sessionId=" + this.sessionId + ')';
        }
    }

    SubscriberType getSubscriberType();

    boolean isEnabled();

    void onSession(SessionDetails sessionDetails);

    /**
     * One of these constants is returned by each handler's getSubscriberType.
     */
    public enum SubscriberType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }
}

/*
 * Carries a version number and a status string. Its two upgrade methods answer, through a
 * case-insensitive prefix test, whether the status suggests or requires an upgrade.
 */
package com.melvetix.android.vnext.api.responses;

import java.util.Objects;

public class VersionSupportedResponse {

    private String status;
    private int version;

    public String getStatus() {
        return status;
    }

    public VersionSupportedResponse setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Lower-cases status before the prefix check, so a status such as Suggested-Later yields true.
     * Status must be non-null here.
     */
    public boolean suggestedUpgrade() {
        return status.toLowerCase().startsWith("suggested");
    }

    /**
     * Uses the same test with the required prefix. Because the two prefixes differ, this method
     * and suggestedUpgrade are never both true for one status.
     */
    public boolean requiredUpgrade() {
        return status.toLowerCase().startsWith("required");
    }

    public int getVersion() {
        return version;
    }

    public VersionSupportedResponse setVersion(int version) {
        this.version = version;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VersionSupportedResponse that = (VersionSupportedResponse) o;
        return version == that.version && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, version);
    }

    @Override
    public String toString() {
        return "VersionSupportedResponse{" +
                "status=" + status +
                ", version=" + version +
                '}';
    }
}

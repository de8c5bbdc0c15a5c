/*
 * Immutable four-part version number. Its dotted text form is built once in the constructor.
 * VersionChecker relies on isMajorCompatible and isMinorCompatible; bugfix and build take part
 * only in equality, hashing and display.
 */
package com.teldatro.sdk.api.version;

public class SdkVersion {
    private final int major;
    private final int minor;
    private final int bugfix;
    private final int build;
    private final String versionCode;

    public SdkVersion(int major, int minor, int bugfix, int build) {
        this.minor = minor;
        this.major = major;
        this.bugfix = bugfix;
        this.build = build;
        this.versionCode = this.major + "." + this.minor + "." + this.bugfix + "." + this.build;
    }

    public boolean isMajorCompatible(SdkVersion other) {
        return major == other.major;
    }

    /**
     * This test is not symmetric, because it asks whether this minor is at most the other's. Lib
     * 2.3 against platform 2.5 is true, while 2.5 against 2.3 is false. Different majors always
     * fail.
     */
    public boolean isMinorCompatible(SdkVersion other) {
        return isMajorCompatible(other) && minor <= other.minor;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SdkVersion [fMajor=");
        buffer.append(major);
        buffer.append(", fMinor=");
        buffer.append(minor);
        buffer.append(", fBugfix=");
        buffer.append(bugfix);
        buffer.append(", fBuild=");
        buffer.append(build);
        buffer.append(", fVersionCode=");
        buffer.append(versionCode);
        buffer.append("]");
        return buffer.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + bugfix;
        result = prime * result + build;
        result = prime * result + major;
        result = prime * result + minor;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SdkVersion other = (SdkVersion) obj;
        if (bugfix != other.bugfix)
            return false;
        if (build != other.build)
            return false;
        if (major != other.major)
            return false;
        if (minor != other.minor)
            return false;
        return true;
    }
}

package app.client.core.service.version;

/**
 * Compares version names such as "6.0.1" by their dot-separated numbers, left to right; a missing
 * part counts as 0, so "16" equals "16.0", and a part that is not a number counts as 0.
 */
public class VersionComparator {

    /**
     * @return 1 when other is newer than version, -1 when it is older, 0 when they are the same
     */
    public int compare(String version, String other) {
        String[] versionParts = version.trim().split("\\.");
        String[] otherParts = other.trim().split("\\.");
        int length = Math.max(versionParts.length, otherParts.length);
        for (int i = 0; i < length; i++) {
            int a = i < versionParts.length ? parse(versionParts[i]) : 0;
            int b = i < otherParts.length ? parse(otherParts[i]) : 0;
            if (a != b) {
                return b > a ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

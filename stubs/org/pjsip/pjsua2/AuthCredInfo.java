// Stand-in for pjsua2's AuthCredInfo (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Credentials for authenticating to a server.
 */
public class AuthCredInfo {
    private final String scheme;
    private final String realm;
    private final String username;
    private final int dataType;
    private final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }

    public String getScheme() {
        return scheme;
    }

    public String getRealm() {
        return realm;
    }

    public String getUsername() {
        return username;
    }

    public int getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }
}

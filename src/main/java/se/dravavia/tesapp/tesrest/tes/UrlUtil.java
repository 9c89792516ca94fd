package se.dravavia.tesapp.tesrest.tes;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class UrlUtil {

    private static Pattern sUrlPattern = Pattern.compile(
            "^((?:\\d+(?:\\.\\d+){3})|(?:[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*))(?:\\:\\d+)?(\\/[^:]*)*$"
    );


    /**
     * This will return the host part of an address.
     *
     * @param address Complete address
     * @return Just the host name, or null if the address is malformed
     */
    public static String getHostName(String address) {
        // The URL class needs a protocol, so unlike createCompleteAddress this needs a full
        // address with a scheme. Otherwise it returns null.
        String hostname = null;
        try {
            URL url = new URL(address);
            hostname = url.getHost();
        } catch (MalformedURLException e) {
            Timber.e(e);
        }
        return hostname;
    }

    /**
     * Create an address of the form host:port/path that always ends with a slash.
     * If the address can not be parsed it is returned unchanged.
     *
     * @param address The address, includes path and host.
     * @param port    The port that the address should be reached on.
     * @return The address with the port inserted after the host.
     */
    public static String createCompleteAddress(String address, String port) {
        StringBuilder stringBuilder;
        Matcher matcher = sUrlPattern.matcher(address);
        // The result of matches is ignored. When there is no match, group throws
        // IllegalStateException, and the catch below returns the address unchanged.
        matcher.matches();
        try {
            // Any port already in the address is dropped. For example, example.com:8080/api with
            // port 443 becomes example.com:443/api/.
            stringBuilder = new StringBuilder(matcher.group(1));
            stringBuilder.append(":");
            stringBuilder.append(port);
            stringBuilder.append(matcher.group(2) != null ? matcher.group(2) : "");

            // Make sure there is a slash at the end.
            if (stringBuilder.charAt(stringBuilder.length() - 1) != '/') {
                stringBuilder.append("/");
            }
        } catch (IllegalStateException ex) {
            Timber.e(ex);
            return address;
        }
        return stringBuilder.toString();
    }

    /**
     * Will check if string is a possible url
     *
     * @param urlToCheck The url that should be checked.
     * @return True if string is possible url. Does not need to include protocol
     */
    public static boolean isUrl(String urlToCheck) {
        // An address that includes a scheme returns false.
        return sUrlPattern.matcher(urlToCheck).matches();
    }
}

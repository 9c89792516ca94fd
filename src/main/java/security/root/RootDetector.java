/*
 * Detects signs of a rooted device in two independent ways: by checking whether a named binary
 * exists under each directory that LockOperation.getBinaryPaths supplies, and by asking the
 * PackageManager whether any listed package is installed. Both checks scan every entry instead of
 * stopping at the first hit, so each match gets logged.
 */
package security.root;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import com.scottyab.rootbeer.util.QLog;

public class RootDetector {
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean hasBinary(String binary) {
        boolean found = false;
        String[] binaryPaths = LockOperation.getBinaryPaths();
        for (String rootPath : binaryPaths) {
            // The concatenated string is used only for the log message; the existence test joins
            // directory and name through File.
            String path = rootPath + binary;
            if (new File(rootPath, binary).exists()) {
                QLog.v(path + " binary detected!");
                found = true;
            }
        }
        return found;
    }

    public final boolean hasRootManagementApp(List<String> rootManagementApps) {
        boolean found = false;
        final PackageManager pm = context.getPackageManager();
        for (String packageName : rootManagementApps) {
            try {
                // Throws if the package is not installed
                pm.getPackageInfo(packageName, 0);
                QLog.w(packageName + " ROOT management app detected!");
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }

}

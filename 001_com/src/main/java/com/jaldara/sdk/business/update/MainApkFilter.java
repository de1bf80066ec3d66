/*
 * Accepts only names with a "main." prefix and without a ".temp" suffix; for example main.apk
 * passes but main.apk.temp does not.
 */
package com.jaldara.sdk.business.update;

import java.io.File;
import java.io.FileFilter;

class MainApkFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        if (pathname.getName().startsWith("main.")
                && !pathname.getName().endsWith(".temp")) {
            return true;
        }
        return false;
    }

}

/*
 * A Robolectric shadow for ARouter's ClassUtils that returns the fully qualified names of the
 * classes lying directly in a package, found through the test class loader's resources. Each
 * resource URL for the package folder is read either as a jar, through its entries, or as a
 * directory, through its file list. add keeps only .class files placed directly in the folder and
 * turns their paths into dotted names.
 */
package com.valmefen.xiang;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start under Robolectric: on a phone ARouter lists the classes of a
 * package from the app's dex files; here there are none, so they are listed from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowRouteListing {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        Set<String> names = new HashSet<>();
        String folder = packageName.replace('.', '/');
        // Several class-path roots, such as a jar and a build folder, can hold the same package,
        // and the set merges any duplicate names.
        Enumeration<URL> urls = ShadowRouteListing.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            URLConnection connection = url.openConnection();
            if (connection instanceof JarURLConnection) {
                // With caching off, the JarFile is not a shared cached one, so closing it in the
                // try block affects no other user.
                connection.setUseCaches(false);
                try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        add(names, entries.nextElement().getName(), folder);
                    }
                }
            } else {
                // list() gives null when the path is not a readable directory, and such a URL then
                // adds nothing.
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    add(names, folder + "/" + file, folder);
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path, String folder) {
        // For example, with folder com/a, the path com/a/B.class gives com.a.B. com/a/sub/C.class
        // is skipped because it has a slash after the prefix, and com/a/B.txt is skipped as well.
        if (path.startsWith(folder + "/") && path.endsWith(".class") && path.indexOf('/', folder.length() + 1) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}

/*
 * JVM stand-in for the arouter-register Gradle plugin. On a device that plugin registers the route
 * classes that arouter-compiler generates at build time; ARouter's own dex scan finds nothing on
 * the JVM. This lists com.alibaba.android.arouter.routes on the class path (folders and jars) and
 * registers each ARouter$$Root$$*, $$Providers$$* and $$Interceptors$$* class the same way.
 */
package standin;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;

public class ArouterRegister {

    public static final String PKG = "com/alibaba/android/arouter/routes";

    public static void register(ClassLoader loader) {
        try {
            TreeSet<String> names = new TreeSet<>();
            Enumeration<URL> urls = loader.getResources(PKG);
            while (urls.hasMoreElements()) {
                URL u = urls.nextElement();
                if ("file".equals(u.getProtocol())) {
                    for (String f : new File(u.toURI()).list()) {
                        if (f.endsWith(".class")) names.add(f.substring(0, f.length() - 6));
                    }
                } else if ("jar".equals(u.getProtocol())) {
                    Enumeration<JarEntry> es = ((JarURLConnection) u.openConnection()).getJarFile().entries();
                    while (es.hasMoreElements()) {
                        String n = es.nextElement().getName();
                        if (n.startsWith(PKG + "/") && n.endsWith(".class")) {
                            names.add(n.substring(PKG.length() + 1, n.length() - 6));
                        }
                    }
                }
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String n : names) {
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                        || n.startsWith("ARouter$$Interceptors$$")) {
                    register.invoke(null, PKG.replace('/', '.') + "." + n);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

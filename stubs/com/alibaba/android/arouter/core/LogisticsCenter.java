// Stand-in for ARouter's LogisticsCenter: builds the route table by reading @Route and @Interceptor from the app's class files.
package com.alibaba.android.arouter.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class LogisticsCenter {
    private static final String TAG = "ARouter";
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final String INTERCEPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Interceptor;";

    private static Map<String, RouteMeta> routes;
    /** Interceptor classes with their priorities, read once with the routes. */
    private static final List<RouteMeta> interceptorMetas = new ArrayList<>();
    public static final List<IInterceptor> interceptors = new ArrayList<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();
    private static Context context;

    private LogisticsCenter() {
    }

    /** Reads the route table once; interceptors and providers are made anew for each context. */
    public static synchronized void init(Context context) {
        // Each call here replaces the context and remakes everything below; the library's
        // ARouter.init does its work only on the first call.
        LogisticsCenter.context = context;
        if (routes == null) {
            routes = new HashMap<>();
            scan(LogisticsCenter.class.getClassLoader());
            // The sort is stable, so interceptors with equal priority are all kept, in scan order;
            // the library refuses two interceptors with the same priority.
            Collections.sort(interceptorMetas, (a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        }
        providers.clear();
        interceptors.clear();
        for (RouteMeta meta : interceptorMetas) {
            IInterceptor interceptor = (IInterceptor) newInstance(meta.getDestination());
            interceptor.init(context);
            interceptors.add(interceptor);
        }
    }

    public static Context getContext() {
        return context;
    }

    /** Fills in the destination, type and extras of the postcard's path; providers are made here. */
    public static synchronized void completion(Postcard postcard) {
        RouteMeta meta = routes == null ? null : routes.get(postcard.getPath());
        if (meta == null) {
            // A plain RuntimeException in this stub; the library throws its own
            // NoRouteFoundException here, naming the path and its group.
            throw new RuntimeException("There is no route matched the path [" + postcard.getPath() + "]");
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setExtra(meta.getExtra());
        postcard.setPriority(meta.getPriority());
        if (meta.getType() == RouteType.PROVIDER) {
            IProvider provider = providers.get(meta.getDestination());
            if (provider == null) {
                provider = (IProvider) newInstance(meta.getDestination());
                provider.init(context);
                providers.put(meta.getDestination(), provider);
            }
            postcard.setProvider(provider);
            postcard.greenChannel();
        } else if (meta.getType() == RouteType.FRAGMENT) {
            postcard.greenChannel();
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    /** Walks the class path entry (directory or jar) that holds the app's classes. */
    private static void scan(ClassLoader loader) {
        // Finds routes by reading the app's compiled classes in the directory or jar that holds
        // this class; the library instead loads the route classes that its annotation processor
        // generates at build time.
        String self = LogisticsCenter.class.getName().replace('.', '/') + ".class";
        URL url = loader.getResource(self);
        try {
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        readClass(jar.getInputStream(entry), entry.getName(), loader);
                    }
                }
            } else {
                String path = new File(url.toURI()).getPath();
                walk(new File(path.substring(0, path.length() - self.length())), loader);
            }
        } catch (Exception e) {
            Log.e(TAG, "Route scan failed", e);
        }
    }

    private static void walk(File dir, ClassLoader loader) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, loader);
            } else if (file.getName().endsWith(".class")) {
                readClass(new FileInputStream(file), file.getPath(), loader);
            }
        }
    }

    /** A class file that cannot be read is skipped. */
    private static void readClass(InputStream stream, String name, ClassLoader loader) {
        try (InputStream in = stream) {
            read(in, loader);
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w(TAG, "Skipped " + name, e);
        }
    }

    /** Reads one class file far enough to find its class-level @Route or @Interceptor. */
    private static void read(InputStream in, ClassLoader loader) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(in));
        data.readInt();
        data.readInt();
        int count = data.readUnsignedShort();
        Object[] pool = new Object[count];
        boolean annotated = false;
        for (int i = 1; i < count; i++) {
            int tag = data.readUnsignedByte();
            switch (tag) {
                case 1:
                    pool[i] = data.readUTF();
                    annotated |= ROUTE.equals(pool[i]) || INTERCEPTOR.equals(pool[i]);
                    break;
                case 3:
                    pool[i] = data.readInt();
                    break;
                case 5:
                case 6:
                    data.readLong();
                    i++;
                    break;
                case 7:
                case 8:
                case 16:
                case 19:
                case 20:
                    pool[i] = data.readUnsignedShort();
                    break;
                case 15:
                    data.readUnsignedByte();
                    data.readUnsignedShort();
                    break;
                default:
                    data.readInt();
            }
        }
        if (!annotated) {
            return;
        }
        data.readUnsignedShort();
        String className = ((String) pool[(Integer) pool[data.readUnsignedShort()]]).replace('/', '.');
        data.readUnsignedShort();
        data.skipBytes(2 * data.readUnsignedShort());
        for (int members = 0; members < 2; members++) {
            for (int n = data.readUnsignedShort(); n > 0; n--) {
                data.skipBytes(6);
                skipAttributes(data);
            }
        }
        for (int n = data.readUnsignedShort(); n > 0; n--) {
            String name = (String) pool[data.readUnsignedShort()];
            int length = data.readInt();
            if (!name.endsWith("Annotations")) {
                data.skipBytes(length);
                continue;
            }
            for (int a = data.readUnsignedShort(); a > 0; a--) {
                Map<String, Object> values = annotation(data, pool);
                if (ROUTE.equals(values.get(""))) {
                    addRoute(className, values, loader);
                } else if (INTERCEPTOR.equals(values.get(""))) {
                    RouteMeta meta = new RouteMeta();
                    meta.setDestination(load(className, loader));
                    meta.setPriority((Integer) valueOrDefault(values, "priority", Interceptor.class));
                    interceptorMetas.add(meta);
                }
            }
        }
    }

    private static void addRoute(String className, Map<String, Object> values, ClassLoader loader) {
        Class<?> type = load(className, loader);
        RouteType routeType = IProvider.class.isAssignableFrom(type) ? RouteType.PROVIDER
                : Activity.class.isAssignableFrom(type) ? RouteType.ACTIVITY
                : Fragment.class.isAssignableFrom(type) ? RouteType.FRAGMENT : RouteType.UNKNOWN;
        RouteMeta meta = new RouteMeta();
        meta.setPath((String) values.get("path"));
        meta.setType(routeType);
        meta.setDestination(type);
        meta.setExtra((Integer) valueOrDefault(values, "extras", Route.class));
        meta.setPriority((Integer) valueOrDefault(values, "priority", Route.class));
        routes.put(meta.getPath(), meta);
    }

    /** A value left out of the class file is the annotation's declared default. */
    private static Object valueOrDefault(Map<String, Object> values, String name, Class<?> annotation) {
        try {
            return values.containsKey(name) ? values.get(name) : annotation.getMethod(name).getDefaultValue();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> load(String className, ClassLoader loader) {
        try {
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void skipAttributes(DataInputStream data) throws IOException {
        for (int n = data.readUnsignedShort(); n > 0; n--) {
            data.skipBytes(2);
            data.skipBytes(data.readInt());
        }
    }

    /** Returns the annotation's constant elements by name, with its type under "". */
    private static Map<String, Object> annotation(DataInputStream data, Object[] pool) throws IOException {
        Map<String, Object> values = new HashMap<>();
        values.put("", pool[data.readUnsignedShort()]);
        for (int n = data.readUnsignedShort(); n > 0; n--) {
            String name = (String) pool[data.readUnsignedShort()];
            values.put(name, elementValue(data, pool));
        }
        return values;
    }

    private static Object elementValue(DataInputStream data, Object[] pool) throws IOException {
        int tag = data.readUnsignedByte();
        switch (tag) {
            case 'e':
                data.readInt();
                return null;
            case '@':
                return annotation(data, pool);
            case '[':
                for (int n = data.readUnsignedShort(); n > 0; n--) {
                    elementValue(data, pool);
                }
                return null;
            default:
                return pool[data.readUnsignedShort()];
        }
    }
}

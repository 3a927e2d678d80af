/*
 * Attributes a native crash to a registered report config and records it, and also provides
 * reflection, hashing and file helpers. reportNativeCrash captures the stack of the thread named
 * by cid and picks the first config whose paths appear in that stack. It then gathers stacks of
 * other threads whose names match a fixed list and hands the JSON to MapLog, either as a report or
 * as a saved crash. The file helpers create parent directories and target files before writing,
 * copy in 1 KB chunks, and extract .so entries from a zip into the directory a LibPathResolver
 * gives.
 */
package app.crashreport.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.text.StringUtils;
import app.util.AppUtils;
import app.core.Md5KtKt;
import org.json.JSONObject;
import org.json.JSONArray;

public class ReportUtils {

    public static final class ReportUtilsHolder {
        public static ReportUtils singleton = new ReportUtils();
    }

    /**
     * Returns false when autoSend is on and no config matched, or when the JSON is empty;
     * otherwise it returns true, even if MapLog throws. With a null cid the crash stack stays "",
     * so no config can match: with autoSend true the method returns false at once, and with
     * autoSend false the crash is saved under info.
     */
    public final boolean reportNativeCrash(Context context, String tid, String cid, List<ReportConfig> keys,
                              boolean autoSend, ReportConfig info) {
        // Stack of the first thread whose name matches cid; null if none matches.
        String stack = "";
        if (cid != null) {
            stack = null;
            Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
            Iterator<Thread> iterator = threadSet.iterator();
            while (iterator.hasNext()) {
                Thread thread = iterator.next();
                // Names match in either direction, so cid "GLThread-12" matches a thread named
                // "GLThread" and cid "GL" matches one too. stack stays null if no thread matches.
                if (thread != null && !TextUtils.isEmpty(thread.getName()) && (cid.contains(thread.getName()) || thread.getName().contains(cid))) {
                    StackTraceElement[] stacks = thread.getStackTrace();
                    if (stacks != null) {
                        StringBuffer st = new StringBuffer();
                        for (StackTraceElement stackTraceElement : stacks) {
                            st.append("at ").append(stackTraceElement).append("<br />");
                        }
                        stack = st.toString();
                    } else {
                        stack = "";
                    }
                    break;
                }
            }
        }

        ReportConfig currentKey = null;
        if (!TextUtils.isEmpty(stack)) {
            // Configs are tried in list order, and the first config with a non-empty path that
            // occurs as a substring of the stack wins; for example, path "libfoo" matches a frame
            // "at com.x.libfoo.Bar".
            search:
            for (int i = 0; keys != null && i < keys.size(); ++i) {
                ReportConfig key = keys.get(i);
                if (key == null) {
                    continue;
                }

                String[] paths = key.getPaths();
                for (int j = 0; j < paths.length; j++) {
                    if (TextUtils.isEmpty(paths[j]) || !stack.contains(paths[j])) {
                        continue;
                    }
                    currentKey = key;
                    break search;
                }
            }
        }

        // With autoSend on, only crashes traced to a config are kept. With it off, unmatched
        // crashes are still saved below under the caller's info.
        if (autoSend == true && currentKey == null) {
            return false;
        }

        // The crash text is tid, an HTML line break, then the matched stack.
        String c = StringUtils.concatTriple(tid, "<br />", stack);
        // A null cid becomes "" so the equals check below cannot throw; the crashing thread itself
        // is left out of the back stacks.
        cid = cid == null ? "" : cid;
        Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
        Iterator<Thread> iterator = threadSet.iterator();
        String[] ts = {
            "AMapPboRenderThread", "GLThread", "AMapGlRenderThread", "AMapThreadUtil", "GNaviMap", "main"
        };
        JSONArray bs = new JSONArray();
        while (iterator.hasNext()) {
            Thread thread = iterator.next();
            if (thread == null) {
                continue;
            }

            if (cid.equals(thread.getName())) {
                continue;
            }

            // Each of the 6 watched names is tested on its own with the same two-way containment,
            // so a thread gets one entry per name it matches: a thread named "Thread" is contained
            // in three names and is added three times.
            for (int i = 0; i < 6; i++) {
                String tt = ts[i];
                String t = thread.getName();
                if (!TextUtils.isEmpty(tt) && !TextUtils.isEmpty(t) && (tt.contains(t) || t.contains(tt))
                    && buildThreadInfo(thread) != null) {
                    JSONObject threadInfo = buildThreadInfo(thread);
                    bs.put(threadInfo);
                }
            }
        }

        JSONObject j = new JSONObject();
        try {
            j.put("crashStack", c);
            j.put("backStacks", bs);
        } catch (Throwable e) {
            // ignore
        }
        String ano = j.toString();
        if (TextUtils.isEmpty(ano)) {
            return false;
        }

        try {
            // By this point currentKey can be null only when autoSend is false, so this branch
            // reports against the matched config and the else branch saves under the caller's
            // config.
            if (autoSend == true || currentKey != null) {
                MapLog.reportCrash(context, currentKey, ano, "NATIVE_CRASH_CLS_NAME", "NATIVE_CRASH_MHD_NAME");
            } else {
                MapLog.saveCrash(context, info, ano, "NATIVE_APP_CRASH_CLS_NAME", "NATIVE_CRASH_MHD_NAME");
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return true;
    }

    /**
     * Returns null only for a null thread or a null stack trace. Otherwise it returns JSON with
     * the id, name, group and frames joined by HTML breaks, which can be partial if a put fails.
     */
    public static JSONObject buildThreadInfo(Thread thread) {
        if (thread == null || thread.getStackTrace() == null) {
            return null;
        }

        StackTraceElement[] s = thread.getStackTrace();
        JSONObject j = new JSONObject();
        try {
            j.put("threadId", thread.getId());
            j.put("threadName", thread.getName());
            j.put("threadGroup", thread.getThreadGroup());
            StringBuffer sb = new StringBuffer();

            for (StackTraceElement j2 : s) {
                sb.append(j2).append("<br />");
            }
            j.put("stacks", sb.toString());

        } catch (Throwable e) {
            // ignore
        }
        return j;
    }

    public static boolean fileExists(String path) {
        if (new File(path).exists()) {
            return true;
        }
        return false;
    }

    /**
     * The context's path prefix from PathUtils is prepended before hashing, so the result depends
     * on that prefix; without a context the bare string is hashed.
     */
    public static String hashWithContext(Context context, String str) {
        if (context == null) {
            return Md5KtKt.md5(str, null);
        }

        String param = PathUtils.getPathPrefix(context) + str;

        return Md5KtKt.md5(param, null);
    }

    /**
     * False for an empty hash or path; otherwise the hash string is compared with equals against
     * AppUtils.getFileMd5 of the file.
     */
    public static boolean checkHash(String hash, String path) {
        if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(path)) {
            return false;
        }

        fileExists(path);
        return hash.equals(AppUtils.getFileMd5(path));
    }

    /**
     * Prepends data to an object's array field. The new array has the current array's component
     * type and length cur.length + data.length: 2 new and 3 old elements give 5, with the new ones
     * at 0 and 1. Elements of data must fit that component type, or arraycopy throws
     * ArrayStoreException.
     */
    public static void appendArray(Object obj, String fieldName, Object[] data)
        throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(obj, fieldName);

        // current array
        Object[] cur = (Object[]) field.get(obj);

        // new array
        Object[] ob = (Object[]) Array.newInstance(cur.getClass().getComponentType(), cur.length + data.length);

        // Insert these elements before others.
        System.arraycopy(data, 0, ob, 0, data.length);
        System.arraycopy(cur, 0, ob, data.length, cur.length);
        field.set(obj, ob);
    }

    /**
     * Walks from the instance's class up through its superclasses and returns the first declared
     * field with that name, made accessible; a subclass field hides a parent field of the same
     * name. Throws NoSuchFieldException naming the field and the class when no class in the chain
     * declares it.
     */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                return field;
            } catch (NoSuchFieldException e) {
                // ignore and search next
            }
        }

        throw new NoSuchFieldException(StringUtils.newBuilderFromTriple("Field ", name, " not found in ")
            .append(instance.getClass()).toString());
    }

    /**
     * Uses the same superclass walk for methods, matching the name and exact parameter types
     * through getDeclaredMethod. Methods declared only in interfaces are not found.
     */
    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }

                return method;
            } catch (NoSuchMethodException e) {
                // ignore and search next
            }
        }

        throw new NoSuchMethodException(StringUtils.newBuilderFromTriple("Method ", name, " with parameters ")
            .append(Arrays.asList(parameterTypes)).append(" not found in ").append(instance.getClass()).toString());
    }

    /**
     * A missing path is ignored; for a directory, the result is whatever deleteRecursive leaves.
     */
    public static void deleteIfExists(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }

        deleteRecursive(f);
    }

    /**
     * Deletes every file under a directory and recurses into subdirectories, but the directory
     * passed in and each subdirectory are emptied and left in place; only a non-directory argument
     * is itself deleted. A null listing leaves the directory untouched, and failed deletes are
     * ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] fileList = fileOrDirectory.listFiles();
            if (fileList == null) {
                return;
            }

            for (int i = 0; i < fileList.length; ++i) {
                if (fileList[i].isDirectory()) {
                    deleteRecursive(fileList[i]);
                } else {
                    fileList[i].delete();
                }

            }
        } else {
            fileOrDirectory.delete();
        }
    }

    /**
     * Does nothing if the source is missing. prepareFile first creates the target's parent
     * directories and an empty target, then bytes are copied in 1024-byte chunks. Errors during
     * the copy are swallowed.
     */
    public static void copyFile(String fromPath, String toPath) {
        if (!fileExists(fromPath)) {
            return;
        }

        InputStream fis = null;
        OutputStream fos = null;
        try {
            File fromFile = new File(fromPath);
            File toFile = new File(toPath);
            prepareFile(toFile.getAbsolutePath());
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);

            byte[] bf = new byte[1024];
            int i;
            while ((i = fis.read(bf)) > 0) {
                fos.write(bf, 0, i);
            }
            fos.flush();
        } catch (Throwable ignored) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns at once if the zip is missing. Each entry ending in ".so" is renamed by
     * LibPathResolver.getLibName and written under resolver.getLibDir(), and other entries are
     * skipped. A name that cannot be resolved throws SoFileException; the catch prints it, which
     * ends extraction with the earlier libraries already written.
     */
    public static void extractNativeLibs(String zipFilePath, LibPathResolver resolver) {
        FileInputStream fi = null;
        ZipInputStream zin = null;

        File skip = new File(zipFilePath);
        if (!skip.exists()) {
            return;
        }

        int BUFFER = 1024;
        byte[] buffer = new byte[BUFFER];
        try {
            fi = new FileInputStream(zipFilePath);
            zin = new ZipInputStream(fi);

            ZipEntry zipEntry = null;
            while ((zipEntry = zin.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                boolean isLib = fileName != null && fileName.endsWith(".so");
                if (isLib) {
                    String libName = LibPathResolver.getLibName(resolver.libConfig, fileName);
                    if (TextUtils.isEmpty(libName)) {
                        throw new SoFileException("Wrong so file name");
                    }

                    PathBuilder libPath = resolver.libPath;
                    // resolver.libPath is a shared PathBuilder reset to the library directory
                    // before each append, so names do not pile up across entries.
                    libPath.path = resolver.getLibDir();
                    libPath.append(libName);
                    File targetFile = new File(libPath.path);
                    File parentFile = new File(targetFile.getParent());
                    parentFile.mkdirs();
                    ensureFile(targetFile);
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    try {
                        int length = 0;
                        // Reads from zin stop at the end of the current entry, so each library
                        // file gets only its own bytes.
                        while ((length = zin.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                    } finally {
                        fos.close();
                    }
                }
                zin.closeEntry();
            }
            zin.closeEntry();
            zin.close();
            fi.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                zin.closeEntry();
                zin.close();
                fi.close();
            } catch (Throwable ignored) {
            }
        }
    }

    // File

    public static void prepareFile(String absolutPath) throws IOException {
        // An empty path is ignored; otherwise the parent directory is made first, then the file
        // itself as an empty file if it is absent.
        if (TextUtils.isEmpty(absolutPath)) {
            return;
        }

        File dstParentDir = new File(absolutPath).getParentFile();
        ensureDirectory(dstParentDir.getAbsolutePath());
        File dstFile = new File(absolutPath);
        ensureFile(dstFile);
    }

    /**
     * An existing directory is left as is, and mkdirs also creates missing parents. A
     * non-directory at the path is deleted and replaced by a directory.
     */
    public static void ensureDirectory(String absolutePath) {
        if (TextUtils.isEmpty(absolutePath)) {
            return;
        }

        File dir = new File(absolutePath);
        if (dir.exists() && dir.isDirectory()) {
            return;
        }

        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }
    }

    /**
     * An existing regular file is kept. Otherwise a file is created, after deleting whatever is at
     * the path, which works for a directory only if it is empty. createNewFile throws IOException
     * when the parent directory does not exist.
     */
    public static void ensureFile(File file) throws IOException {
        if (file.exists() && file.isFile()) {
            return;
        }

        if (!file.exists()) {
            file.createNewFile();
        } else if (file.exists() && !file.isFile()) {
            file.delete();
            file.createNewFile();
        }
    }

    /**
     * Deletes a single file or empty directory at the path and ignores the result of delete.
     */
    public static void removeFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        file.delete();
    }

}

/*
 * Manages a downloadable dex patch for one LoadConfig; getInstance keeps one loader per config key
 * in a static map. updateModule compares a remote ModuleConfig with the persisted ModuleRecord,
 * saves changed switches, and starts a DownloadTask when no record exists or a newer compatible
 * module is offered. loadModule later checks the stored record, its MD5, pending state and
 * installed library, then copies the download and injects the dex into the app's PathClassLoader.
 * Once a load fails, the volatile loadFailed flag makes later loadModule calls return false at
 * once. createInstance builds objects reflectively through the context class loader, which can see
 * patch classes after a load.
 */
package app.crashreport.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import storage.prefs.SharedStore;

public class DexPatchLoader {

    public LoadConfig config;
    /**
     * Starts at -1; loadModule sets it to 1 after any unsuccessful attempt and then short-circuits
     * on that value.
     */
    public volatile int loadFailed = -1;

    public static final class CacheHolder {
        public static Map<String, DexPatchLoader> instances = new HashMap<>();
    }

    /**
     * Private constructors are reachable through setAccessible; a missing class returns null
     * without logging, any other failure is logged, and every failure path returns null.
     */
    public Object createInstance(Context context, String className, Class[] parameterTypes, Object[] args) {
        try {
            Class clazz = context.getClassLoader().loadClass(className);
            if (clazz != null) {
                Constructor declaredConstructor = clazz.getDeclaredConstructor(parameterTypes);
                declaredConstructor.setAccessible(true);
                return declaredConstructor.newInstance(args);
            }
        } catch (ClassNotFoundException e) {
        } catch (Throwable t) {
            MapLog.logException(t, "po", "tt");
        }
        return null;
    }

    /**
     * forceUpdate is carried into both ModuleInfo and ModuleSource, and ready is handed to the
     * DownloadTask before it starts.
     */
    public void updateModule(Context context, ModuleConfig moduleConfig, boolean forceUpdate, boolean ready) {
        String assetsMd5 = "";
        if (moduleConfig == null) {
            return;
        }
        boolean enabled = moduleConfig.enabled;
        boolean dynamicEnabled = moduleConfig.dynamicEnabled;
        ModuleRecord record = ModuleRecord.read(context, this.config);
        ModuleInfo moduleInfo = new ModuleInfo(moduleConfig.name, moduleConfig.version, moduleConfig.checkEnabled, forceUpdate);
        boolean needUpdate = false;
        if (record != null) {
            // Copies the remote enabled and dynamic switches into the stored record, writing it
            // back only when at least one differed.
            boolean changed = false;
            if (enabled != record.enabled) {
                record.enabled = enabled;
                changed = true;
            }
            if (dynamicEnabled != record.dynamicEnabled) {
                record.dynamicEnabled = dynamicEnabled;
                changed = true;
            }
            if (changed) {
                record.save(context, this.config);
            }
            // For example, with config version 1.0 equal to its base, a compatible offered module
            // 1.1 and an installed record at 1.0, every test passes and a download follows; an
            // offered 1.0 fails the newer-than-config test.
            if (this.config != null) {
                if (!record.enabled) {
                    recordState(context);
                } else if (record.dynamicEnabled && this.config.version.equals(this.config.getBaseVersion()) && moduleInfo.isValid()
                        && Validator.isCompatible(moduleInfo.sdkVersion, this.config.version)
                        && Validator.compareVersion(moduleInfo.moduleVersion, this.config.version) > 0
                        && (!record.isValid(context) || Validator.compareVersion(moduleInfo.moduleVersion, record.moduleInfo.moduleVersion) > 0)) {
                    // a newer module than the installed one is available
                    needUpdate = true;
                }
            }
        } else {
            // With no stored record, the version checks are skipped entirely and a download is
            // attempted.
            needUpdate = true;
        }
        if (!needUpdate) {
            return;
        }
        if (!TextUtils.isEmpty(moduleConfig.name) && !TextUtils.isEmpty(moduleConfig.storeName)) {
            // When DownloadTask.shouldDownload reports true for this config, the method stops
            // without starting a download.
            if (DownloadTask.shouldDownload(this.config)) {
                return;
            }
            ReportCore.Holder.INSTANCE.init(context);
            ReportCore instance = ReportCore.Holder.INSTANCE;
            // A module with this name and version already held in ReportCore's pending store is
            // not downloaded again.
            if (instance.pendingStore.contains(instance.storage, moduleInfo.name, moduleInfo.moduleVersion)) {
                return;
            }
            ModuleSource source = new ModuleSource(moduleConfig.name, moduleConfig.getFilePath(context), "", moduleConfig.checkEnabled, forceUpdate);
            String appVersion = AppVersion.get(context);
            String soMd5 = "";
            try {
                // A failed read leaves the MD5 value empty rather than aborting the update.
                soMd5 = new SharedStore(moduleConfig.storeName).forVersion(appVersion).getString("so_md5_vals", "");
            } catch (Throwable t) {
            }
            AppInfo info = new AppInfo(moduleInfo.name, moduleInfo.sdkVersion, moduleInfo.moduleVersion, soMd5);
            String filePath = moduleConfig.getFilePath(context);
            String currentVersion = AppVersion.get(context);
            try {
                assetsMd5 = new SharedStore(moduleConfig.storeName).forVersion(currentVersion).getString("assetsmd5", "");
            } catch (Throwable t) {
            }
            ModuleRecord newRecord = new ModuleRecord(source, info, filePath, assetsMd5, false, moduleConfig.enabled, moduleConfig.dynamicEnabled, AppVersion.get(context));
            if (record != null) {
                // Keeps the previous record's status so a fresh download record does not reset it.
                newRecord.status = record.status;
            }
            // The download uses the module's own loadConfig, not this loader's config.
            DownloadTask downloadTask = new DownloadTask(context, moduleInfo, newRecord, moduleConfig.loadConfig);
            downloadTask.ready = ready;
            downloadTask.start();
        }
    }

    /**
     * Returns true only when the dex was injected into the class loader; every other path sets
     * loadFailed.
     */
    public boolean loadModule(Context context) {
        boolean loaded = false;
        if (this.loadFailed == 1) {
            return false;
        }
        ModuleRecord record = ModuleRecord.read(context, this.config);
        if (record != null && record.moduleInfo != null && EnvChecker.isSupported(context)) {
            boolean canLoad;
            // Loading requires both versions present and equal, a valid enabled and dynamic
            // record, an SDK version equal to the config version and a module version above it.
            // For example, config 2.0 with record SDK 2.0 and module 2.1 passes, while module 2.0
            // gives compareVersion 0 and is rejected.
            if (this.config == null || TextUtils.isEmpty(this.config.getBaseVersion()) || TextUtils.isEmpty(this.config.version)) {
                canLoad = false;
            } else if (!this.config.version.equals(this.config.getBaseVersion()) || !record.isValid(context)) {
                canLoad = false;
            } else if (!record.enabled) {
                recordState(context);
                canLoad = false;
            } else if (!record.dynamicEnabled || TextUtils.isEmpty(record.moduleInfo.sdkVersion) || TextUtils.isEmpty(record.moduleInfo.moduleVersion) || Validator.compareVersion(this.config.version, record.moduleInfo.sdkVersion) != 0 || Validator.compareVersion(this.config.version, record.moduleInfo.moduleVersion) >= 0) {
                canLoad = false;
            } else {
                canLoad = true;
            }
            if (!canLoad) {
                // A record that fails any check is removed, so the next updateModule sees no
                // record and downloads again.
                ModuleRecord.clear(context, this.config);
            } else {
                DexPaths dexPaths = new DexPaths(context, this.config);
                String dexPath = dexPaths.getDexPath();
                String optimizedDir = dexPaths.getOptimizedDir();
                if (!record.enabled && !DownloadTask.shouldDownload(this.config)) {
                    ModuleCleaner.clean(context, this.config);
                }
                boolean md5Matches = false;
                // With checkEnabled false, md5Matches stays false, so nothing is loaded or cleaned
                // and the attempt counts as failed.
                if (record.checkEnabled && record.isValid(context) && record.enabled && record.dynamicEnabled) {
                    // The stored MD5 must match the file at the dex path that will be injected.
                    md5Matches = record.md5.equals(AppUtils.getFileMd5(dexPath));
                }
                if (md5Matches && !DownloadTask.shouldDownload(this.config)) {
                    ReportCore.Holder.INSTANCE.init(context);
                    ReportCore instance = ReportCore.Holder.INSTANCE;
                    ModuleInfo moduleInfo = record.moduleInfo;
                    // A module still pending in ReportCore is cleaned up instead of loaded.
                    if (!instance.checkPending(moduleInfo.name, moduleInfo.moduleVersion)) {
                        boolean installed;
                        // A record written under a different app version counts as not installed,
                        // and the module is cleaned.
                        if (context != null && AppVersion.get(context).equals(record.appVersion)) {
                            if (!record.isValid(context)) {
                                ModuleRecord.clear(context, this.config);
                            }
                            // Without a library record, the dex alone counts as installed;
                            // otherwise the library must be present at the lazily created shared
                            // LibraryPaths.
                            if (record.libraryRecord == null) {
                                installed = true;
                            } else {
                                if (LibraryPaths.instance == null) {
                                    LibraryPaths.instance = new LibraryPaths(context, this.config);
                                }
                                installed = record.libraryRecord.isInstalledAt(LibraryPaths.instance);
                            }
                        } else {
                            installed = false;
                        }
                        if (installed) {
                            if (InstalledDexPaths.instance == null) {
                                InstalledDexPaths.instance = new InstalledDexPaths(context, this.config);
                            }
                            InstalledDexPaths installedPaths = InstalledDexPaths.instance;
                            // The downloaded file is copied to the installed dex path first; if
                            // the copy fails, the module is cleaned.
                            if (ReportUtils.copyFile(record.getDownloadPath(), installedPaths.getDexPath())) {
                                // The optimized directory is created if needed and emptied before
                                // the class loader optimizes into it.
                                ReportUtils.ensureDir(optimizedDir);
                                ReportUtils.cleanDir(optimizedDir);
                                List<File> dexFiles = new ArrayList<>();
                                dexFiles.add(new File(dexPath));
                                File file = new File(optimizedDir);
                                context.getApplicationContext();
                                PathClassLoader pathClassLoader = (PathClassLoader) context.getClassLoader();
                                try {
                                    // adds the patch dex to the app's class loader
                                    if (!dexFiles.isEmpty()) {
                                        // API 23 and above take a separate installer path from
                                        // older releases.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            AppUtils.installDexV23(pathClassLoader, dexFiles, file);
                                        } else {
                                            int sdkInt = Build.VERSION.SDK_INT;
                                            AppUtils.installDex(pathClassLoader, dexFiles, file);
                                        }
                                    }
                                    loaded = true;
                                } catch (Throwable t) {
                                    MapLog.logException(t, "po", "di");
                                }
                            } else {
                                ModuleCleaner.clean(context, this.config);
                            }
                        } else {
                            ModuleCleaner.clean(context, this.config);
                        }
                    } else {
                        ModuleCleaner.clean(context, this.config);
                    }
                }
            }
        }
        if (!loaded) {
            this.loadFailed = 1;
        }
        return loaded;
    }

    public DexPatchLoader(LoadConfig loadConfig) {
        this.config = loadConfig;
    }

    /**
     * The first config seen for a key is the one kept; later calls with the same key return that
     * loader even when given a different LoadConfig object.
     */
    public static DexPatchLoader getInstance(LoadConfig loadConfig) {
        if (CacheHolder.instances.get(loadConfig.getKey()) == null) {
            CacheHolder.instances.put(loadConfig.getKey(), new DexPatchLoader(loadConfig));
        }
        return (DexPatchLoader) CacheHolder.instances.get(loadConfig.getKey());
    }

    /**
     * Called whenever the stored record is disabled, from both updateModule and loadModule.
     */
    public final void recordState(Context context) {
        new StateRecorder().record(context, this.config);
    }
}

/*
 * Keeps one registry of module initializers for the process and drives them through three phases.
 * initModuleAhead loads each class named in ModuleLifecycleReflexs.initModuleNames by reflection,
 * runs its early hook and records it. initModuleAsWork and initModuleLow then walk only the
 * recorded modules, so they must come after initModuleAhead or they find nothing to run. Every
 * phase hands the same application and process flag straight through to the modules.
 */
package com.jaldanix.base.config;

import android.app.Application;

import com.jaldanix.base.base.IModuleInit;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.Utils;

public class ModuleLifecycleConfig {

    //静态内部类的单例，在使用时才会被初始化
    private static class SingletonHolder {
        //静态初始化器，由JVM来保证线程安全
        public static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Keyed by class name, so a name listed twice keeps only its last instance. HashMap iteration
     * order, not list order, decides the order of the later phases.
     */
    private Map<String, IModuleInit> allModule;

    private ModuleLifecycleConfig() {
        allModule = new HashMap<>();
    }

    public void initModuleAhead(@Nullable Application application, boolean isMainProcess) {

        for (String moduleImplName : ModuleLifecycleReflexs.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleImplName);
                IModuleInit init = (IModuleInit) clazz.newInstance();
                init.onInitAhead(application, isMainProcess);
                // Stored only after onInitAhead returns, so a class that fails to load or
                // construct is skipped by the later phases.
                allModule.put(moduleImplName, init);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    // 后台任务执行后，其结果交给主线程处理
    public void initModuleAsWork(@Nullable Application application, boolean isMainProcess) {

        for (Map.Entry<String, IModuleInit> entry : allModule.entrySet()) {
            IModuleInit init = entry.getValue();
            // runBackground runs on the caller's thread, one module after another; only its
            // follow-up is posted with the result.
            Object result = init.runBackground(application, isMainProcess);
            Utils.getHandler().post(() -> init.runMainAfterBackground(application, isMainProcess, result));
        }
    }

    // 低优先级的操作，在这里
    public void initModuleLow(@Nullable Application application, boolean isMainProcess) {

        for (Map.Entry<String, IModuleInit> entry : allModule.entrySet()) {
            IModuleInit init = entry.getValue();
            init.onInitLow(application, isMainProcess);
        }
    }


}

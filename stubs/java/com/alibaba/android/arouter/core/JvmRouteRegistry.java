package com.alibaba.android.arouter.core;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stand-in for the arouter-register Gradle plugin: replaces ARouter's dex scanning (or the arouter-register Gradle plugin) on the JVM.
 * Lives in ARouter's own package so it can fill the package-private {@link Warehouse}
 * before {@link ARouter#init} runs (init's afterInit() needs the built-in
 * "/arouter/service/interceptor" route from module "arouterapi").
 */
public final class JvmRouteRegistry {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    private static Application initializedFor;

    private JvmRouteRegistry() {
    }

    /**
     * Call from Application.onCreate() instead of ARouter.init(app).
     *
     * @param modules the AROUTER_MODULE_NAME values of the app's modules (arouter-api's own "arouterapi" is added)
     */
    public static synchronized void init(Application app, String... modules) {
        if (initializedFor == app) {
            return;
        }
        if (initializedFor != null) {
            // Same JVM, new Application (every Robolectric test makes one): ARouter keeps static state,
            // so start over to give it the current Application as context.
            ARouter.getInstance().destroy();
        }
        Warehouse.clear(); // interceptorsIndex refuses a second entry with the same priority
        load("arouterapi");
        // Only the listed modules are loaded, unlike ARouter, which finds every routes class in
        // the dex itself.
        for (String module : modules) {
            load(module);
        }
        ARouter.init(app);
        initializedFor = app;
    }

    private static void load(String module) {
        Object root = newInstance(ROUTES + "Root$$" + module);
        if (root != null) {
            ((IRouteRoot) root).loadInto(Warehouse.groupsIndex);
        }
        Object providers = newInstance(ROUTES + "Providers$$" + module);
        if (providers != null) {
            ((IProviderGroup) providers).loadInto(Warehouse.providersIndex);
        }
        Object interceptors = newInstance(ROUTES + "Interceptors$$" + module);
        if (interceptors != null) {
            ((IInterceptorGroup) interceptors).loadInto(Warehouse.interceptorsIndex);
        }
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + className, e);
        }
    }
}

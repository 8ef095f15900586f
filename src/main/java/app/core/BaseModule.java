/*
 * Abstract Glide app module base that supplies no request-manager factory by default and makes
 * each subclass declare its set of model classes.
 */
package app.core;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;

import java.util.Set;

public abstract class BaseModule extends AppGlideModule {
    public RequestManagerFactory getRequestManagerFactory() {
        return null;
    }
    public abstract Set<Class<?>> getModelClasses();
}

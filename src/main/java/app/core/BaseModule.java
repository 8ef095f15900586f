package app.core;

import core.config.BaseConfig;
import core.resource.options.ResourceOptions;

import java.util.Set;

public abstract class BaseModule extends BaseConfig {
    public ResourceOptions getOptions() {
        return null;
    }
    public abstract Set<Class<?>> getModelClasses();
}

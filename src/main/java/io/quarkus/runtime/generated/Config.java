package io.quarkus.runtime.generated;

import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The run-time config roots of this application, filled from the run-time configuration
 * (application.properties, system properties, environment). The start calls readConfig once,
 * before any task runs.
 */
public class Config {
    public static ThreadPoolConfig ThreadPoolConfig;
    public static ShutdownConfig ShutdownConfig;

    public static void readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        // Each root is read under the prefix its class name gives, with the defaults its
        // @ConfigItems declare: ThreadPoolConfig under quarkus.thread-pool, ShutdownConfig under
        // quarkus.shutdown.
        ThreadPoolConfig = fill(new ThreadPoolConfig());
        ShutdownConfig = fill(new ShutdownConfig());
    }

    public static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}

package io.quarkus.runtime.generated;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.RelocateConfigSourceInterceptor;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The run-time config roots of this application, filled from the run-time configuration
 * (application.properties, system properties, environment). The start calls readConfig once,
 * before any task runs.
 */
public class Config {
    /**
     * Null until readConfig runs, which the start does before any task.
     */
    public static ThreadPoolConfig ThreadPoolConfig;
    public static ShutdownConfig ShutdownConfig;
    public static VertxConfiguration VertxConfiguration;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;

    public static void readConfig() {
        // quarkus-oidc declares the default tenant's properties directly under quarkus.oidc.
        SmallRyeConfig config = ConfigUtils.configBuilder(true).withInterceptors(new RelocateConfigSourceInterceptor(
                name -> name.replace("quarkus.oidc.default-tenant.", "quarkus.oidc."))).build();
        QuarkusConfigFactory.setConfig(config);
        // Registered for the context class loader, so ConfigProvider.getConfig() from code on that
        // loader sees this same config.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        // Each root is read under the prefix its class name gives, with the defaults its
        // @ConfigItems declare: ThreadPoolConfig under quarkus.thread-pool, ShutdownConfig under
        // quarkus.shutdown, VertxConfiguration under quarkus.vertx.
        ThreadPoolConfig = fill(new ThreadPoolConfig());
        ShutdownConfig = fill(new ShutdownConfig());
        VertxConfiguration = fill(new VertxConfiguration());
        OidcConfig = fill(new OidcConfig());
        TlsConfig = fill(new TlsConfig());
    }

    /**
     * Fills the root's fields in place and returns the same object, so one call can build and
     * store it; also used for the build-time roots.
     */
    public static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}

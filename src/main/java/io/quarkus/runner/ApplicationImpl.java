package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks_364299317;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown24485890;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1986214403;
import io.quarkus.deployment.steps.StaticResourcesProcessor$staticInit_1777814589;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_168269452;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector_1463825589;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.vertx.core.Vertx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

/**
 * The start: creates the startup tasks and runs them in order on the Quarkus runtime, which loads
 * this class by the name Application.APP_CLASS_NAME. It also stores the context keys that the
 * tasks read and that the other generated tasks of the full application would store.
 */
public class ApplicationImpl extends Application {
    /**
     * Set once by the static init and shared by doStart, doStop and the test, so values put during
     * static init are still there at runtime.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // As Quarkus.run does, but before this class's static init logs through the JDK's own
        // log manager, which drops what is logged while the JVM stops.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // The startup time printed at the end of doStart counts from here, so reading config and
        // the static tasks are part of it.
        Timing.staticInitStarted();
        // Must come before any task: the Config roots stay null until this runs, and doStart reads
        // VertxConfiguration, OidcConfig and TlsConfig.
        Config.readConfig();
        // Sets up the log handlers from quarkus.log.*, as the application's logging task would.
        LoggingSetupRecorder.handleFailedStart();
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        new SmallRyeContextPropagationRecorder().configureStaticInit(new ArrayList<>(), new ArrayList<>());
        // This application has no templates and no message bundles.
        context.putValue("proxykey76", new QuteRecorder().createContext(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new HashMap<>()));
        context.putValue("proxykey69", new MessageBundleRecorder().createContext(new HashMap<>(), new HashMap<>()));
        // Build-time config roots, here and for basic auth, stand at the defaults that their
        // @ConfigItems declare, as the application's build fixed them.
        context.putValue("proxykey45", new JacksonRecorder().jacksonConfigSupport(Config.fill(new JacksonBuildTimeConfig())));
        // Runs after the three putValue calls above; the test expects synthetic bean suppliers for
        // a QuteContext, a BundleContext and a JacksonConfigSupport.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        new StaticResourcesProcessor$staticInit_1777814589().deploy(context);
    }

    public static void main(String... args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Must come before the runtime synthetic beans, one of which hands back exactly these
        // arguments.
        context.setCommandLineArguments(args);
        // First, because the context propagation task below takes this executor as its default
        // executor service.
        new ThreadPoolSetup$createExecutor_168269452().deploy(context);
        new VertxCoreProcessor$ioThreadDetector_1463825589().deploy(context);
        new SmallRyeContextPropagationProcessor$build1986214403().deploy(context);
        new SecurityProcessor$gatherSecurityChecks_364299317().deploy(context);
        VertxCoreRecorder vertxRecorder = new VertxCoreRecorder();
        // Stored as proxykey20 so the OIDC setup below can read it as a Supplier<Vertx>; that
        // setup must stay after this line. NORMAL matches the "prod" profile printed at the end.
        context.putValue("proxykey20", vertxRecorder.configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), new ArrayList<>()));
        context.putValue("proxykey24", vertxRecorder.bossSupplier());
        context.putValue("proxykey25", vertxRecorder.mainSupplier());
        context.putValue("proxykey35", new HttpSecurityRecorder().setupBasicAuth(Config.fill(new HttpBuildTimeConfig())));
        context.putValue("proxykey37", new OidcRecorder().setup(Config.OidcConfig, (Supplier<Vertx>) context.getValue("proxykey20"), Config.TlsConfig));
        // After every putValue above, since the runtime beans include Vert.x, two event loop
        // groups, basic auth and the OIDC tenant config.
        new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
        // Stored before the shutdown task runs; after stop this filter answers 503.
        context.putValue("proxykey94", new GracefulShutdownFilter());
        new ShutdownListenerBuildStep$setupShutdown24485890().deploy(context);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.11.0.Final", "", "prod", false);
    }

    @Override
    protected void doStop() {
        // Closing the context ends what the tasks started: afterwards the main executor reports
        // isShutdown.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Printed as the application name in the startup line.
        return "security";
    }
}

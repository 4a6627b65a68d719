/*
 * Starts the application once, as Quarkus.run would, then checks each startup task's result where
 * the runtime keeps it: in the shared StartupContext, in ArcRecorder.supplierMap, in the
 * SecurityCheckRecorder storage or in ExecutorRecorder. The fields app, context and SHUTDOWN_LOG
 * are shared by every test. Under MethodOrderer.OrderAnnotation, methods without @Order get
 * JUnit's default order, which is lower than the two explicit orders, so all read-only checks run
 * before the two tests that stop the application. The get helpers start a throwaway HTTP server on
 * a free port and return the response code of one GET request.
 */
package io.quarkus.runner;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AnonymousAuthenticationRequest;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.SecurityCheckStorage;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeContextManagerProvider;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Router;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.*;

/**
 * One test a job: starts the program once, as Quarkus.run would, with known arguments, and reads
 * each task's result where the Quarkus runtime keeps it; the last two tests stop it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    /**
     * Two known arguments, so runtimeSyntheticBeansHoldTheirSuppliers can check that start passes
     * them through to the command-line bean.
     */
    static final String[] ARGS = { "a", "b" };
    static final List<LogRecord> SHUTDOWN_LOG = new ArrayList<>();
    static ApplicationImpl app;
    static StartupContext context;

    @BeforeAll
    static void start() {
        // Collects every record of the shutdown recorder's logger, so the last test can look for a
        // graceful-shutdown failure message.
        Logger.getLogger("io.quarkus.runtime.shutdown.ShutdownRecorder").addHandler(new java.util.logging.Handler() {
            public void publish(LogRecord record) {
                SHUTDOWN_LOG.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        app = new ApplicationImpl();
        // start runs doStart with ARGS, so every runtime task has deployed before any test runs.
        app.start(ARGS);
        context = ApplicationImpl.STARTUP_CONTEXT;
    }

    @Test
    void mainExecutorRunsTasksOnItsWorkers() throws Exception {
        ExecutorService executor = (ExecutorService) context.getValue("proxykey15");
        // The worker-thread name prefix shows the task ran on the executor's own thread and not on
        // the test thread.
        assertTrue(executor.submit(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS).startsWith("executor-thread-"));
        assertSame(executor, ExecutorRecorder.getCurrent());
    }

    @Test
    void ioThreadDetectorTellsEventLoopThreads() throws Exception {
        IOThreadDetector detector = (IOThreadDetector) context.getValue("proxykey17");
        // The JUnit thread is not a Vert.x thread, so the detector must answer false here;
        // runOnContext then asks the same question on an event loop, where the answer must be
        // true.
        assertFalse(detector.isInIOThread());
        CompletableFuture<Boolean> onEventLoop = new CompletableFuture<>();
        vertx().runOnContext(v -> onEventLoop.complete(detector.isInIOThread()));
        assertTrue(onEventLoop.get(10, TimeUnit.SECONDS));
    }

    @Test
    void contextPropagationIsBuiltOnTheMainExecutor() {
        // Context propagation must reuse the main executor rather than build its own, so both
        // lookups return the very same instance.
        assertSame(context.getValue("proxykey15"), SmallRyeContextManagerProvider.instance()
                .getContextManager(Thread.currentThread().getContextClassLoader()).getDefaultExecutorService());
        assertSame(context.getValue("proxykey39"), ArcRecorder.supplierMap
                .get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c"));
    }

    @Test
    void securityTableAnswersEachListedMethodWithItsCheck() throws Exception {
        SecurityCheckStorage storage = SecurityCheckRecorder.getStorage();
        // await().indefinitely() blocks on the provider's asynchronous result; alice is
        // authenticated and holds only the role user.
        SecurityIdentity anonymous = new AnonymousIdentityProvider().authenticate(new AnonymousAuthenticationRequest(), null)
                .await().indefinitely();
        SecurityIdentity alice = QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("alice")).addRole("user").build();
        SecurityCheck denyAll = check(storage, DenyAllInterceptor.class);
        // Deny-all rejects alice as forbidden but the anonymous identity as unauthorized, because
        // the anonymous identity has not logged in.
        assertThrows(ForbiddenException.class, () -> denyAll.apply(alice, null, null));
        assertThrows(UnauthorizedException.class, () -> denyAll.apply(anonymous, null, null));
        SecurityCheck authenticated = check(storage, AuthenticatedInterceptor.class);
        assertThrows(UnauthorizedException.class, () -> authenticated.apply(anonymous, null, null));
        // Returning without an exception is the pass here.
        authenticated.apply(alice, null, null);
        check(storage, PermitAllInterceptor.class).apply(anonymous, null, null);
        SecurityCheck rolesAllowed = check(storage, RolesAllowedInterceptor.class);
        // The role list of this check does not include user, so alice, although authenticated, is
        // forbidden.
        assertThrows(ForbiddenException.class, () -> rolesAllowed.apply(alice, null, null));
        // A method absent from the table gets null, meaning no check applies to it.
        assertNull(storage.getSecurityCheck(Object.class.getMethod("toString")));
    }

    @Test
    void staticResourcesServesListedPathsAndPassesOthersOn() throws Exception {
        Router router = Router.router(vertx());
        // The recorder's consumer installs the static-resource handler on a catch-all route of a
        // fresh router.
        new StaticResourcesRecorder().start().accept(router.route());
        assertEquals(200, get(router, "/favicon.ico"));
        // A path the handler does not serve passes to the next handler; the router has none, so it
        // answers 404.
        assertEquals(404, get(router, "/index.html"));
    }

    @Test
    void staticSyntheticBeansHoldTheirSuppliers() {
        Map<String, Supplier<?>> beans = ArcRecorder.supplierMap;
        assertTrue(beans.get("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c")
                .get() instanceof QuteRecorder.QuteContext);
        assertTrue(beans.get("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c")
                .get() instanceof MessageBundleRecorder.BundleContext);
        assertTrue(beans.get("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c")
                .get() instanceof JacksonConfigSupport);
    }

    @Test
    void runtimeSyntheticBeansHoldTheirSuppliers() {
        Map<String, Supplier<?>> beans = ArcRecorder.supplierMap;
        // The command-line bean's supplier returns the arguments that were given to start.
        assertArrayEquals(ARGS, (String[]) beans.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get());
        assertTrue(beans.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get() instanceof Vertx);
        assertTrue(beans.get("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d").get() instanceof EventLoopGroup);
        assertTrue(beans.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0").get() instanceof EventLoopGroup);
        assertTrue(beans.get("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c")
                .get() instanceof BasicAuthenticationMechanism);
        assertTrue(beans.get("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c")
                .get() instanceof TenantConfigBean);
    }

    @Test
    @Order(Integer.MAX_VALUE - 1)
    void startRunsEveryTaskAndStopEndsIt() {
        assertTrue(app.isStarted());
        app.stop();
        assertFalse(app.isStarted());
        // Stopping closes the StartupContext, and that shuts down the main executor.
        assertTrue(((ExecutorService) context.getValue("proxykey15")).isShutdown());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopTellsTheGracefulShutdownListener() throws Exception {
        // The previous ordered test has already stopped the application, so this call finds it
        // stopped.
        app.stop();
        Vertx vertx = Vertx.vertx();
        try {
            // A separate Vert.x instance serves the filter, so this check does not depend on the
            // application's own instance; after shutdown the filter answers 503 to any request.
            assertEquals(503, get(vertx, (GracefulShutdownFilter) context.getValue("proxykey94"), "/"));
        } finally {
            vertx.close();
        }
        // A failed graceful shutdown would log this message through the shutdown logger captured
        // in start.
        assertTrue(SHUTDOWN_LOG.stream().noneMatch(record -> record.getMessage().contains("Graceful shutdown failed")));
    }

    private static Vertx vertx() {
        // doStart stores the Vert.x supplier under this key; the cast is unchecked.
        return ((Supplier<Vertx>) context.getValue("proxykey20")).get();
    }

    private static SecurityCheck check(SecurityCheckStorage storage, Class<?> interceptor) throws NoSuchMethodException {
        // The table is keyed by method, so each interceptor's intercept(InvocationContext) method
        // is used as the lookup key.
        return storage.getSecurityCheck(interceptor.getMethod("intercept", InvocationContext.class));
    }

    private static int get(Router router, String path) throws Exception {
        // Serves the router on the application's own Vert.x.
        return get(vertx(), router, path);
    }

    private static int get(Vertx vertx, Handler<HttpServerRequest> handler, String path) throws Exception {
        CompletableFuture<HttpServer> listening = new CompletableFuture<>();
        // Port 0 lets the system pick a free port; actualPort then reads the chosen one.
        vertx.createHttpServer().requestHandler(handler).listen(0, "localhost", result -> listening.complete(result.result()));
        HttpServer server = listening.get(10, TimeUnit.SECONDS);
        try {
            // The finally block closes the server even when the request throws.
            return ((HttpURLConnection) new URL("http://localhost:" + server.actualPort() + path).openConnection()).getResponseCode();
        } finally {
            server.close();
        }
    }
}

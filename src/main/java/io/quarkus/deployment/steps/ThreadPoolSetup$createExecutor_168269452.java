/*
 * Creates the application's executor at startup from the generated thread pool config, with the
 * launch mode fixed to NORMAL and the shutdown context taken from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ExecutorRecorder();
        // The executor is stored as proxykey15, which SmallRyeContextPropagationProcessor.build
        // reads, so this task must run before that one.
        context.putValue("proxykey15", ((ExecutorRecorder) slots[0]).setupRunTime(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), Config.ThreadPoolConfig, LaunchMode.NORMAL));
    }
}

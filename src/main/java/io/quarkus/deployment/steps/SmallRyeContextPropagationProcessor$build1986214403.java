/*
 * Sets up context propagation at startup using the executor that ThreadPoolSetup.createExecutor
 * stores under proxykey15, so that task must run first. The same executor is passed twice: once to
 * configure the runtime and once to build a managed executor. That managed executor is saved as
 * proxykey39, where SyntheticBeansProcessor.initRuntime reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1986214403 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime(((ExecutorService) context.getValue("proxykey15")));
        context.putValue("proxykey39", ((SmallRyeContextPropagationRecorder) slots[0]).initializeManagedExecutor(((ExecutorService) context.getValue("proxykey15"))));
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Startup task that registers the shutdown listeners with the runtime shutdown configuration.
 */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The list holds exactly one listener, the value stored earlier under proxykey94; that
        // step must already have run or the list holds null.
        slots[1] = new ArrayList();
        ((Collection) slots[1]).add(context.getValue("proxykey94"));
        // The listeners and config are passed together, so the config read from Config is the one
        // applied to these listeners.
        slots[0] = new ShutdownRecorder();
        ((ShutdownRecorder) slots[0]).setListeners(((List) slots[1]), Config.ShutdownConfig);
    }
}

/*
 * Builds the map of statically initialized objects that back synthetic beans, taking each value
 * from the startup context by its proxy key. The finished map is passed to the ArcRecorder for the
 * static-init phase.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Three entries, keyed like the runtime map by underscored type name plus suffix; the map
        // has to be filled completely before initStaticSupplierBeans is called.
        slots[1] = new HashMap();
        ((Map) slots[1]).put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey76"));
        ((Map) slots[1]).put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey69"));
        ((Map) slots[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey45"));
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initStaticSupplierBeans(((Map) slots[1]));
    }
}

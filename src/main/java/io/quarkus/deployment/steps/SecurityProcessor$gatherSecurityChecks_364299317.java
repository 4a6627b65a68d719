/*
 * Registers security checks for specific methods at startup. One recorder creates the check
 * objects (roles-allowed, permit-all, authenticated and deny-all) and puts each into the startup
 * context under its own key. It then opens a builder, also kept in the context, and binds each
 * target method, named by class, method name and parameter type strings, to one stored check. The
 * builder is finished with create only after every method has been added.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Fourteen slots because deploy_0 uses indices 0 through 13: the recorder sits in 0, the
        // two role arrays in 1 and 2, and a parameter type array in each of 3 to 13.
        deploy_0(context, new Object[14]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // A one-element role array; each rolesAllowed call gets its own array (slots 1 and 2)
        // rather than sharing one instance.
        slots[1] = new String[] {
                ""
        };
        // One recorder instance in slot 0 creates every check and the builder and performs every
        // registration below.
        slots[0] = new SecurityCheckRecorder();
        // Each check goes under a distinct key even when two are of the same kind, so each
        // addMethod below fetches its exact instance by key; for example, proxykey54 is read back
        // only for the RolesAllowedInterceptor constructor.
        context.putValue("proxykey54", ((SecurityCheckRecorder) slots[0]).rolesAllowed((String[]) slots[1]));
        slots[2] = new String[] {
                ""
        };
        context.putValue("proxykey55", ((SecurityCheckRecorder) slots[0]).rolesAllowed((String[]) slots[2]));
        context.putValue("proxykey56", ((SecurityCheckRecorder) slots[0]).permitAll());
        context.putValue("proxykey57", ((SecurityCheckRecorder) slots[0]).permitAll());
        // Five separate authenticated checks are stored under proxykey58 to proxykey62, and each
        // is bound to exactly one method below; for example, proxykey59 goes to UserResource.me.
        context.putValue("proxykey58", ((SecurityCheckRecorder) slots[0]).authenticated());
        context.putValue("proxykey59", ((SecurityCheckRecorder) slots[0]).authenticated());
        context.putValue("proxykey60", ((SecurityCheckRecorder) slots[0]).authenticated());
        context.putValue("proxykey61", ((SecurityCheckRecorder) slots[0]).authenticated());
        context.putValue("proxykey62", ((SecurityCheckRecorder) slots[0]).authenticated());
        // The two deny-all checks go to the DenyAllInterceptor constructor (proxykey63) and to its
        // intercept method (proxykey64).
        context.putValue("proxykey63", ((SecurityCheckRecorder) slots[0]).denyAll());
        context.putValue("proxykey64", ((SecurityCheckRecorder) slots[0]).denyAll());
        // The builder must be in the context before the addMethod calls, because each of them
        // fetches it back by this key.
        context.putValue("proxykey66", ((SecurityCheckRecorder) slots[0]).newBuilder());
        // Parameter types are class-name strings, and an empty array marks a method with no
        // arguments; "<init>" is the JVM name for a constructor, so this entry is the no-argument
        // UserResource constructor.
        slots[3] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "org.kie.kogito.security.UserResource", "<init>", ((String[]) slots[3]), ((SecurityCheck) context.getValue("proxykey58")));
        // A one-argument method lists its single parameter type, so intercept(InvocationContext)
        // is distinguished from any other overload by this array.
        slots[4] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", ((String[]) slots[4]), ((SecurityCheck) context.getValue("proxykey55")));
        slots[5] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", ((String[]) slots[5]), ((SecurityCheck) context.getValue("proxykey57")));
        slots[6] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", ((String[]) slots[6]), ((SecurityCheck) context.getValue("proxykey62")));
        slots[7] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", ((String[]) slots[7]), ((SecurityCheck) context.getValue("proxykey56")));
        slots[8] = new String[] {
                "javax.interceptor.InvocationContext"
        };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", ((String[]) slots[8]), ((SecurityCheck) context.getValue("proxykey64")));
        slots[9] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", ((String[]) slots[9]), ((SecurityCheck) context.getValue("proxykey61")));
        // The setter is matched by its single SecurityIdentity parameter and receives the
        // authenticated check stored under proxykey60.
        slots[10] = new String[] {
                "io.quarkus.security.identity.SecurityIdentity"
        };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "org.kie.kogito.security.UserResource", "setSecurityIdentity", ((String[]) slots[10]), ((SecurityCheck) context.getValue("proxykey60")));
        slots[11] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", ((String[]) slots[11]), ((SecurityCheck) context.getValue("proxykey63")));
        slots[12] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", ((String[]) slots[12]), ((SecurityCheck) context.getValue("proxykey54")));
        slots[13] = new String[0];
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) context.getValue("proxykey66")), "org.kie.kogito.security.UserResource", "me", ((String[]) slots[13]), ((SecurityCheck) context.getValue("proxykey59")));
        ((SecurityCheckRecorder) slots[0]).create(((RuntimeValue) context.getValue("proxykey66")));
    }
}

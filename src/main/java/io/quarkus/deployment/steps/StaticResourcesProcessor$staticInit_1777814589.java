/*
 * Gives the recorder, during static initialization, the set of static resource paths known at
 * build time. Each path is a root-relative string that starts with a slash. The set covers web
 * fonts in several formats (woff, woff2, ttf, eot, svg), background images at several widths with
 * double-density variants, an about image, icons, a favicon, and a JavaScript bundle with its
 * source map. The set is built completely in slot 1 before the recorder in slot 0 is created and
 * called, so staticInit receives the whole list at once.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements StartupTask so that the startup sequence can invoke deploy; the class has no fields,
 * so each run starts from a fresh slots array.
 */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {
    /**
     * deploy is the StartupTask entry point and only delegates, which keeps the step-name
     * bookkeeping apart from the work in deploy_0.
     */
    @Override
    public void deploy(StartupContext context) {
        // Records in the shared context which build step is running before any work in deploy_0
        // happens.
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        // Two slots are enough: index 0 holds the recorder and index 1 the path set; using a
        // higher index would throw ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[2]);
    }

    /**
     * Keeps the order the code relies on: collect every path first, then record. To add a new
     * static file, add one more add call before the recorder is created; the entries need no
     * sorting because a HashSet keeps no order.
     */
    public void deploy_0(StartupContext context, Object[] slots) {
        // Because this is a HashSet, a path added twice is stored only once, and the recorder does
        // not see the paths in the order of the add calls. Paths are exact strings, and each font
        // weight and style appears once per file format. For example, the regular weight is listed
        // as .woff, .woff2, .ttf and .eot, so every format has to be added separately to be
        // included.
        slots[1] = new HashSet();
        ((Collection) slots[1]).add("/fonts/overpass-mono-semibold.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-bold-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-extralight-italic.eot");
        ((Collection) slots[1]).add("/fonts/overpass-mono-light.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-bold-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-extralight-italic.woff");
        ((Collection) slots[1]).add("/images/pfbg_768.jpg");
        ((Collection) slots[1]).add("/fonts/overpass-light-italic.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-semibold-italic.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-light.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-extralight-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-extralight.eot");
        ((Collection) slots[1]).add("/fonts/overpass-semibold.woff2");
        ((Collection) slots[1]).add("/fonts/fa-solid-900.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-italic.woff2");
        ((Collection) slots[1]).add("/fonts/pficon.eot");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Bold.eot");
        ((Collection) slots[1]).add("/fonts/overpass-semibold-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-light.eot");
        ((Collection) slots[1]).add("/fonts/overpass-thin-italic.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-heavy-italic.eot");
        ((Collection) slots[1]).add("/favicon.ico");
        ((Collection) slots[1]).add("/fonts/overpass-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-thin-italic.eot");
        ((Collection) slots[1]).add("/fonts/overpass-thin.eot");
        ((Collection) slots[1]).add("/fonts/overpass-extralight-italic.ttf");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Bold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-extralight.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-mono-light.woff");
        ((Collection) slots[1]).add("/fonts/overpass-italic.eot");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Regular.eot");
        ((Collection) slots[1]).add("/fonts/overpass-extralight.woff");
        ((Collection) slots[1]).add("/fonts/overpass-light-italic.eot");
        ((Collection) slots[1]).add("/fonts/overpass-mono-bold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-light.ttf");
        ((Collection) slots[1]).add("/images/pfbg_768@2x.jpg");
        ((Collection) slots[1]).add("/fonts/pficon.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-mono-semibold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-heavy.eot");
        ((Collection) slots[1]).add("/fonts/overpass-bold.eot");
        ((Collection) slots[1]).add("/fonts/pficon.svg");
        ((Collection) slots[1]).add("/fonts/overpass-mono-bold.woff2");
        ((Collection) slots[1]).add("/fonts/RedHatText-Medium.eot");
        ((Collection) slots[1]).add("/fonts/fa-solid-900.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold-italic.eot");
        ((Collection) slots[1]).add("/images/pfbg_576.jpg");
        ((Collection) slots[1]).add("/images/kogitoAbout.png");
        ((Collection) slots[1]).add("/fonts/overpass-thin-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-semibold-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-italic.ttf");
        ((Collection) slots[1]).add("/images/pfbg_992@2x.jpg");
        ((Collection) slots[1]).add("/fonts/overpass-regular.woff2");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Medium.eot");
        ((Collection) slots[1]).add("/fonts/overpass-mono-bold.ttf");
        ((Collection) slots[1]).add("/fonts/fa-solid-900.eot");
        ((Collection) slots[1]).add("/fonts/overpass-bold.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-mono-light.eot");
        ((Collection) slots[1]).add("/fonts/RedHatText-Regular.woff");
        ((Collection) slots[1]).add("/fonts/pficon.woff");
        ((Collection) slots[1]).add("/fonts/overpass-heavy-italic.woff");
        ((Collection) slots[1]).add("/fonts/overpass-mono-bold.eot");
        ((Collection) slots[1]).add("/fonts/overpass-thin.ttf");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Regular.woff");
        ((Collection) slots[1]).add("/fonts/overpass-semibold.eot");
        ((Collection) slots[1]).add("/fonts/overpass-light.woff");
        ((Collection) slots[1]).add("/fonts/overpass-light-italic.woff");
        ((Collection) slots[1]).add("/fonts/fa-solid-900.woff");
        ((Collection) slots[1]).add("/fonts/overpass-bold-italic.eot");
        ((Collection) slots[1]).add("/fonts/overpass-semibold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-mono-semibold.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-bold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-heavy.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-thin-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-mono-regular.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-semibold.ttf");
        ((Collection) slots[1]).add("/fonts/RedHatDisplay-Medium.woff");
        ((Collection) slots[1]).add("/fonts/avatar.svg");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold.eot");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold.woff2");
        ((Collection) slots[1]).add("/images/pfbg_576@2x.jpg");
        ((Collection) slots[1]).add("/fonts/overpass-mono-regular.woff");
        ((Collection) slots[1]).add("/fonts/overpass-light-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold-italic.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold-italic.woff2");
        ((Collection) slots[1]).add("/app.bundle.js.map");
        ((Collection) slots[1]).add("/fonts/overpass-mono-semibold.eot");
        ((Collection) slots[1]).add("/fonts/overpass-extralight.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-heavy.woff");
        ((Collection) slots[1]).add("/fonts/fa-solid-900.svg");
        ((Collection) slots[1]).add("/fonts/overpass-thin.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-regular.ttf");
        ((Collection) slots[1]).add("/images/pfbg_2000.jpg");
        ((Collection) slots[1]).add("/fonts/overpass-heavy.ttf");
        ((Collection) slots[1]).add("/fonts/RedHatText-Medium.woff");
        ((Collection) slots[1]).add("/fonts/overpass-heavy-italic.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-semibold-italic.eot");
        ((Collection) slots[1]).add("/fonts/pficon.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-bold.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-mono-light.woff2");
        ((Collection) slots[1]).add("/fonts/overpass-bold-italic.ttf");
        ((Collection) slots[1]).add("/fonts/RedHatText-Regular.eot");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold.woff");
        ((Collection) slots[1]).add("/fonts/overpass-thin.woff");
        ((Collection) slots[1]).add("/fonts/overpass-regular.woff");
        ((Collection) slots[1]).add("/fonts/overpass-extrabold.ttf");
        ((Collection) slots[1]).add("/fonts/overpass-regular.eot");
        ((Collection) slots[1]).add("/fonts/overpass-mono-regular.eot");
        ((Collection) slots[1]).add("/fonts/overpass-mono-regular.woff2");
        ((Collection) slots[1]).add("/fonts/managementConsoleLogo.svg");
        ((Collection) slots[1]).add("/app.bundle.js");
        ((Collection) slots[1]).add("/fonts/overpass-heavy-italic.ttf");
        // The recorder is created only after the set is full and receives it typed as Set; a path
        // left out of the set above is not passed to staticInit, even if the file exists.
        slots[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) slots[0]).staticInit(((Set) slots[1]));
    }
}

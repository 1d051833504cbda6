package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin;

/**
 * Empty type, used only as a cast target for EQRSLessonAdminBrowserFragment's component.
 */
public interface EQRSLessonAdminBrowserFragment_GeneratedInjector {
}

package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin;

/**
 * Empty type, used only as a cast target for EQRSLessonAdminFragment's component.
 */
public interface EQRSLessonAdminFragment_GeneratedInjector {
}

/*
 * Supplies StudyPlanUtil objects. create returns one shared factory held in a lazily loaded holder
 * class, while get and newInstance each build a new instance.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

public final class StudyPlanUtil_Factory implements Factory<StudyPlanUtil> {
  @Override
  public StudyPlanUtil get() {
    return new StudyPlanUtil();
  }

  public static StudyPlanUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StudyPlanUtil newInstance() {
    return new StudyPlanUtil();
  }

  private static final class InstanceHolder {
    private static final StudyPlanUtil_Factory INSTANCE = new StudyPlanUtil_Factory();
  }
}

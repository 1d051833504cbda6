package org.valnoria.ldssa.inject;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Inject;

/**
 * The pre-Hilt component that {@link Injector} builds. No generated copy of it is left, so this one
 * serves AppComponent from the application's Hilt singleton component: inject(target) fills each
 * {@code @Inject} field of the target (and of its superclasses) with the value of the singleton
 * component's no-argument method that returns the field's type. A field that no such method provides
 * is left unset.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Application application;

    private Builder() {
    }

    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException("Application must be set");
      }
      return (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
          new Class<?>[] {AppComponent.class}, new Handler(application));
    }
  }

  private static final class Handler implements InvocationHandler {
    private final Application application;

    Handler(Application application) {
      this.application = application;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(this, args);
      }
      if (method.getName().equals("application")) {
        return application;
      }
      injectFields(args[0]);
      return null;
    }

    private void injectFields(Object target) throws Exception {
      Object singleton = ((GeneratedComponentManager<?>) application).generatedComponent();
      for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
        for (Field field : type.getDeclaredFields()) {
          if (!field.isAnnotationPresent(Inject.class)) {
            continue;
          }
          for (Method provision : singleton.getClass().getMethods()) {
            if (provision.getParameterCount() == 0 && provision.getReturnType() != Object.class
                && field.getType().isAssignableFrom(provision.getReturnType())) {
              field.setAccessible(true);
              field.set(target, provision.invoke(singleton));
              break;
            }
          }
        }
      }
    }
  }
}

package androidx.databinding;

/**
 * The component the data binding compiler generates for the app. Every binding adapter of the app
 * (org.valnoria.ldssa.ui.binding.CustomBinders) is a static method, so the component has no
 * adapter getters and the bindings may pass it as null.
 */
public interface DataBindingComponent {
}

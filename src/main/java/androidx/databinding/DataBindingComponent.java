package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. Every binding
 * adapter of this app is static, so the interface has no members.
 */
public interface DataBindingComponent {
}

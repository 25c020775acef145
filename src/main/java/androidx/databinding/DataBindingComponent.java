package androidx.databinding;

/**
 * The component interface the data-binding compiler normally generates in the app. No layout
 * here declares binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/** Written by the data-binding compiler in a Gradle build: no instance binding adapters here, so it is empty. */
public interface DataBindingComponent {
}

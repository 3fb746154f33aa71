// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served by
// any registry; this interface is normally generated into the app): only what the app calls.
package androidx.databinding;

public interface DataBindingComponent {
}

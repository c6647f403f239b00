/*
 * Stand-in for androidx.viewbinding's ViewBinding, which is not served: the one member that the
 * generated bindings override.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}

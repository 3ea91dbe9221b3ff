package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the app's view models, and wires window insets. */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    /** A new instance of the view model class, made through its no-argument constructor. */
    public static <T extends ViewModel> T get(Class<T> viewModelClass) {
        return new ViewModelProvider.NewInstanceFactory().create(viewModelClass);
    }

    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}

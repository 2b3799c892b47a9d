/*
 * Builds a ViewModelFactory for an activity or a fragment. Each path gets the host's entry point,
 * asks it for a ViewModelComponent, and pairs that component's view-model key set and defaults
 * provider with the caller's factory. The two methods differ only in which entry-point interface
 * is looked up and on which host.
 */
package injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y0_2;

import activity.BaseActivity;

import com.android.billingclient.api.f0_2;

import java.util.Objects;
import java.util.Set;

import collections.KeySet;

import app.di.ViewModelFactoryProvider;

import provider.DefaultsProvider;

public final class ViewModelFactories {

    public final static ViewModelFactory fromActivity(BaseActivity activity, y0_2.b_2 factory) {
        final ViewModelComponent vmc =
                ((ActivityEntryPoint) f0_2.e(ActivityEntryPoint.class, activity)).getComponent();
        // The factory is null-checked only after the component lookup, so a null factory throws
        // NullPointerException once the entry point has been resolved.
        Objects.requireNonNull(factory);

        return new ViewModelFactory(vmc.viewModelKeys, factory, vmc.defaultsProvider);
    }

    public final static ViewModelFactory fromFragment(Fragment fragment, y0_2.b_2 factory) {
        final ViewModelComponent vmc =
                ((FragmentEntryPoint) f0_2.e(FragmentEntryPoint.class, fragment)).getComponent();
        Objects.requireNonNull(factory);

        return new ViewModelFactory(vmc.viewModelKeys, factory, vmc.defaultsProvider);
    }

    public static final class ViewModelComponent {

        public final Set<String> viewModelKeys;
        public final DefaultsProvider defaultsProvider;

        /**
         * Takes a KeySet and a ViewModelFactoryProvider but stores them under the wider
         * Set<String> and DefaultsProvider field types.
         */
        public ViewModelComponent(KeySet viewModelKeys, ViewModelFactoryProvider defaultsProvider) {
            this.viewModelKeys = viewModelKeys;
            this.defaultsProvider = defaultsProvider;
        }
    }

    public interface ActivityEntryPoint {
        ViewModelComponent getComponent();
    }

    public interface FragmentEntryPoint {
        ViewModelComponent getComponent();
    }
}

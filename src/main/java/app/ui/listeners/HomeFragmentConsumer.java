/*
 * Callback contract for code that acts on a HomeFragment passed to it.
 */
package app.ui.listeners;

import com.dorvetor.videomaker.fragment.home.HomeFragment;

public interface HomeFragmentConsumer {
    void apply(HomeFragment homeFragment);
}

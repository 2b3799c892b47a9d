package re;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel;

/**
 * The export fragment that NavigationAction's last kind names; no file holds it, so only the
 * members that branch calls are written here.
 */
public abstract class ComponentFragment extends Fragment {
    public static final int defaultValue = 0;

    /**
     * The fragment's export view model, whose state the last kind returns.
     */
    public abstract BaseDelay10SecondViewModel ensureComponentManager();
}

/*
 * Turns FragmentMyAlbumBinding.inflate into a three-argument Kotlin function value (inflater,
 * parent, attach flag), which the media list fragment passes as INSTANCE. invoke inflates the
 * album layout and then looks up the progress bar, the list and the empty-state text, in that
 * order. It builds the binding only when all three views exist, and otherwise throws with the name
 * of the first one that is absent.
 */
package app.mediapicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentMyAlbumBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * A single shared instance; arity 3, the owner class and the JVM signature describe the
     * referenced inflate method to the Kotlin function-reference base class.
     */
    public static final AlbumBindingInflater INSTANCE = new AlbumBindingInflater(3, FragmentMyAlbumBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/FragmentMyAlbumBinding;", 0);

    public AlbumBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view; the view is added just below, and only when the caller passed true.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_album, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // missingId is updated before each lookup, so it always names the view being searched for.
        // For example, if the progress bar is found but the recycler view is not, the exception
        // names recyclerView.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.tvEmpty;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmpty);
                if (textView != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root element must
                    // be one or the cast throws ClassCastException.
                    return new FragmentMyAlbumBinding(progressBar, textView, (ConstraintLayout) inflate, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

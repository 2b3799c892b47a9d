/*
 * Singleton function reference to VideoRecyclerItemBinding.inflate, used by EffectVideoFragment2
 * as its binding factory; it adapts the untyped Function3 call to the typed inflate method.
 */
package app.editor2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.VideoRecyclerItemBinding;

public final class VideoItemInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 plus the owner class, name and signature strings describe the referenced method to
     * the function reference base.
     */
    public static final VideoItemInflater INSTANCE = new VideoItemInflater(3, VideoRecyclerItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentRecyclerItemVideoBinding;", 0);

    public VideoItemInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument must be a non-null Boolean or unboxing throws; only the inflater is
        // null-checked, so the parent may be null.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return VideoRecyclerItemBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}

/*
 * Inflates the font-list panel layout and wraps it in a RecyclerPanelBinding. It is exposed as a
 * three-argument Kotlin function object, so a binding fragment can call it with an inflater, a
 * parent and an attach flag.
 */
package app.editor;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerPanelBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;

public final class FontBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance, handed to FontFragment's base constructor; the arity 3 matches the
     * three parameters of invoke.
     */
    public static final FontBindingInflater INFLATER = new FontBindingInflater(3, RecyclerPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentFontTextBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument must be a non-null Boolean, since unboxing null throws.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated with attachToRoot false and added by hand below only when the flag
        // is true; in that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_font_text, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvFonts);
        if (recyclerView != null) {
            return new RecyclerPanelBinding((ConstraintLayout) inflate, recyclerView);
        }
        // Reached only when the layout has no rvFonts child; the message carries that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvFonts)));
    }

    public FontBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

/*
 * Inflates the border editing layout and binds its required children into a TextBorderBinding,
 * serving as the three-argument inflate function given to BaseBindingFragment. The layout is
 * inflated unattached and added to the parent only when asked. It is then checked for the color
 * list and the seek bar row, and the first one missing aborts with a NullPointerException naming
 * its resource.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SeekBarRowBinding;
import app.ui.binding.TextBorderBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextBorderInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches Function3; the class and strings describe the referenced inflate method to
     * Kotlin's function-reference support.
     */
    public static final TextBorderInflater INSTANCE = new TextBorderInflater(3, TextBorderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentTextBorderLayoutBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToRoot false returns the inflated root rather than the parent, and
        // the binding needs that root.
        View view = inflater.inflate(R.layout.fragment_text_border_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId always holds the view being looked up, so the error names the first absent
        // one. For example, a present list but a missing seek bar row reports includeSeekbar.
        int missingId = R.id.borderColorPicker;
        RecyclerView borderColorPicker = (RecyclerView) ViewBindings.findChildViewById(view, R.id.borderColorPicker);
        if (borderColorPicker != null) {
            missingId = R.id.includeSeekbar;
            View includeSeekbar = ViewBindings.findChildViewById(view, R.id.includeSeekbar);
            if (includeSeekbar != null) {
                SeekBarRowBinding seekBarRow = SeekBarRowBinding.bind(includeSeekbar);
                // The root must be a ConstraintLayout, or this cast fails.
                return new TextBorderBinding((ConstraintLayout) view, borderColorPicker, seekBarRow);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TextBorderInflater(int var1, Class var2, String var3, String var4, int var5) {
        super(var1, var2, var3, var4, var5);
    }
}

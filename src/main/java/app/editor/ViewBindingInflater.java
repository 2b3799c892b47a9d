/*
 * Builds the view binding for the label text screen. It inflates the layout, optionally attaches
 * it to the parent, and checks that the color list, the included seek bar row and the new-color
 * button exist. As a Kotlin function reference object, its single INSTANCE is what
 * LabelTextFragment hands to its base class to inflate its view.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentEditLabelTextBinding;
import app.ui.binding.SeekBarRowBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3 and the name and signature metadata describe the referenced inflate function.
     */
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater(3, FragmentEditLabelTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentEditLabelTextBinding;", 0);


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View inflate;
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attachToRoot false and added by hand when the flag is set; that path needs
        // a non-null parent.
        inflate = layoutInflater.inflate(R.layout.fragment_edit_label_text, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i2 always holds the ID being checked, so the exception names the first missing view.
        int i2 = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.colorPicker);
        if (recyclerView != null) {
            i2 = R.id.includeSeekbar;
            View seekbarView = ViewBindings.findChildViewById(inflate, R.id.includeSeekbar);
            if (seekbarView != null) {
                SeekBarRowBinding bind = SeekBarRowBinding.bind(seekbarView);
                // The button is required to exist but is not passed into the binding.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.newColorButton);
                if (appCompatImageView != null) {
                    return new FragmentEditLabelTextBinding((ConstraintLayout) inflate, recyclerView, bind);
                }
                i2 = R.id.newColorButton;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public ViewBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

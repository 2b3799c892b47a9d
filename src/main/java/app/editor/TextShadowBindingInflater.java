/*
 * Inflates the text-shadow editing layout and binds its views into an EditTextShadowBinding. It is
 * exposed as a three-argument Kotlin function object taking an inflater, a parent and an attach
 * flag. Required children are looked up one after another in a nested chain, and i always holds
 * the id being checked, so any failed lookup falls through to a single throw that names that id.
 * The views constraint, guideCenter, tvX and tvY are only checked for presence and are not kept in
 * the binding. The included seek-bar row gets its own SeekBarRowBinding.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EditTextShadowBinding;
import app.ui.binding.SeekBarRowBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextShadowBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Single shared instance that TextShadowFragment passes to its base constructor.
     */
    public static final TextShadowBindingInflater INFLATER = new TextShadowBindingInflater(3, EditTextShadowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentEditTextShadowBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The flag must be a non-null Boolean, since unboxing null throws.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated unattached and added to viewGroup only when the flag is true;
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_text_shadow, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Each lookup reassigns i first, so after a failure i names the missing view rather than
        // an earlier one.
        int i = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.colorPicker);
        if (recyclerView != null) {
            i = R.id.constraint;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraint)) != null) {
                i = R.id.ctlSeekBar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlSeekBar);
                if (constraintLayout != null) {
                    i = R.id.guideCenter;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideCenter)) != null) {
                        i = R.id.includeSeekbar;
                        View includeView = ViewBindings.findChildViewById(inflate, R.id.includeSeekbar);
                        if (includeView != null) {
                            // The included row is wrapped as a nested binding and passed to the
                            // constructor as includeSeekbar.
                            SeekBarRowBinding bind = SeekBarRowBinding.bind(includeView);
                            i = R.id.seekBarX;
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarX);
                            if (appCompatSeekBar != null) {
                                i = R.id.seekBarY;
                                AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarY);
                                if (appCompatSeekBar2 != null) {
                                    i = R.id.tvProgressX;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressX);
                                    if (textView != null) {
                                        i = R.id.tvProgressY;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressY);
                                        if (textView2 != null) {
                                            i = R.id.tvX;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvX)) != null) {
                                                i = R.id.tvY;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvY)) != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // root is cast to ConstraintLayout, so the layout
                                                    // root must be one.
                                                    return new EditTextShadowBinding((ConstraintLayout) inflate, recyclerView, constraintLayout, bind, appCompatSeekBar, appCompatSeekBar2, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here, and the message carries the resource name of the id held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public TextShadowBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

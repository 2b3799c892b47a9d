/*
 * Builds the text-adjust panel's view binding. It inflates the layout without attaching it,
 * attaches it to the parent only when asked, then looks up each required child by ID in a fixed
 * order. When every lookup succeeds it returns a FragmentEditAdjustTextBinding, and the first
 * missing view stops the chain with an exception naming that ID. The single INSTANCE is what
 * TextAdjustFragment hands to its base class as the binding factory, called with an inflater, a
 * parent and an attach flag.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import app.ui.binding.FragmentEditAdjustTextBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin function reference of arity three; invoke does the inflation itself instead of calling
 * the referenced inflate method.
 */
public final class Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arguments are reflection metadata only (arity 3, owner class, name, JVM signature and
     * flags 0), and invoke below does not read them.
     */
    public static final Inflater INSTANCE = new Inflater(3, FragmentEditAdjustTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentEditAdjustTextBinding;", 0);

    public Inflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup viewGroup = (ViewGroup) second;
        boolean attachToParent = (Boolean) third;
        // Only the inflater is checked; a null one fails here with the parameter name p0.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false returns the inflated root itself while still using the parent for layout
        // parameters; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_adjust_text, viewGroup, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId always holds the ID being searched. When a lookup returns null the ifs fall
        // through and the exception names that view; if alignRight is absent, missingId is
        // R.id.alignRight at the throw.
        int missingId = R.id.alignLeft;
        // findChildViewById searches the inflated tree; a view whose ID matches but whose type
        // differs fails the cast instead of returning null.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignLeft);
        if (imageView != null) {
            missingId = R.id.alignMiddle;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignMiddle);
            if (imageView2 != null) {
                missingId = R.id.alignRight;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignRight);
                if (imageView3 != null) {
                    missingId = R.id.ctlAlign;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlAlign);
                    if (constraintLayout != null) {
                        missingId = R.id.ctlLineSpace;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlLineSpace);
                        if (constraintLayout2 != null) {
                            missingId = R.id.ctlSpaceLetter;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlSpaceLetter);
                            if (constraintLayout3 != null) {
                                missingId = R.id.ctlStyle;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlStyle);
                                if (constraintLayout4 != null) {
                                    missingId = R.id.ivLetter;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLetter);
                                    if (imageView4 != null) {
                                        missingId = R.id.ivLineSpace;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLineSpace);
                                        if (imageView5 != null) {
                                            missingId = R.id.seekBarLineSpace;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarLineSpace);
                                            if (seekBar != null) {
                                                missingId = R.id.seekBarSpaceLetter;
                                                SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarSpaceLetter);
                                                if (seekBar2 != null) {
                                                    missingId = R.id.textBold;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textBold);
                                                    if (imageView6 != null) {
                                                        missingId = R.id.textItalic;
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textItalic);
                                                        if (imageView7 != null) {
                                                            missingId = R.id.textUnderline;
                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textUnderline);
                                                            if (imageView8 != null) {
                                                                missingId = R.id.tvProgressLineSpace;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressLineSpace);
                                                                if (textView != null) {
                                                                    missingId = R.id.tvProgressSpaceLetter;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressSpaceLetter);
                                                                    if (textView2 != null) {
                                                                        // Reached only when all lookups succeed. The root
                                                                        // must be a ConstraintLayout, and the binding
                                                                        // receives it plus the three align icons, two seek
                                                                        // bars, three style icons and two progress labels.
                                                                        return new FragmentEditAdjustTextBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, seekBar, seekBar2, imageView6, imageView7, imageView8, textView, textView2);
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
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message pinpoints the absent
        // view in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

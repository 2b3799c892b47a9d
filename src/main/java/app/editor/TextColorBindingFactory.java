/*
 * Turns a layout inflater, an optional parent and an attach flag into a FragmentTextColorBinding
 * for the text colour screen, wrapped as a three-argument function object so it can be passed to
 * the binding-fragment base class. It inflates the layout, attaches it if asked, then looks up
 * each required child by id in a fixed chain. The binding is built only when every lookup
 * succeeds; otherwise it throws, naming the first id that was not found.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.customview.NonSwipeViewPager;

import app.ui.binding.FragmentTextColorBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextColorBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; arity 3 matches invoke's three parameters, and TextStickerFragment2
     * passes it to its base class constructor.
     */
    public static final TextColorBindingFactory INSTANCE = new TextColorBindingFactory(3, FragmentTextColorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentTextColorBinding;", 0);

    public TextColorBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean booleanValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with attachToRoot false and attaches manually below, so the returned root is
        // always the inflated view, never the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_text_color, viewGroup, false);

        if (booleanValue) {
            viewGroup.addView(inflate);
        }

        // viewId is overwritten before each lookup, so when one fails it still holds that id and
        // the exception names it; for example, a missing btnShadow yields the resource name of
        // R.id.btnShadow.
        int viewId = R.id.btnBackground;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        if (textView != null) {
            viewId = R.id.btnBorder;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView2 != null) {
                viewId = R.id.btnShadow;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                if (textView3 != null) {
                    viewId = R.id.btnText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView4 != null) {
                        viewId = R.id.listMenu;
                        // listMenu must be present for the binding to be built, though only the
                        // root, the four buttons and the pager go to the constructor.
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, viewId);
                        if (linearLayoutCompat != null) {
                            viewId = R.id.text_viewPager;
                            NonSwipeViewPager nonSwipeViewPager = (NonSwipeViewPager) ViewBindings.findChildViewById(inflate, viewId);
                            if (nonSwipeViewPager != null) {
                                // The cast requires the layout's root view to be a LinearLayout.
                                return new FragmentTextColorBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, nonSwipeViewPager);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}

/*
 * Turns a LayoutInflater, a parent ViewGroup and an attach flag into a FragmentListStickerBinding
 * for the sticker list layout. ListStickerFragment passes the shared INFLATER instance to its base
 * class. That class calls invoke with three untyped arguments. invoke inflates the layout, then
 * looks up each required child by ID, and fails with the missing ID's resource name if one is
 * absent.
 */
package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentListStickerBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three arguments invoke casts. The owner, name and signature values only
     * describe the referenced function; invoke never reads them.
     */
    public static final BindingInflater INFLATER = new BindingInflater(3, FragmentListStickerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentListStickerBinding;",
            0);

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean z = (Boolean) o2;
        // The view is inflated with attachToRoot false and added by hand afterwards, so the root
        // view itself is returned. With the flag set, the parent must not be null, because addView
        // is called on it.
        View view = layoutInflater.inflate(R.layout.fragment_list_sticker, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        String resourceName;
        // The lookups run in a fixed order, and i is reassigned before each one, so after a failed
        // lookup i still holds the missing ID. For example, if groupDownload is absent, i equals
        // R.id.groupDownload when control falls through to the throw.
        int i = R.id.detailStickersRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.groupDownload;
            Group group = (Group) ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = R.id.progressDownload;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = R.id.tvDownloadFree;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tvPercentDownload;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.viewDownloading;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                return new FragmentListStickerBinding((ConstraintLayout) view, recyclerView, group, progressBar, textView, textView2, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null. The exception message names that
        // view's resource.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Singleton Function3 that inflates the transition tool layout and wraps it in
 * FragmentToolTransitionBinding. TransitionToolFragment passes it to BaseBindingFragment.
 */
package app.editor2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentToolTransitionBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentToolTransitionBinding> {
    public static final TransitionBindingInflater INFLATER = new TransitionBindingInflater();


    @Override
    public final FragmentToolTransitionBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater p0 = layoutInflater;
        Intrinsics.checkNotNullParameter(p0, "p0");

        // Inflating with attachToRoot false still applies the parent's layout params, and the next
        // step adds the view only when asked.
        View view = p0.inflate(com.dorvetor.videomaker.R.layout.fragment_tool_transition,
                viewGroup, false);

        // A null Boolean throws when unboxed; when the flag is true, viewGroup must be non-null.
        if(bool) {
            viewGroup.addView(view);
        }

        int rvTransition = com.dorvetor.videomaker.R.id.rvTransition;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,rvTransition);

        // A layout without rvTransition fails here, with that view's resource name in the message.
        if(recyclerView == null)
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(rvTransition)));

        // The root view is cast to ConstraintLayout, so the layout's root must be one.
        return new FragmentToolTransitionBinding((ConstraintLayout) view, recyclerView);
    }
}
